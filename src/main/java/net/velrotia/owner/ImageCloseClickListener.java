/*
 * Click listener that closes the image viewer by finishing the ImageActivity it was built with.
 */
package net.velrotia.owner;

import android.view.View;

class ImageCloseClickListener implements View.OnClickListener {
    final ImageActivity activity;

    ImageCloseClickListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
