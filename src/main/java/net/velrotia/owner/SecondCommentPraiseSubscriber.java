/*
 * Shows the server message from a praise reply on a second-level comment as a long toast. An error
 * gives a fixed short failure toast, while completion and a null reply do nothing.
 */
package net.velrotia.owner;

import android.widget.Toast;

import net.velrotia.owner.data.vo.SecondeCommentPraiseVO;

import rx.Subscriber;

class SecondCommentPraiseSubscriber extends Subscriber<SecondeCommentPraiseVO> {

    final CommentDetailActivity activity;

    SecondCommentPraiseSubscriber(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        Toast.makeText(activity, "请求数据失败，稍后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNext(SecondeCommentPraiseVO entity) {
        if (entity != null) {
            Toast.makeText(activity, entity.getMsg(), Toast.LENGTH_LONG).show();
        }
    }
}
