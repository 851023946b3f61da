/*
 * Forwards a tap on the grid's last, add-button cell to the grid adapter's add listener, if one
 * has been set.
 */
package net.velrotia.owner.adapter;

import android.view.View;

class ImageAddClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;

    ImageAddClickListener(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onAddClick();
        }
    }
}
