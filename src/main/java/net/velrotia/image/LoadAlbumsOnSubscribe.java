/*
 * Rx source for the album list: on subscription it runs the activity's album query on the
 * subscribing thread, emits the returned list as its single item and completes.
 */
package net.velrotia.image;

import java.util.List;

import net.velrotia.image.model.AlbumItem;
import rx.Observable;
import rx.Subscriber;

/**
 * 查询相册列表，发出一次结果后结束
 */
class LoadAlbumsOnSubscribe implements Observable.OnSubscribe<List<AlbumItem>> {
    final PhotoSelectorActivity activity;

    LoadAlbumsOnSubscribe(PhotoSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super List<AlbumItem>> subscriber) {
        subscriber.onNext(activity.queryAlbums());
        subscriber.onCompleted();
    }
}
