/*
 * Removes the image at the position captured when its row was bound. notifyDataSetChanged then
 * rebinds the visible rows, giving each delete button its new position. For example, deleting
 * index 1 of 3 moves the former index 2 to index 1.
 */
package net.velrotia.owner.adapter;

import android.view.View;

/**
 * 删除{@link ImageListAdapter}中指定位置的图片
 */
class ImageListDeleteClickListener implements View.OnClickListener {
    final ImageListAdapter adapter;
    final int position;

    ImageListDeleteClickListener(ImageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.images.remove(position);
        adapter.notifyDataSetChanged();
    }
}
