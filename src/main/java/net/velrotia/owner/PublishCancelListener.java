/*
 * When the dialog is cancelled, asks the publish screen's demand presenter to refresh.
 */
package net.velrotia.owner;

import android.content.DialogInterface;

class PublishCancelListener implements DialogInterface.OnCancelListener {
    final PublishDemandActivity activity;

    PublishCancelListener(PublishDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.demandPresenter.refresh();
    }
}
