/*
 * Closes the image preview screen when its back control is clicked.
 */
package net.velrotia.owner;

import android.view.View;

class PreviewBackListener implements View.OnClickListener {
    final PreviewImgActivity activity;

    PreviewBackListener(PreviewImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
