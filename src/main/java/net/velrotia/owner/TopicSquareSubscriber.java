/*
 * Fills the topic category screen's adapter from the topic square response. A request error only
 * shows a short failure toast.
 */
package net.velrotia.owner;

import android.widget.Toast;

import java.util.List;

import net.velrotia.owner.data.vo.ForumTopicSquareVO;

class TopicSquareSubscriber extends rx.Subscriber<ForumTopicSquareVO> {

    final TopicCategoryActivity activity;

    TopicSquareSubscriber(TopicCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(activity, "请求数据失败，稍后重试",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNext(ForumTopicSquareVO forumTopicSquareVO) {
        // Only a null response is skipped. A non-null response must carry data, whose topic list
        // goes straight to the adapter.
        if (forumTopicSquareVO != null) {
            ForumTopicSquareVO.DataEntity data = forumTopicSquareVO.getData();
            List<ForumTopicSquareVO.DataEntity.TopicsEntity> topicsEntities = data.getTopics();
            activity.fillAdapter(topicsEntities);
        }
    }
}
