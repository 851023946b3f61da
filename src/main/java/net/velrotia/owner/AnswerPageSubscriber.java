/*
 * Receives one page of answers for the post detail screen from an RxJava request and shows it. A
 * failed result or an error shows a toast instead.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.Toast;

import net.velrotia.owner.data.vo.AnswerPageVO;

import rx.Subscriber;

class AnswerPageSubscriber extends Subscriber<AnswerPageVO> {
    final PostDetailActivity activity;

    AnswerPageSubscriber(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // The loading layout is hidden on error as well, so a failed request does not leave it on
        // screen.
        activity.loadingLayout.setVisibility(View.GONE);
        Toast.makeText(activity, "请求数据失败，稍后重试", Toast.LENGTH_SHORT).show();
        PostDetailActivity.LOGGER.error("动态请求失败：" + e.getMessage());
    }

    @Override
    public void onNext(AnswerPageVO answerPageVO) {
        // The loading layout is hidden before the result is checked, so it also goes away for a
        // null or unsuccessful result.
        activity.loadingLayout.setVisibility(View.GONE);
        if (answerPageVO != null) {
            if (answerPageVO.isSuccess()) {
                activity.showAnswers(answerPageVO.getData());
            } else {
                Toast.makeText(activity, answerPageVO.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
