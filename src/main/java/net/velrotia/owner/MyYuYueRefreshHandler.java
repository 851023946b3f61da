/*
 * Wires pull-to-refresh on MyYuYueActivity: pulling is allowed only when mListView can be pulled
 * down, and each refresh asks the presenter for page 1.
 */
package net.velrotia.owner;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class MyYuYueRefreshHandler implements PtrHandler {

    final MyYuYueActivity activity;

    MyYuYueRefreshHandler(MyYuYueActivity act) {
        activity = act;
    }
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.mListView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Reservations are cleared and page set to 1 first, so select receives 1 and later pages
        // count from there.
        activity.adapter.clearReservations();
        activity.page = 1;
        activity.presenter.select(activity.page);
    }
}
