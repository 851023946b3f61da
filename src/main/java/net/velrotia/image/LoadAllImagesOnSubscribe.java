/*
 * Rx source for every image: on subscription it runs the activity's all-images query on the
 * subscribing thread, emits the list as its single item and completes.
 */
package net.velrotia.image;

import java.util.List;

import net.velrotia.image.model.ImageItem;
import rx.Observable;
import rx.Subscriber;

/**
 * 查询全部图片，发出一次结果后结束
 */
class LoadAllImagesOnSubscribe implements Observable.OnSubscribe<List<ImageItem>> {
    final PhotoSelectorActivity activity;

    LoadAllImagesOnSubscribe(PhotoSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super List<ImageItem>> subscriber) {
        subscriber.onNext(activity.queryAllImages());
        subscriber.onCompleted();
    }
}
