/*
 * Wraps a compressed file path in an ImageEntity and hands it to the activity's image adapter.
 */
package net.velrotia.owner;

import android.net.Uri;

import java.io.File;

import net.velrotia.owner.bean.ImageEntity;

import rx.functions.Action1;

/**
 * 把压缩好的图片加入图片网格（在添加按钮之前）
 */
class ImageUploadResultAction implements Action1<String> {

    final TechnicianDemandActivity.ImageUploader uploader;

    ImageUploadResultAction(TechnicianDemandActivity.ImageUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void call(String dstPath) {
        ImageEntity imageEntity = new ImageEntity();
        imageEntity.setUri(Uri.fromFile(new File(dstPath)).toString());
        imageEntity.setPath(dstPath);
        uploader.activity.imageAdapter.addImage(imageEntity);
    }
}
