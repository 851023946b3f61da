/* Stand-in for Umeng social's SHARE_MEDIA (com.umeng.socialize.bean): the share platforms ShareHelper names. */
package com.umeng.socialize.bean;

/**
 * 分享平台。
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, TENCENT, RENREN
}
