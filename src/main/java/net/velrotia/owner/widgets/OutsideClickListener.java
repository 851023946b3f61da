/*
 * Closes the DateTimeDialog without calling its listener when the view it is attached to, the ll
 * layout around the wheels, is clicked.
 */
package net.velrotia.owner.widgets;

import android.view.View;

class OutsideClickListener implements View.OnClickListener {
    final DateTimeDialog dialog;

    OutsideClickListener(DateTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
