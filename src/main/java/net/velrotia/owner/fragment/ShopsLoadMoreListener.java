/*
 * Bottom-of-list callback set by ShopsListFragment; each call requests the next page, raising the
 * page counter first.
 */
package net.velrotia.owner.fragment;

import android.view.View;

class ShopsLoadMoreListener implements View.OnClickListener {
    final ShopsListFragment fragment;

    ShopsLoadMoreListener(ShopsListFragment shopsListFragment) {
        this.fragment = shopsListFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.loadNextPage();
    }
}
