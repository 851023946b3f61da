/* Stand-in for Umeng analytics' MobclickAgent under the mangled name com.umeng.a.g: records nothing. */
package com.umeng.a;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 混淆名 g，即 MobclickAgent。
 */
public class g {

    private g() {
    }

    /** 混淆名，即 onEvent(Context, String)：不记录。 */
    public static void c(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}
