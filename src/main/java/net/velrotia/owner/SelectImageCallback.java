/*
 * Dialog-list callback for choosing where images come from. Item 0 opens PhotoSelectorActivity for
 * a result, with a cap derived from the images already in the adapter. Item 1 starts the camera
 * through ImageUtils and stores the returned path on the activity; any other index does nothing.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import net.velrotia.image.PhotoSelectorActivity;
import net.velrotia.owner.media.ImageUtils;

/**
 * 图片来源：第 0 项在 PhotoSelectorActivity 里多选（路径列表以请求码 0x3e9 回来），第 1 项拍照（0x3e8，照片路径记在 photoPath）。
 */
class SelectImageCallback implements MaterialDialog.ListCallback {

    final TechnicianDemandActivity activity;

    SelectImageCallback(TechnicianDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        switch (which) {
            case 0://相册，最多再选满三张
                Intent intent = new Intent(activity, PhotoSelectorActivity.class);
                // The cap is 4 minus the adapter's current count; for example, 1 image present
                // gives a cap of 3.
                intent.putExtra("MAX_IMAGE_COUNT", 4 - activity.imageAdapter.getCount());
                activity.startActivityForResult(intent, 0x3e9);
                break;
            case 1://拍照
                // takePhoto receives the activity and returns the photo path, which is kept in
                // photoPath for later use.
                activity.photoPath = ImageUtils.takePhoto(activity);
                break;
            default:
                break;
        }
    }
}
