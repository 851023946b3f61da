/*
 * Rx source for one album's images: on subscription it queries the activity with the album name
 * given at construction, emits the list as its single item and completes.
 */
package net.velrotia.image;

import java.util.List;

import net.velrotia.image.model.ImageItem;
import rx.Observable;
import rx.Subscriber;

/**
 * 查询一个相册里的图片，发出一次结果后结束
 */
class LoadImagesByAlbumOnSubscribe implements Observable.OnSubscribe<List<ImageItem>> {
    final PhotoSelectorActivity activity;
    /**
     * Fixed at construction, so each album switch needs a new instance of this source.
     */
    final String albumName;

    LoadImagesByAlbumOnSubscribe(PhotoSelectorActivity activity, String albumName) {
        this.activity = activity;
        this.albumName = albumName;
    }

    @Override
    public void call(Subscriber<? super List<ImageItem>> subscriber) {
        subscriber.onNext(activity.queryImagesInAlbum(albumName));
        subscriber.onCompleted();
    }
}
