package net.velrotia.owner.fragment;

import android.view.View;
import android.widget.Toast;

import net.velrotia.owner.R;

/**
 * When a network is available, a tap reloads page 1. Otherwise it shows a toast and keeps the
 * failure layout visible.
 */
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
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.fragment.activity, R.string.no_network, 0).show();
        // 8 is View.GONE and 0 is View.VISIBLE.
        this.fragment.loadingLayout.setVisibility(8);
        this.fragment.failureLayout.setVisibility(0);
    }
}
