/*
 * Forwards a debounced back click to YuyueDetailActivity.clickBack. The base class drops clicks
 * that come too soon after the last one. The binder is only stored.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YuyueDetailBackClickListener extends DebouncingOnClickListener {
    final YuyueDetailActivity$$ViewBinder binder;
    final YuyueDetailActivity activity;

    YuyueDetailBackClickListener(YuyueDetailActivity$$ViewBinder binder, YuyueDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickBack();
    }
}
