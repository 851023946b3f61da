/*
 * Loads a page of second-level comments into CommentDetailActivity. The loading layout is hidden
 * on both a reply and an error. A successful reply's data goes to showCommentDetail, and an
 * unsuccessful reply's message is toasted.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.Toast;

import net.velrotia.owner.data.vo.SecondCommentsPageVO;

import rx.Subscriber;

class SecondCommentsSubscriber extends Subscriber<SecondCommentsPageVO> {

    final CommentDetailActivity outerActivity;

    SecondCommentsSubscriber(CommentDetailActivity activity) {
        outerActivity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        outerActivity.loadingLayout.setVisibility(View.GONE);
        Toast.makeText(outerActivity, "请求数据失败，稍后重试", Toast.LENGTH_SHORT).show();
        // The throwable's message goes only to the log; the user sees just the fixed toast.
        CommentDetailActivity.LOGGER.error("动态请求失败：" + throwable.getMessage());
    }

    @Override
    public void onNext(SecondCommentsPageVO entity) {
        outerActivity.loadingLayout.setVisibility(View.GONE);
        // A null reply only hides the loading layout, with no toast and no change to the shown
        // comments.
        if (entity != null) {
            if (entity.isSuccess()) {
                SecondCommentsPageVO.DataEntity dataEntity = entity.getData();
                outerActivity.showCommentDetail(dataEntity);
            } else {
                Toast.makeText(outerActivity, entity.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
