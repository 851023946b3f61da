/*
 * Handles a click on the all-service screen. With a network connection it asks the activity's
 * presenter to refresh. Without one it shows the failure layout and a short no-network toast.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.Toast;

class AllServiceClickListener implements View.OnClickListener {
    
    final AllServiceActivity activity;
    AllServiceClickListener(AllServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isNetworkConnected()) {
            activity.servicePresenter.refresh();
            return;
        }
        // The failure layout is shown before the toast, so it stays visible after the toast fades.
        activity.failureLayout.setVisibility(View.VISIBLE);
        Toast.makeText(activity, R.string.no_network, Toast.LENGTH_SHORT).show();
    }
}
