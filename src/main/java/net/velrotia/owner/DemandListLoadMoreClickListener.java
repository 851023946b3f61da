/*
 * Loads the next page of demands; pageNum is raised before the call, so from page 1 the presenter
 * is asked for page 2.
 */
package net.velrotia.owner;

import android.view.View;

class DemandListLoadMoreClickListener implements View.OnClickListener {

    final DemandListActivity activity;

    DemandListLoadMoreClickListener(DemandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pageNum++;
        activity.presenter.loadDemandList(activity.pageNum);
    }
}
