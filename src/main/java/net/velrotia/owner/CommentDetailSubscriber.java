package net.velrotia.owner;

import android.view.View;
import android.widget.Toast;

import net.velrotia.owner.data.vo.CommentDetailVO;

import rx.Subscriber;

/**
 * Shows the comment detail once loaded, or a toast on failure.
 */
class CommentDetailSubscriber extends Subscriber<CommentDetailVO>  {
  final CommentDetailActivity activity;

  CommentDetailSubscriber(CommentDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {
    // On error the loading layout is hidden, a toast is shown, and the message goes to the log.
    activity.loadingLayout.setVisibility(View.GONE);
    Toast.makeText(activity, "请求数据失败，稍后重试", Toast.LENGTH_SHORT).show();
    CommentDetailActivity.LOGGER.error("动态请求失败：" + e.getMessage());
  }

  @Override
  public void onNext(CommentDetailVO vo) {
    // The loading layout is hidden even when the body is null.
    activity.loadingLayout.setVisibility(View.GONE);
    // A null body leaves the screen content unchanged.
    if (vo != null) {
      activity.showCommentDetail(vo.getData());
    }
  }
}
