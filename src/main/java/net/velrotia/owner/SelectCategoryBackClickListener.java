/*
 * Butter Knife click listener, debounced against rapid repeat taps, that forwards a back-button
 * tap to SelectServiceCategoryActivity.clickBack; the stored binder is not read here.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectCategoryBackClickListener extends DebouncingOnClickListener {
    
    final SelectServiceCategoryActivity$$ViewBinder binder;
    final SelectServiceCategoryActivity activity;
    SelectCategoryBackClickListener(SelectServiceCategoryActivity$$ViewBinder binder, SelectServiceCategoryActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickBack();
    }
}
