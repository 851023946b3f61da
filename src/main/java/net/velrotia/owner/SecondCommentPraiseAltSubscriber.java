/*
 * Handles the reply to praising a second-level comment. A non-null reply's server message is shown
 * as a long toast, and an error shows a fixed short failure toast. Completion does nothing.
 */
package net.velrotia.owner;

import android.widget.Toast;

import net.velrotia.owner.data.vo.SecondeCommentPraiseVO;

import rx.Subscriber;

class SecondCommentPraiseAltSubscriber extends Subscriber<SecondeCommentPraiseVO> {

    final CommentDetailActivity activity;

    SecondCommentPraiseAltSubscriber(CommentDetailActivity activity) {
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
