/*
 * Loads the topic header for the detail screen and hides the loading layout on both the success
 * path and the error path. It then either shows the topic data or toasts and logs the failure.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.Toast;

import net.velrotia.owner.data.vo.TopicDetailVO;

class TopicInfoSubscriber extends rx.Subscriber<TopicDetailVO> {

    final TopicDetailActivity activity;

    TopicInfoSubscriber(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Hiding the loading layout on error keeps the loading view from staying on screen after a
        // failed request.
        activity.loadingLayout.setVisibility(View.GONE);
        Toast.makeText(activity, "请求数据失败，稍后重试", Toast.LENGTH_SHORT).show();
        activity.LOGGER.error("动态请求失败：" + e.getMessage());
    }

    @Override
    public void onNext(TopicDetailVO entity) {
        // The loading layout is hidden for any delivered value, even null.
        activity.loadingLayout.setVisibility(View.GONE);
        if (entity != null) {
            TopicDetailVO.DataEntity data = entity.getData();
            activity.showTopic(data);
        }
    }
}
