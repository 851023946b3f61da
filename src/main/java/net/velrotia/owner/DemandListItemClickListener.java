/*
 * Opens the detail screen for a tapped demand row in DemandListActivity, first saving the row
 * index in pendingDeletePosition.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import net.velrotia.owner.bean.DemandList;

class DemandListItemClickListener implements AdapterView.OnItemClickListener {

    final DemandListActivity activity;

    DemandListItemClickListener(DemandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, final View view, final int i, long l) {
        final DemandList demand = (DemandList) adapterView.getItemAtPosition(i);
        // A status of exactly "success" opens IntentionOrderActivity. Any other status, including
        // null, opens GrabedShopsActivity. Both branches pass the demand id as a string extra
        // named "demandId".
        if (TextUtils.equals("success",demand.getStatus())) {
            activity.pendingDeletePosition = i;
            Intent intent = new Intent(activity, IntentionOrderActivity.class);
            intent.putExtra("demandId", String.valueOf(demand.getDemandId()));
            activity.startActivity(intent);
        } else {
            activity.pendingDeletePosition = i;
            Intent intent = new Intent(activity, GrabedShopsActivity.class);
            intent.putExtra("demandId", String.valueOf(demand.getDemandId()));
            activity.startActivity(intent);
        }
    }
}
