/*
 * Builds an ImageEntity for one compressed file, with a file URI and the plain path, and appends
 * it to the activity's image adapter. ImageCompressThread2 posts it through runOnUiThread, so the
 * adapter is only changed on the main thread.
 */
package net.velrotia.owner;

import android.net.Uri;

import java.io.File;

import net.velrotia.owner.bean.ImageEntity;

/**
 * 把压缩后的图片加入图片列表
 */
class AddImageEntityRunnable implements Runnable {
    final ImageCompressThread2 thread;
    final String dstPath;

    AddImageEntityRunnable(ImageCompressThread2 thread, String dstPath) {
        this.thread = thread;
        this.dstPath = dstPath;
    }

    @Override
    public void run() {
        ImageEntity imageEntity = new ImageEntity();
        imageEntity.setUri(Uri.fromFile(new File(dstPath)).toString());
        imageEntity.setPath(dstPath);
        this.thread.activity.imageAdapter.addImage(imageEntity);
    }
}
