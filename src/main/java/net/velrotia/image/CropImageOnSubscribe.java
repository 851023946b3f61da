/*
 * Rx source that does the crop work when subscribed: it takes the cropped bitmap from the
 * activity's crop view, saves it under the cache directory's crop folder, and emits the saved path
 * once before completing.
 */
package net.velrotia.image;

import android.graphics.Bitmap;

import java.io.IOException;

import net.velrotia.owner.media.FileUtils;
import rx.Observable;
import rx.Subscriber;

/**
 * 取出裁剪框内的图片存到缓存目录的 crop 文件夹，发出保存后的路径
 */
class CropImageOnSubscribe implements Observable.OnSubscribe<String> {
    final ImageCropActivity activity;

    CropImageOnSubscribe(ImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        Bitmap bitmap = activity.cropImageView.getCroppedImage();
        String path = FileUtils.saveBitmap(activity.getCacheDir().getPath() + "/crop", bitmap);
        // A null path from saveBitmap counts as a failed save and is reported through onError, so
        // no path and no completion are emitted.
        if (path == null) {
            subscriber.onError(new IOException("裁剪后的图片保存失败"));
        } else {
            subscriber.onNext(path);
            subscriber.onCompleted();
        }
    }
}
