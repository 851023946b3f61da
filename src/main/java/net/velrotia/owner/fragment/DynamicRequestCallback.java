package net.velrotia.owner.fragment;

import android.view.View;
import android.widget.Toast;

import net.velrotia.owner.data.vo.ForumDynamicVO;

import rx.Subscriber;

/**
 * Handles one dynamic-feed response; refresh decides whether the rows are appended or replace the
 * list.
 */
class DynamicRequestCallback extends Subscriber<ForumDynamicVO> {
  final DynamicFragment fragment;

  final boolean refresh;

  DynamicRequestCallback(DynamicFragment fragment, boolean refresh) {
    this.fragment = fragment;
    this.refresh = refresh;
  }

  @Override public void onCompleted() {
    if (fragment.ptrClassicFrametLayout == null) {
      return;
    }
    // refreshComplete runs on both completion and error, so the pull header is released either
    // way.
    fragment.ptrClassicFrametLayout.refreshComplete();
  }

  @Override public void onError(Throwable e) {
    // A view already destroyed is left alone. Otherwise the loading layout is hidden, both loading
    // states end, and a failed bottom load takes page back, so the next one asks for it again.
    if (fragment.loadingLayout == null) {
      return;
    }
    fragment.loadingLayout.setVisibility(View.GONE);
    if (!refresh) {
      fragment.page--;
    }
    fragment.lvDynamic.restore();
    Toast.makeText(fragment.getActivity(), "请求数据失败，稍后重试", Toast.LENGTH_SHORT).show();
    DynamicFragment.logger.error("动态请求失败：" + e.getMessage());
    fragment.ptrClassicFrametLayout.refreshComplete();
  }

  @Override public void onNext(ForumDynamicVO vo) {
    if (fragment.loadingLayout == null) {
      return;
    }
    fragment.loadingLayout.setVisibility(View.GONE);
    // The loading layout is hidden even when vo is null, and in that case nothing is shown.
    if (vo != null) {
      ForumDynamicVO.DataEntity entity = vo.getData();
      // An empty list is shown with refresh too, so an empty refresh still ends.
      if (entity.getQuestions().size() == 0) {
        //暂时没有新数据
        fragment.showQuestions(entity.getQuestions(), refresh);
      } else {
        //有新数据
        if (refresh) {
          fragment.showQuestions(entity.getQuestions(), true);
        } else {
          fragment.showQuestions(entity.getQuestions(), false);
        }
      }
    }
  }
}
