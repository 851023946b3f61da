/*
 * Retries the current demand page when the network is connected, without changing pageNum.
 * Offline, it hides the loading layout, shows the failure layout and toasts the no-network string.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.Toast;

class DemandListRetryClickListener implements View.OnClickListener {

    final DemandListActivity activity;

    DemandListRetryClickListener(DemandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isNetworkConnected()) {
            activity.presenter.loadDemandList(activity.pageNum);
        } else {
            activity.failureLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);
            Toast.makeText(activity, R.string.no_network, Toast.LENGTH_SHORT).show();
        }
    }
}
