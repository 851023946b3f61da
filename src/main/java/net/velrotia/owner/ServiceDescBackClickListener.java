/*
 * Routes a click on the service description screen's back button to the activity's back handler.
 * The debouncing base class drops clicks that repeat too quickly, before doClick runs.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ServiceDescBackClickListener extends DebouncingOnClickListener {
    final ServiceDescActivity$$ViewBinder binder;
    final ServiceDescActivity activity;

    ServiceDescBackClickListener(ServiceDescActivity$$ViewBinder binder, ServiceDescActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickBackBtn();
    }
}
