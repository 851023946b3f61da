package net.velrotia.owner.fragment;

import android.view.View;

/**
 * A retry tap. It reloads shops on the list fragment without checking the network.
 */
class ShopsRetryClickListener implements View.OnClickListener {
    final AbsShopsListFragment fragment;

    ShopsRetryClickListener(AbsShopsListFragment absShopsListFragment) {
        this.fragment = absShopsListFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.loadShops();
    }
}
