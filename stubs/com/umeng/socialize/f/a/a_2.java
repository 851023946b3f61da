/* Stand-in for Umeng social's UMWXHandler under the mangled name com.umeng.socialize.f.a.a_2: keeps the WeChat app id and secret; nothing is signed in. */
package com.umeng.socialize.f.a;

import android.content.Context;

/**
 * 混淆名 a_2，即 UMWXHandler（微信分享；d(true) 表示朋友圈）。
 */
public class a_2 {
    final Context context;
    final String appId;
    final String appSecret;
    private boolean toCircle;
    private boolean added;

    public a_2(Context context, String appId, String appSecret) {
        this.context = context;
        this.appId = appId;
        this.appSecret = appSecret;
    }

    /** 混淆名，即 setToCircle：分享到朋友圈而不是好友。 */
    public void d(boolean toCircle) {
        this.toCircle = toCircle;
    }

    /** 混淆名，即 addToSocialSDK：只记下已添加。 */
    public void i() {
        added = true;
    }
}
