/*
 * Rx callback for the all-images query: the emitted list replaces the photo grid adapter's
 * contents, and the adapter then refreshes the grid.
 */
package net.velrotia.image;

import java.util.List;

import net.velrotia.image.model.ImageItem;
import rx.functions.Action1;

/**
 * 网格换成全部图片
 */
class AllImagesLoadedAction implements Action1<List<ImageItem>> {
    final PhotoSelectorActivity activity;

    AllImagesLoadedAction(PhotoSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(List<ImageItem> images) {
        activity.photoAdapter.setImages(images);
    }
}
