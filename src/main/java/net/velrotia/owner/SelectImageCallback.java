package net.velrotia.owner;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import net.velrotia.owner.media.ImageUtils;

/**
 * 图片来源：第 0 项从相册选（结果以请求码 0x3e9 回来），第 1 项拍照（0x3e8，照片路径记在 photoPath）。
 */
class SelectImageCallback implements MaterialDialog.ListCallback {

    final TechnicianDemandActivity activity;

    SelectImageCallback(TechnicianDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        switch (which) {
            case 0://相册
                ImageUtils.pickImage(activity);
                break;
            case 1://拍照
                activity.photoPath = ImageUtils.takePhoto(activity);
                break;
            default:
                break;
        }
    }
}
