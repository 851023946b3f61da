/*
 * Rx callback for one album's query: the emitted images replace the photo grid adapter's contents,
 * as AllImagesLoadedAction does for all images.
 */
package net.velrotia.image;

import java.util.List;

import net.velrotia.image.model.ImageItem;
import rx.functions.Action1;

/**
 * 网格换成所选相册的图片
 */
class ImagesByAlbumLoadedAction implements Action1<List<ImageItem>> {
    final PhotoSelectorActivity activity;

    ImagesByAlbumLoadedAction(PhotoSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(List<ImageItem> images) {
        activity.photoAdapter.setImages(images);
    }
}
