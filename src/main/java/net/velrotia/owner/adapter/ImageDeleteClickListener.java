/*
 * Removes the image at the index captured when its cell was bound, then redraws the grid.
 */
package net.velrotia.owner.adapter;

import android.view.View;

class ImageDeleteClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    final int position;

    ImageDeleteClickListener(ImageGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The redraw rebinds every cell, so each cell gets a listener with its current index.
        adapter.images.remove(position);
        adapter.notifyDataSetChanged();
    }
}
