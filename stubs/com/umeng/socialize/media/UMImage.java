/* Stand-in for Umeng social's UMImage (com.umeng.socialize.media): an image given by resource id. */
package com.umeng.socialize.media;

import android.content.Context;

/**
 * 分享的图片，由资源 id 给出。
 */
public class UMImage {
    final Context context;
    final int resId;

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }
}
