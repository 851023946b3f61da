/*
 * Dismiss handler for the crop screen; it sets RESULT_CANCELED before finish, so the caller's
 * onActivityResult sees an explicit cancel.
 */
package net.velrotia.image;

import android.app.Activity;
import android.view.View;

/**
 * 取消裁剪：以 RESULT_CANCELED 关闭
 */
class CropDismissClickListener implements View.OnClickListener {
    final ImageCropActivity activity;

    CropDismissClickListener(ImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
