/*
 * Forwards a tap on the album list to the photo selector, passing the tapped row view and its
 * position to onAlbumSelected.
 */
package net.velrotia.image;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击相册列表的一项，交给 onAlbumSelected 切换相册
 */
class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final PhotoSelectorActivity activity;

    AlbumItemClickListener(PhotoSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onAlbumSelected(view, position);
    }
}
