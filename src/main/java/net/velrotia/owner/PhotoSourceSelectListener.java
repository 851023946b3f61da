/*
 * Acts on the photo-source list dialog. Item 0 opens image picking through ImageUtils, and item 1
 * starts the camera.
 */
package net.velrotia.owner;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import net.velrotia.owner.media.ImageUtils;

/**
 * 照片来源的点击监听器
 */
class PhotoSourceSelectListener implements MaterialDialog.ListCallback {

    final PublishDemandActivity activity;

    PhotoSourceSelectListener(PublishDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        switch (which) {
            case 0://图片
                ImageUtils.pickImage(activity);
                break;
            case 1://相机
                // Keeps the value that takePhoto returns in photoPath on the activity. Any other
                // index does nothing.
                activity.photoPath = ImageUtils.takePhoto(activity);
                break;
        }
    }
}
