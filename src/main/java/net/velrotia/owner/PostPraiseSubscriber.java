/*
 * Handles the result of praising a post. Any non-null result shows the server message as a toast,
 * and only a successful result passes its praise data to the activity.
 */
package net.velrotia.owner;

import android.widget.Toast;

import net.velrotia.owner.data.vo.PostPraiseVO;

import rx.Subscriber;

class PostPraiseSubscriber extends Subscriber<PostPraiseVO> {
    final PostDetailActivity activity;

    PostPraiseSubscriber(PostDetailActivity postDetailActivity) {
        activity = postDetailActivity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // An error shows a fixed failure toast and logs the exception message; no view state
        // changes.
        Toast.makeText(activity, "请求数据失败，稍后重试", Toast.LENGTH_SHORT).show();
        PostDetailActivity.LOGGER.error("动态请求失败：" + e.getMessage());
    }

    @Override
    public void onNext(PostPraiseVO postPraiseVO) {
        // A null result is ignored, with no toast.
        if (postPraiseVO != null) {
            if (postPraiseVO.isSuccess()) {
                Toast.makeText(activity, postPraiseVO.getMsg(), Toast.LENGTH_SHORT).show();
                PostPraiseVO.DataEntity data = postPraiseVO.getData();
                activity.showPraise(data);
            } else {
                Toast.makeText(activity, postPraiseVO.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
