package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced submit click to YuYueActivity.clickYuYue. The base class drops clicks that
 * come too soon after the last one, which stops a double submit.
 */
class YuYueSubmitClickListener extends DebouncingOnClickListener {
    final YuYueActivity$$ViewBinder binder;
    final YuYueActivity activity;

    YuYueSubmitClickListener(YuYueActivity$$ViewBinder binder, YuYueActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickYuYue();
    }
}
