/*
 * Forwards cancellation of a NameEditActivity dialog to the activity's editPresenter by calling
 * its cancel method.
 */
package net.velrotia.owner;

import android.content.DialogInterface;

class NameEditCancelListener implements DialogInterface.OnCancelListener {
    final NameEditActivity activity;
    NameEditCancelListener(NameEditActivity act) {
        activity = act;
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        activity.editPresenter.cancel();
    }
}
