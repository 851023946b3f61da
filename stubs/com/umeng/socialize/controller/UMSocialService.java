/* Stand-in for Umeng social's UMSocialService (com.umeng.socialize.controller), with the mangled member names ShareHelper calls. */
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.ay;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.g;

/**
 * 分享服务。
 */
public interface UMSocialService {

    /** 混淆名，即 setShareContent(String)。 */
    void a(String text);

    /** 混淆名，即 setShareMedia：分享内容。 */
    void a(g media);

    /** 打开分享面板。 */
    void openShare(Activity activity, boolean forceAllPlatform);

    /** 混淆名，即 setAppWebSite(SHARE_MEDIA, String)。 */
    void a(SHARE_MEDIA platform, String webSite);

    /** 混淆名，即 getConfig()。 */
    ay c();
}
