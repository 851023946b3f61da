/* Stand-in for Umeng social's UMQQSsoHandler (com.umeng.socialize.sso): keeps the QQ app id and key; nothing is signed in. */
package com.umeng.socialize.sso;

import android.app.Activity;

/**
 * QQ 分享。
 */
public class UMQQSsoHandler {
    final Activity activity;
    final String appId;
    final String appKey;
    private boolean added;

    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
        this.activity = activity;
        this.appId = appId;
        this.appKey = appKey;
    }

    /** 只记下已添加。 */
    public void addToSocialSDK() {
        added = true;
    }
}
