package net.velrotia.owner;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class DemandListRefreshHandler implements PtrHandler {

    final DemandListActivity activity;

    DemandListRefreshHandler(DemandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrame, View view, View view2) {
        // Pull-to-refresh is allowed only when the activity's list view is at its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, activity.listView, view2);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrame) {
        // Clears the shown rows and resets to page one, so refreshed results are not appended
        // after the old ones. Paging and its footer start over too.
        activity.adapter.clear();
        activity.pageNum = 1;
        activity.listView.setHasMore(true);
        activity.listView.getFooterLayout().setVisibility(View.VISIBLE);
        activity.presenter.loadDemandList(activity.pageNum);
    }
}
