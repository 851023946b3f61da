/*
 * Load-more click that advances page before loading, so page 1 becomes 2 and loadPage(2, false) is
 * requested.
 */
package net.velrotia.owner;

import android.view.View;

class MyFocusPageIncrementClickListener implements View.OnClickListener {
    final MyFocusActivity activity;

    MyFocusPageIncrementClickListener(MyFocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ++activity.page;
        activity.loadPage(activity.page, false);
    }
}
