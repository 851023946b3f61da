/* Stand-in for Umeng social's UMWXHandler (com.umeng.socialize.weixin.controller): keeps the WeChat app id and secret; nothing is signed in. */
package com.umeng.socialize.weixin.controller;

import android.content.Context;

/**
 * 微信分享。
 */
public class UMWXHandler {
    final Context context;
    final String appId;
    final String appSecret;
    private boolean toCircle;
    private boolean added;

    public UMWXHandler(Context context, String appId, String appSecret) {
        this.context = context;
        this.appId = appId;
        this.appSecret = appSecret;
    }

    /** 分享到朋友圈而不是好友。 */
    public void setToCircle(boolean toCircle) {
        this.toCircle = toCircle;
    }

    /** 只记下已添加。 */
    public void addToSocialSDK() {
        added = true;
    }
}
