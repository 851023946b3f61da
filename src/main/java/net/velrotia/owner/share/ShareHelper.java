package net.velrotia.owner.share;

import android.app.Activity;

import com.umeng.socialize.bean.ay;
import com.umeng.socialize.bean.q;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.v;
import com.umeng.socialize.sso.n;

import javax.inject.Inject;

/**
 * Set shareText, shareUrl, shareTitle and imageResId before calling either share method, because
 * they are read at call time. If unset, they stay null and 0 and are passed on as is.
 */
public class ShareHelper {
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";

    private Activity activity;
    public String shareText;
    public String shareUrl;
    public String shareTitle;
    public int imageResId;

    @Inject
    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void shareToAllPlatforms() {
        com.umeng.socialize.f.a.a_2 wxHandler = new com.umeng.socialize.f.a.a_2(activity, WECHAT_APP_ID, WECHAT_APP_SECRET);
        wxHandler.i();
        com.umeng.socialize.f.a.a_2 wxHandler2 = new com.umeng.socialize.f.a.a_2(activity, WECHAT_APP_ID, WECHAT_APP_SECRET);
        wxHandler2.d(true);
        wxHandler2.i();
        n qqHandler = new n(activity, QQ_APP_ID, QQ_APP_KEY);
        qqHandler.i();
        com.umeng.socialize.sso.c_2 qZoneSsoHandler = new com.umeng.socialize.sso.c_2(activity, QQ_APP_ID, QQ_APP_KEY);
        qZoneSsoHandler.i();
        // 设置分享内容
        com.umeng.socialize.media.g mediaObject = new com.umeng.socialize.media.g();
        mediaObject.a(shareText);
        mediaObject.a(new v(activity, imageResId));
        mediaObject.d(shareUrl);
        mediaObject.b(shareTitle);

        UMSocialService mController = com.umeng.socialize.controller.a_2.a("com.umeng.share");
        mController.a(shareUrl);
        mController.a(mediaObject);
        mController.a(activity, false);
        mController.a(q.RENREN, shareTitle);
    }

    /**
     * Uses the same content setup as shareToAllPlatforms. It builds only one WeChat handler and
     * the QQ handler, and it sets platform lists on the options object before handing over the
     * content.
     */
    public void showShareBoard() {
        com.umeng.socialize.f.a.a_2 wxHandler = new com.umeng.socialize.f.a.a_2(activity, WECHAT_APP_ID, WECHAT_APP_SECRET);
        wxHandler.i();
        n qqHandler = new n(activity, QQ_APP_ID, QQ_APP_KEY);
        qqHandler.i();
        // 设置分享内容
        com.umeng.socialize.media.g mediaObject = new com.umeng.socialize.media.g();
        mediaObject.a(shareText);
        mediaObject.a(new v(activity, imageResId));
        mediaObject.d(shareUrl);
        mediaObject.b(shareTitle);

        UMSocialService mController = com.umeng.socialize.controller.a_2.a("com.umeng.share");
        ay options = mController.c();
        options.c(q.WEIXIN, q.QQ);
        options.b(q.SINA, q.WEIXIN_CIRCLE, q.TENCENT, q.QZONE);
        mController.a(shareUrl);
        mController.a(mediaObject);
        mController.a(activity, false);
        mController.a(q.RENREN, shareTitle);
    }
}
