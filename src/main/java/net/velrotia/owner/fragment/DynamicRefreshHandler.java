/*
 * Pull-to-refresh handler for the dynamic list. A pull is allowed only when the list can be pulled
 * down, and a refresh clears the rows and reloads page 1.
 */
package net.velrotia.owner.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class DynamicRefreshHandler implements PtrHandler {
  final DynamicFragment fragment;

  DynamicRefreshHandler(DynamicFragment fragment) {
    this.fragment = fragment;
  }

  @Override public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
    // Checks fragment.lvDynamic rather than the content view the frame passes in.
    return PtrDefaultHandler.checkContentCanBePulledDown(frame, fragment.lvDynamic, header);
  }

  @Override public void onRefreshBegin(PtrFrameLayout frame) {
    fragment.adapter.clearQuestions();
    // The page is reset before the fetch, so later next-page clicks count up from 1.
    fragment.page = 1;
    fragment.fetchPage(1, true);
  }
}
