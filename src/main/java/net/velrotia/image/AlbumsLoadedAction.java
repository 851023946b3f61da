/*
 * Rx callback for the album query: the emitted list goes to the activity's album adapter, whose
 * setAlbums refills its own list in place.
 */
package net.velrotia.image;

import java.util.List;

import net.velrotia.image.model.AlbumItem;
import rx.functions.Action1;

/**
 * 把查询到的相册放进相册列表
 */
class AlbumsLoadedAction implements Action1<List<AlbumItem>> {
    final PhotoSelectorActivity activity;

    AlbumsLoadedAction(PhotoSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(List<AlbumItem> albums) {
        activity.albumAdapter.setAlbums(albums);
    }
}
