/*
 * Wires pull-to-refresh on OrderDetailActivity: a pull is allowed only when its scrollView can be
 * pulled down, and each refresh reloads the order through orderService.loadDetail.
 */
package net.velrotia.owner;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class OrderDetailRefreshHandler implements PtrHandler {
    final OrderDetailActivity activity;

    OrderDetailRefreshHandler(OrderDetailActivity act) {
        activity = act;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.scrollView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.orderService.loadDetail();
    }
}
