/*
 * Debounced click handler that forwards a tap on AbsShopsListFragment's failure layout to its
 * clickFailureLayout method.
 */
package net.velrotia.owner.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's DebouncingOnClickListener calls doClick and drops repeat clicks that arrive in
 * quick succession.
 */
class FailureRetryListener extends DebouncingOnClickListener {

    final AbsShopsListFragment$$ViewBinder binder;
    final AbsShopsListFragment absShopsListFragment;

    FailureRetryListener(AbsShopsListFragment$$ViewBinder binderVal, AbsShopsListFragment absShopsListFragmentVal) {
        binder=binderVal;
        absShopsListFragment=absShopsListFragmentVal;
    }

    @Override
    public void doClick(View view) {
        absShopsListFragment.clickFailureLayout();
    }
}
