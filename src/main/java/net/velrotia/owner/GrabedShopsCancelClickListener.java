/*
 * Debounced click handler that calls GrabedShopsActivity.clickCancelDemand on tap. The binder
 * reference is kept but not used here.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GrabedShopsCancelClickListener extends DebouncingOnClickListener {

    final GrabedShopsActivity$$ViewBinder binder;
    final GrabedShopsActivity activity;

    GrabedShopsCancelClickListener(GrabedShopsActivity$$ViewBinder binder, GrabedShopsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.clickCancelDemand();
    }
}
