/*
 * Debounced handler from MainActivity$$ViewBinder for publishRL; each accepted click calls
 * MainActivity.clickPublishRL, and rapid repeat clicks are ignored.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainPublishClickListener extends DebouncingOnClickListener {
    final MainActivity$$ViewBinder binder;
    final MainActivity activity;

    MainPublishClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickPublishRL();
    }
}
