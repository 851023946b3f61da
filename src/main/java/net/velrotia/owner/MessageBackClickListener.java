/*
 * Debounced back handler created by MessageListActivity$$ViewBinder; each accepted click calls
 * MessageListActivity.clickBack, and rapid repeat taps are dropped.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageBackClickListener extends DebouncingOnClickListener {
    final MessageListActivity$$ViewBinder binder;
    final MessageListActivity activity;

    MessageBackClickListener(MessageListActivity$$ViewBinder binder, MessageListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickBack();
    }
}
