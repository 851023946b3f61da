/*
 * Handles pull-to-refresh on the booking detail screen. Each pull asks the activity's presenter to
 * reload the detail for the current yuyueId.
 */
package net.velrotia.owner;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class YuyueDetailRefreshHandler implements PtrHandler {
    final YuyueDetailActivity activity;

    YuyueDetailRefreshHandler(YuyueDetailActivity activity) {
        this.activity = activity;
    }

    // Pull-to-refresh is always allowed
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return true;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // yuyueId is read on each pull, so a changed id is used on the next refresh.
        activity.presenter.loadDetail(activity.yuyueId);
    }
}
