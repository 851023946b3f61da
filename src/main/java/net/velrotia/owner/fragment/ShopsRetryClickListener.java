package net.velrotia.owner.fragment;

import android.view.View;

/**
 * The bottom-of-list callback. It requests the next page of shops without checking the network.
 */
class ShopsRetryClickListener implements View.OnClickListener {
    final AbsShopsListFragment fragment;

    ShopsRetryClickListener(AbsShopsListFragment absShopsListFragment) {
        this.fragment = absShopsListFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.loadNextPage();
    }
}
