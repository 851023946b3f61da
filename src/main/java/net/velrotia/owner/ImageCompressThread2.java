package net.velrotia.owner;

import android.text.TextUtils;

import net.velrotia.owner.media.ImageUtils;

/**
 * 在后台压缩图片，完成后在主线程加入图片列表
 */
class ImageCompressThread2 extends Thread {

    final PublishDemandActivity activity;
    final String imageUri;
    final String imagePath;

    ImageCompressThread2(PublishDemandActivity activity, String imageUri, String imagePath) {
        this.activity = activity;
        this.imageUri = imageUri;
        this.imagePath = imagePath;
    }


    /**
     * A non-empty imageUri takes precedence over imagePath, and both compress within 612 by 816. A
     * null result adds nothing, and exceptions are only printed.
     */
    @Override
    public void run() {
        try {
            String dstPath = null;
            if (!TextUtils.isEmpty(imageUri)) {
                dstPath = ImageUtils.compressFromUri(activity, imageUri, 612f, 816f);
            } else {
                dstPath = ImageUtils.compressImage(imagePath, 612f, 816f);
            }
            if (dstPath != null) {
                // The adapter is updated through runOnUiThread because views may only be touched
                // on the main thread.
                activity.runOnUiThread(new AddImageEntityRunnable(this, dstPath));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
