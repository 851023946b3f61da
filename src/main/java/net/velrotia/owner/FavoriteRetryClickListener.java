/*
 * Restarts the favorites presenter when the network is connected. Offline, it toasts the
 * no-network string and swaps the loading layout for the failure layout.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.Toast;

class FavoriteRetryClickListener implements View.OnClickListener {

    final FavoriteActivity activity;

    FavoriteRetryClickListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isNetworkConnected()) {
            activity.presenter.start();
        } else {
            Toast.makeText(activity, R.string.no_network, Toast.LENGTH_SHORT).show();
            activity.loadingLayout.setVisibility(View.GONE);
            activity.failureLayout.setVisibility(View.VISIBLE);
        }
    }
}
