/*
 * Rx error callback for crop-and-save: logs the throwable under the activity tag, shows a failure
 * toast, and turns back on the confirm button that CropSureClickListener turned off, so the user
 * can try again.
 */
package net.velrotia.image;

import android.widget.Toast;

import net.velrotia.owner.R;
import rx.functions.Action1;
import timber.log.Timber;

/**
 * 裁剪或保存失败：提示后留在本页，确定按钮可以再点
 */
class CropErrorAction implements Action1<Throwable> {
    final ImageCropActivity activity;

    CropErrorAction(ImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        Timber.e(throwable, ImageCropActivity.TAG);
        Toast.makeText(activity, R.string.img_crop_failed, Toast.LENGTH_SHORT).show();
        activity.findViewById(ResourceLookup.getId(activity, "crop_image_sure_btn")).setEnabled(true);
    }
}
