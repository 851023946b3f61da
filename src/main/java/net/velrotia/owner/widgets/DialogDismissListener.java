/*
 * Closes the given CommonDialog on any click of the view it is attached to.
 */
package net.velrotia.owner.widgets;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final CommonDialog dialog;

    DialogDismissListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
