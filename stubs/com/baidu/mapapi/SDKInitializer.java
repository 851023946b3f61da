/* Stand-in for Baidu map SDK's SDKInitializer: there is no native map engine here, so initializing does nothing. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
