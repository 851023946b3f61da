/*
 * Receives the post detail from an RxJava request and passes its data to the activity. The loading
 * layout is hidden on both success and error.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.Toast;

import net.velrotia.owner.data.vo.PostDetailVO;

import rx.Subscriber;

class PostDetailSubscriber extends Subscriber<PostDetailVO> {
    final PostDetailActivity activity;

    PostDetailSubscriber(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.loadingLayout.setVisibility(View.GONE);
        Toast.makeText(activity, "请求数据失败，稍后重试", Toast.LENGTH_SHORT).show();
        PostDetailActivity.LOGGER.error("动态请求失败：" + e.getMessage());
    }

    @Override
    public void onNext(PostDetailVO postDetailVO) {
        activity.loadingLayout.setVisibility(View.GONE);
        // A null result only hides the loading layout. Unlike the answer and praise subscribers,
        // this one checks no success flag.
        if (postDetailVO != null) {
            PostDetailVO.DataEntity data = postDetailVO.getData();
            activity.showPostDetail(data);
        }
    }
}
