/*
 * Debounced click handler that forwards a tap on its bound view to MessageFragment.clickBack. The
 * binder reference is only stored.
 */
package net.velrotia.owner.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageBackClickListener extends DebouncingOnClickListener {

    final MessageFragment$$ViewBinder binder;
    final MessageFragment messageFragment;

    MessageBackClickListener(MessageFragment$$ViewBinder binderVal, MessageFragment messageFragmentVal) {
        binder=binderVal;
        messageFragment=messageFragmentVal;
    }

    @Override
    public void doClick(View view) {
        messageFragment.clickBack();
    }
}
