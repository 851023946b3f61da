/* Stand-in for Umeng social's SHARE_MEDIA under the mangled name com.umeng.socialize.bean.q: the share platforms ShareHelper names. */
package com.umeng.socialize.bean;

/**
 * 分享平台（混淆名 q，即 SHARE_MEDIA）。
 */
public enum q {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, TENCENT, RENREN
}
