/*
 * Wires pull-to-refresh on MyFocusActivity: a pull is allowed only when lvDynamic can be pulled
 * down, and each refresh restarts loading from page 1.
 */
package net.velrotia.owner;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class MyFocusRefreshHandler implements PtrHandler {
    final MyFocusActivity activity;

    MyFocusRefreshHandler(MyFocusActivity act) {
        activity = act;
    }
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.lvDynamic, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Rows are cleared and page reset before loading, so later bottom loads count on from 1.
        activity.adapter.clearQuestions();
        activity.page = 1;
        activity.loadPage(1, true);
    }
}
