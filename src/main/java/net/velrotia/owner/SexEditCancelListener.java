/*
 * Cancelling the sex edit dialog tells the activity's presenter to cancel, so dismissing the
 * dialog also stops its pending work.
 */
package net.velrotia.owner;

import android.content.DialogInterface;

class SexEditCancelListener implements DialogInterface.OnCancelListener {
    final SexEditActivity activity;

    SexEditCancelListener(SexEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        activity.presenter.cancel();
    }
}
