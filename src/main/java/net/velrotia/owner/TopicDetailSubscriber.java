/*
 * Receives a page of questions for the topic detail screen and hands the question list to the
 * activity for display.
 */
package net.velrotia.owner;

import android.widget.Toast;

import net.velrotia.owner.data.vo.TopicDetailPageVO;

class TopicDetailSubscriber extends rx.Subscriber<TopicDetailPageVO> {

    final TopicDetailActivity activity;

    TopicDetailSubscriber(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // On failure, the user sees a short failure toast and the error message is logged.
        Toast.makeText(activity, "请求数据失败，稍后重试", Toast.LENGTH_SHORT).show();
        activity.LOGGER.error("动态请求失败：" + e.getMessage());
    }

    @Override
    public void onNext(TopicDetailPageVO entity) {
        // A null page is ignored, but a non-null page must carry data, because getData's result is
        // used directly.
        if (entity != null) {
            TopicDetailPageVO.DataEntity data = entity.getData();
            activity.showQuestionPage(data.getQuestions());
        }
    }
}
