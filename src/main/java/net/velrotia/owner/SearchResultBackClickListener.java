/*
 * Butter Knife click listener, debounced against rapid repeat taps, that forwards a back-button
 * tap to SearchResultActivity.clickBack; the stored binder is not read here.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchResultBackClickListener extends DebouncingOnClickListener {
    
    final SearchResultActivity$$ViewBinder binder;
    final SearchResultActivity activity;
    SearchResultBackClickListener(SearchResultActivity$$ViewBinder binder, SearchResultActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickBack();
    }
}
