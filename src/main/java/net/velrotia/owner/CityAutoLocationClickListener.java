/*
 * Forwards a debounced click to CityActivity.clickAutoLocation. The base class drops clicks that
 * arrive too soon after the last one. The binder is stored but not read here.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CityAutoLocationClickListener extends DebouncingOnClickListener {
    final CityActivity$$ViewBinder binder;
    final CityActivity activity;

    CityAutoLocationClickListener(CityActivity$$ViewBinder binder, CityActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickAutoLocation();
    }
}
