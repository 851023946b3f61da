/*
 * Handles the date-time dialog's confirm button: it reads the formatted text from the wheels,
 * passes it to the dialog's listener when one is set, and then dismisses the dialog.
 */
package net.velrotia.owner.widgets;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final DateTimeDialog dialog;

    ConfirmClickListener(DateTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String dateTime = dialog.getDateTimeText();
        if (dialog.listener != null) {
            dialog.listener.onDateTimeSet(dateTime);
        }
        dialog.dismiss();
    }
}
