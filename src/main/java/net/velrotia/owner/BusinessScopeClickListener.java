/*
 * Retries the business-scope load on click. When a network is available, it starts the activity's
 * scope presenter. Otherwise it shows the failure layout and a no-network toast, and the presenter
 * is not started.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.Toast;

class BusinessScopeClickListener implements View.OnClickListener {
    final BusinessScopeActivity activity;

    BusinessScopeClickListener(BusinessScopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.isNetworkAvailable()) {
            activity.scopePresenter.start();
        } else {
            activity.failureLayout.setVisibility(View.VISIBLE);
            Toast.makeText(activity, R.string.no_network, Toast.LENGTH_SHORT).show();
        }

    }
}
