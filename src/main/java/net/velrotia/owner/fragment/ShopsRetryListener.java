/*
 * Retries a failed shops list from page 1 when the failure layout is tapped, but only while a
 * network is available.
 */
package net.velrotia.owner.fragment;

import android.view.View;
import android.widget.Toast;

import net.velrotia.owner.R;

class ShopsRetryListener implements View.OnClickListener {
    final ShopsListFragment fragment;

    ShopsRetryListener(ShopsListFragment shopsListFragment) {
        this.fragment = shopsListFragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.isNetworkAvailable(this.fragment.activity)) {
            this.fragment.loadFirstPage();
            return;
        }
        // Without a network it shows a toast and keeps the failure layout up, hiding the loading
        // layout.
        Toast.makeText(this.fragment.activity, R.string.no_network, Toast.LENGTH_SHORT).show();
        this.fragment.loadingLayout.setVisibility(View.GONE);
        this.fragment.failureLayout.setVisibility(View.VISIBLE);
    }
}
