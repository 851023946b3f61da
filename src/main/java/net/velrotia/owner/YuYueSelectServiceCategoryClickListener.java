package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to YuYueActivity.clickSelectServiceCategory. The base class drops
 * clicks that come too soon after the last one. The binder is only stored.
 */
class YuYueSelectServiceCategoryClickListener extends DebouncingOnClickListener {
    final YuYueActivity$$ViewBinder binder;
    final YuYueActivity activity;

    YuYueSelectServiceCategoryClickListener(YuYueActivity$$ViewBinder binder, YuYueActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickSelectServiceCategory();
    }
}
