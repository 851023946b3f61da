/*
 * Positive button of the expired-demand dialog built in DemandShopsSubscriber. It closes the
 * dialog and opens PublishDemandActivity with the activity's demandId under the "demandId" extra.
 * It then finishes the current screen, so back does not return to it.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.view.View;

import net.velrotia.owner.widgets.CommonDialog;

class DemandExpiredRepublishListener implements View.OnClickListener {

    final DemandShopsSubscriber outerSubscriber;
    final CommonDialog dialog;

    DemandExpiredRepublishListener(DemandShopsSubscriber outerSubscriber, CommonDialog dialog) {
        this.outerSubscriber = outerSubscriber;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(outerSubscriber.activity, PublishDemandActivity.class);
        intent.putExtra("demandId", outerSubscriber.activity.demandId);
        outerSubscriber.activity.startActivity(intent);
        outerSubscriber.activity.finish();
    }
}
