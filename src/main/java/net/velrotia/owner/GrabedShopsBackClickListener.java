/*
 * Debounced click handler that calls GrabedShopsActivity.clickBack on tap. The binder reference is
 * stored but not used.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GrabedShopsBackClickListener extends DebouncingOnClickListener {

    final GrabedShopsActivity$$ViewBinder binder;
    final GrabedShopsActivity activity;

    GrabedShopsBackClickListener(GrabedShopsActivity$$ViewBinder binder, GrabedShopsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.clickBack();
    }
}
