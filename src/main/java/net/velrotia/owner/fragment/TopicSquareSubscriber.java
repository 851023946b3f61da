/*
 * Handles one topic square response. On success it hides the fragment's loading layout and passes
 * the topic list to showTopics; on failure it hides the layout, shows a toast and logs the error.
 */
package net.velrotia.owner.fragment;

import android.view.View;
import android.widget.Toast;

import net.velrotia.owner.data.vo.ForumTopicSquareVO;

class TopicSquareSubscriber extends rx.Subscriber<ForumTopicSquareVO> {
    final TopicSquareFragment fragment;

    TopicSquareSubscriber(TopicSquareFragment topicSquareFragment) {
        this.fragment = topicSquareFragment;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable th) {
        if (fragment.loadingLayout != null) {
            fragment.loadingLayout.setVisibility(View.GONE);
        }
        // getActivity returns null once the fragment is detached, so the toast is skipped then.
        if (this.fragment.getActivity() != null) {
            Toast.makeText(this.fragment.getActivity(), "请求数据失败，稍后重试", Toast.LENGTH_SHORT).show();
        }
        TopicSquareFragment.logger.error("动态请求失败：" + th.getMessage());
    }

    @Override
    public void onNext(ForumTopicSquareVO forumTopicSquareVO) {
        // A null loadingLayout drops the response without showing anything.
        if (fragment.loadingLayout == null) {
            return;
        }
        fragment.loadingLayout.setVisibility(View.GONE);
        if (forumTopicSquareVO != null) {
            fragment.showTopics(forumTopicSquareVO.getData().getTopics());
        }
    }
}
