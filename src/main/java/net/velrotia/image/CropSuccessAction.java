/*
 * Success callback for crop-and-save: puts the saved file path into a fresh result intent under
 * IMAGE_PATH, sets RESULT_OK and closes the crop screen.
 */
package net.velrotia.image;

import android.app.Activity;
import android.content.Intent;

import rx.functions.Action1;

/**
 * 裁剪后的图片路径放在 "IMAGE_PATH" 里返回给调用方
 */
class CropSuccessAction implements Action1<String> {
    final ImageCropActivity activity;

    CropSuccessAction(ImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(String path) {
        Intent intent = new Intent();
        intent.putExtra("IMAGE_PATH", path);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
