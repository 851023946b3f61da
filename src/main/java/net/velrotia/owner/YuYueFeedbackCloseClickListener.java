package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to YuYueFeedbackActivity.clickClose. The base class drops clicks that
 * come too soon after the last one. The binder is only stored.
 */
class YuYueFeedbackCloseClickListener extends DebouncingOnClickListener {
    final YuYueFeedbackActivity$$ViewBinder binder;
    final YuYueFeedbackActivity activity;

    YuYueFeedbackCloseClickListener(YuYueFeedbackActivity$$ViewBinder binder, YuYueFeedbackActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickClose();
    }
}
