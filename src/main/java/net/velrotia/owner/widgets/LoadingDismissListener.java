/*
 * Closes the given LoadingDialog whenever the view it is attached to is clicked.
 */
package net.velrotia.owner.widgets;

import android.view.View;

class LoadingDismissListener implements View.OnClickListener {
    final LoadingDialog dialog;

    LoadingDismissListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
