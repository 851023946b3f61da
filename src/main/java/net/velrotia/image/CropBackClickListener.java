/*
 * Back button on the crop screen: finishes the activity without calling setResult, so no image
 * path goes back.
 */
package net.velrotia.image;

import android.view.View;

/**
 * 返回：不裁剪，直接关闭
 */
class CropBackClickListener implements View.OnClickListener {
    final ImageCropActivity activity;

    CropBackClickListener(ImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
