/*
 * Delivers two image lists in one call, goods images first and repair images second, plus the
 * shared hooks.
 */
package net.velrotia.owner.view;

import java.util.List;

import net.velrotia.owner.bean.ImageInfo;

public interface ImageCallback extends BaseCallback, LifecycleCallback {

    void onImages(List<ImageInfo> goodsImages, List<ImageInfo> repairImages);

}
