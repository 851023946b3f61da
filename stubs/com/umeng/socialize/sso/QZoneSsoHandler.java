/* Stand-in for Umeng social's QZoneSsoHandler (com.umeng.socialize.sso): keeps the QQ app id and key; nothing is signed in. */
package com.umeng.socialize.sso;

import android.app.Activity;

/**
 * QQ 空间分享。
 */
public class QZoneSsoHandler extends UMQQSsoHandler {

    public QZoneSsoHandler(Activity activity, String appId, String appKey) {
        super(activity, appId, appKey);
    }
}
