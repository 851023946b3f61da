package net.velrotia.owner;

import android.view.View;

import net.velrotia.owner.widgets.CommonDialog;

class DemandExpiredCancelListener implements View.OnClickListener {

    final DemandShopsSubscriber outerSubscriber;
    final CommonDialog dialog;

    DemandExpiredCancelListener(DemandShopsSubscriber outerSubscriber, CommonDialog dialog) {
        this.outerSubscriber = outerSubscriber;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // This is the dialog's negative choice. It calls cancelDemand on the activity, then
        // dismisses the dialog.
        outerSubscriber.activity.cancelDemand();
        dialog.dismiss();
    }
}
