/*
 * Forwards a debounced click on the main button to YuyueDetailActivity.clickBtn. The base class
 * drops clicks that come too soon after the last one. The binder is only stored.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YuyueDetailButtonClickListener extends DebouncingOnClickListener {
    final YuyueDetailActivity$$ViewBinder binder;
    final YuyueDetailActivity activity;

    YuyueDetailButtonClickListener(YuyueDetailActivity$$ViewBinder binder, YuyueDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickBtn();
    }
}
