/*
 * Compresses an image for the ImageUploader it was built with, reading that object's uri, filePath
 * and activity. Each subscription emits at most one path.
 */
package net.velrotia.owner;

import android.text.TextUtils;

import net.velrotia.owner.media.ImageUtils;

import rx.Observable;
import rx.Subscriber;

/**
 * 在后台压缩拍到或选到的图片（宽高不超过 612x816），发出压缩后的文件路径。
 * 有 uri 时按 uri 读取，否则按文件路径读取；压缩不了时什么也不发出，只结束。
 */
class ImageUploadOnSubscribe implements Observable.OnSubscribe<String> {

    final TechnicianDemandActivity.ImageUploader uploader;

    ImageUploadOnSubscribe(TechnicianDemandActivity.ImageUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        String dstPath = null;
        try {
            if (!TextUtils.isEmpty(uploader.uri)) {
                dstPath = ImageUtils.compressFromUri(uploader.activity, uploader.uri, 612f, 816f);
            } else {
                dstPath = ImageUtils.compressImage(uploader.filePath, 612f, 816f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dstPath != null) {
            subscriber.onNext(dstPath);
        }
        subscriber.onCompleted();
    }
}
