/*
 * Forwards a debounced back click to CityActivity.clickBack. The base class drops clicks that
 * arrive too soon after the last one. The binder is only stored.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CityBackClickListener extends DebouncingOnClickListener {
    final CityActivity$$ViewBinder binder;
    final CityActivity activity;

    CityBackClickListener(CityActivity$$ViewBinder binder, CityActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickBack();
    }
}
