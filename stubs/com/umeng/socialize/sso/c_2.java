/* Stand-in for Umeng social's QZoneSsoHandler under the mangled name com.umeng.socialize.sso.c_2: keeps the QQ app id and key; nothing is signed in. */
package com.umeng.socialize.sso;

import android.app.Activity;

/**
 * 混淆名 c_2，即 QZoneSsoHandler（QQ 空间分享）。
 */
public class c_2 extends n {

    public c_2(Activity activity, String appId, String appKey) {
        super(activity, appId, appKey);
    }
}
