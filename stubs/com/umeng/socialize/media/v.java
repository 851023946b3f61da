/* Stand-in for Umeng social's UMImage under the mangled name com.umeng.socialize.media.v: an image given by resource id. */
package com.umeng.socialize.media;

import android.content.Context;

/**
 * 分享的图片（混淆名 v，即 UMImage），由资源 id 给出。
 */
public class v {
    final Context context;
    final int resId;

    public v(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }
}
