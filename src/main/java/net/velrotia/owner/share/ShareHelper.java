/*
 * Shares content through the Umeng social SDK. Both public methods register platform handlers for
 * the held Activity. They pack the public shareText, imageResId, shareUrl and shareTitle fields
 * into a media object. They then open the share panel through the service looked up under the
 * "com.umeng.share" descriptor. The fields are read at call time, so callers set them first.
 * Nothing is kept between calls: handlers, media object and service lookup are built again on each
 * call.
 */
package net.velrotia.owner.share;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ay;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import javax.inject.Inject;

public class ShareHelper {
    /**
     * The WeChat handlers in both methods receive this pair. The QQ pair below goes to both the QQ
     * and the QZone handlers.
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";

    private Activity activity;
    /**
     * Share content. These fields stay at their defaults, null or 0, unless the caller assigns
     * them before calling a share method.
     */
    public String shareText;
    public String shareUrl;
    public String shareTitle;
    public int imageResId;

    @Inject
    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Registers two WeChat handlers, the second with setToCircle(true), plus QQ and QZone
     * handlers. It then opens the panel without touching the service's option object.
     */
    public void shareToAllPlatforms() {
        UMWXHandler wxHandler = new UMWXHandler(activity, WECHAT_APP_ID, WECHAT_APP_SECRET);
        wxHandler.addToSocialSDK();
        UMWXHandler wxHandler2 = new UMWXHandler(activity, WECHAT_APP_ID, WECHAT_APP_SECRET);
        wxHandler2.setToCircle(true);
        wxHandler2.addToSocialSDK();
        UMQQSsoHandler qqHandler = new UMQQSsoHandler(activity, QQ_APP_ID, QQ_APP_KEY);
        qqHandler.addToSocialSDK();
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(activity, QQ_APP_ID, QQ_APP_KEY);
        qZoneSsoHandler.addToSocialSDK();
        // 设置分享内容
        com.umeng.socialize.media.g mediaObject = new com.umeng.socialize.media.g();
        mediaObject.a(shareText);
        mediaObject.a(new UMImage(activity, imageResId));
        mediaObject.d(shareUrl);
        mediaObject.b(shareTitle);

        UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
        mController.a(shareUrl);
        mController.a(mediaObject);
        mController.openShare(activity, false);
        mController.a(SHARE_MEDIA.RENREN, shareTitle);
    }

    /**
     * Registers just one WeChat handler and one QQ handler. Unlike shareToAllPlatforms, it passes
     * two groups of SHARE_MEDIA values to the object returned by the service's c() before opening
     * the panel.
     */
    public void showShareBoard() {
        UMWXHandler wxHandler = new UMWXHandler(activity, WECHAT_APP_ID, WECHAT_APP_SECRET);
        wxHandler.addToSocialSDK();
        UMQQSsoHandler qqHandler = new UMQQSsoHandler(activity, QQ_APP_ID, QQ_APP_KEY);
        qqHandler.addToSocialSDK();
        // 设置分享内容
        com.umeng.socialize.media.g mediaObject = new com.umeng.socialize.media.g();
        mediaObject.a(shareText);
        mediaObject.a(new UMImage(activity, imageResId));
        mediaObject.d(shareUrl);
        mediaObject.b(shareTitle);

        UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
        ay options = mController.c();
        options.c(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ);
        options.b(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.TENCENT, SHARE_MEDIA.QZONE);
        mController.a(shareUrl);
        mController.a(mediaObject);
        mController.openShare(activity, false);
        mController.a(SHARE_MEDIA.RENREN, shareTitle);
    }
}
