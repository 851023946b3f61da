/*
 * Debounced click handler that forwards a tap on its bound view to ShopsFragment.clickSearch. The
 * binder reference is only stored.
 */
package net.velrotia.owner.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {

    final ShopsFragment$$ViewBinder binder;
    final ShopsFragment shopsFragment;

    SearchClickListener(ShopsFragment$$ViewBinder shopsFragment$$ViewBinder1, ShopsFragment shopsFragment1){
        binder=shopsFragment$$ViewBinder1;
        shopsFragment=shopsFragment1;
    }

    @Override
    public void doClick(View view){
        shopsFragment.clickSearch();
    }
}
