/*
 * Drop-down refresh listener that restarts MyFocusActivity's paging at the first page, so later
 * load-more clicks continue from page 2.
 */
package net.velrotia.owner;

import net.velrotia.owner.widgets.DropDownListView;

class MyFocusRefreshListener implements DropDownListView.LoadMoreListener {
    final MyFocusActivity activity;

    MyFocusRefreshListener(MyFocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad() {
        // Always loads page 1 with true and resets page.
        activity.page = 1;
        activity.loadPage(1, true);
    }
}
