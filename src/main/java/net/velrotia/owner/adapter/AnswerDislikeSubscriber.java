/*
 * Receives the result of a negative answer vote on the main thread and reports it with toasts: the
 * server's message on success, or a fixed failure text on error. Completion does nothing.
 */
package net.velrotia.owner.adapter;

import android.widget.Toast;

import net.velrotia.owner.data.vo.SecondeCommentPraiseVO;

import rx.Subscriber;

class AnswerDislikeSubscriber extends Subscriber<SecondeCommentPraiseVO> {
    final AnswerDislikeClickListener listener;

    AnswerDislikeSubscriber(AnswerDislikeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(listener.adapter.context, "请求数据失败，稍后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNext(SecondeCommentPraiseVO secondeCommentPraiseVO) {
        // A null result shows no toast at all.
        if (null != secondeCommentPraiseVO) {
            Toast.makeText(listener.adapter.context, secondeCommentPraiseVO.getMsg(), Toast.LENGTH_LONG).show();
        }
    }
}
