/*
 * Confirm button handler; the button stays off until CropErrorAction turns it back on after a
 * failure, while on success the activity finishes.
 */
package net.velrotia.image;

import android.view.View;

/**
 * 确定：裁剪并保存，点击后按钮不可再点，避免重复保存
 */
class CropSureClickListener implements View.OnClickListener {
    final ImageCropActivity activity;

    CropSureClickListener(ImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        view.setEnabled(false);
        activity.cropAndSave();
    }
}
