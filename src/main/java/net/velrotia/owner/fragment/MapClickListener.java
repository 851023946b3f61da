/*
 * Debounced click handler that forwards a tap on its bound view to ShopsFragment.clickMap. The
 * binder reference is only stored.
 */
package net.velrotia.owner.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MapClickListener  extends DebouncingOnClickListener{

    final ShopsFragment$$ViewBinder binder;
    final ShopsFragment shopsFragment;

    MapClickListener(ShopsFragment$$ViewBinder binderVal, ShopsFragment shopsFragmentVal) {
        binder = binderVal;
        shopsFragment=shopsFragmentVal;
    }

    @Override
    public void doClick(View view) {
        shopsFragment.clickMap();
    }
}
