/*
 * Receives the result of an album load and hands only the shop list to
 * ShopsDetailActivity.showImages. Both failure paths pass null to that same method and log the
 * reason through Logger2. The load start and finish hooks do nothing.
 */
package net.velrotia.owner;

import java.util.List;

import net.velrotia.owner.bean.ImageInfo;
import net.velrotia.owner.media.Logger2;
import net.velrotia.owner.view.ImageCallback;

/**
 * 商家详情页的相册回调：只把商家上传的图片交给详情页显示，车主图片留给相册页。
 * 加载失败时详情页不显示图片行。
 */
class ShopsDetailImagesCallback implements ImageCallback {

    final ShopsDetailActivity activity;

    ShopsDetailImagesCallback(ShopsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImages(List<ImageInfo> shopImages, List<ImageInfo> ownerImages) {
        // ownerImages is dropped here; the detail page only ever receives the shop list.
        activity.showImages(shopImages);
    }

    @Override
    public void onError(int error, Exception e) {
        activity.showImages(null);
        Logger2.error(e.getMessage());
    }

    @Override
    public void onMessage(String message) {
        activity.showImages(null);
        Logger2.error(message);
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onFinish() {
    }
}
