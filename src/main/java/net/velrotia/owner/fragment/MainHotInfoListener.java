/*
 * Callback that hands loaded hot-info items to the main fragment's showHotInfo; its error,
 * message, load-start and finish callbacks have empty bodies.
 */
package net.velrotia.owner.fragment;

import java.util.List;

import net.velrotia.owner.bean.HotInfo;
import net.velrotia.owner.view.HotInfoCallback;

class MainHotInfoListener implements HotInfoCallback {
  final MainFragment fragment;

  MainHotInfoListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onHotInfos(List<HotInfo> hotInfos) {
    fragment.showHotInfo(hotInfos);
  }

  /**
   * An error code or exception reaching this listener gives the user no feedback.
   */
  @Override public void onError(int code, Exception e) {

  }

  @Override public void onMessage(String message) {

  }

  @Override public void onLoadStart() {

  }

  @Override public void onFinish() {

  }
}
