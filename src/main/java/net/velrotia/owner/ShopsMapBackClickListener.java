/*
 * Forwards a click on the shop map screen's back button to the activity's back handler. The
 * debouncing base class drops clicks that arrive too quickly after the last one.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopsMapBackClickListener extends DebouncingOnClickListener {
    final ShopsMapActivity$$ViewBinder binder;
    final ShopsMapActivity activity;

    ShopsMapBackClickListener(ShopsMapActivity$$ViewBinder binder, ShopsMapActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickBack();
    }
}
