/* Stand-in for Umeng social's UMQQSsoHandler under the mangled name com.umeng.socialize.sso.n: keeps the QQ app id and key; nothing is signed in. */
package com.umeng.socialize.sso;

import android.app.Activity;

/**
 * 混淆名 n，即 UMQQSsoHandler（QQ 分享）。
 */
public class n {
    final Activity activity;
    final String appId;
    final String appKey;
    private boolean added;

    public n(Activity activity, String appId, String appKey) {
        this.activity = activity;
        this.appId = appId;
        this.appKey = appKey;
    }

    /** 混淆名，即 addToSocialSDK：只记下已添加。 */
    public void i() {
        added = true;
    }
}
