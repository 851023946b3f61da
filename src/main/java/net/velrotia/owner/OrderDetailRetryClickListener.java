/*
 * Retries loading the order detail when the device reports a network connection.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.Toast;

class OrderDetailRetryClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;
    OrderDetailRetryClickListener(OrderDetailActivity act) {
        activity = act;
    }
    @Override
    public void onClick(View v) {
        if (activity.isNetworkConnected()) {
            activity.orderService.loadDetail();
        } else {
            Toast.makeText(activity, R.string.no_network, Toast.LENGTH_SHORT).show();
            // Offline, the user gets a no-network toast and the failure layout stays visible, so
            // the retry button remains reachable.
            activity.failureLayout.setVisibility(View.VISIBLE);
        }
    }
}
