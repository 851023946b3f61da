/*
 * Handles the single reply to posting a second-level comment in CommentDetailActivity. A non-null
 * reply appends the new comment to the activity, clears the input box, toasts the server message
 * and hides the keyboard. An error shows a fixed toast and logs the throwable's message.
 */
package net.velrotia.owner;

import android.widget.Toast;

import net.velrotia.owner.data.vo.CommentSecondVO;
import net.velrotia.owner.media.KeyboardUtils;

import rx.Subscriber;

/**
 * Handles the reply to posting a second-level comment. The commit button is re-enabled when the
 * stream completes or fails.
 */
class CommentSecondSubscriber extends Subscriber<CommentSecondVO> {

    final CommentDetailActivity outerActivity;

    CommentSecondSubscriber(CommentDetailActivity activity) {
        outerActivity = activity;
    }

    @Override
    public void onCompleted() {
        outerActivity.btnCommitComment.setEnabled(true);
    }

    @Override
    public void onError(Throwable throwable) {
        outerActivity.btnCommitComment.setEnabled(true);
        Toast.makeText(outerActivity, "请求数据失败，稍后重试", Toast.LENGTH_SHORT).show();
        CommentDetailActivity.LOGGER.error("动态请求失败：" + throwable.getMessage());
    }

    @Override
    public void onNext(CommentSecondVO entity) {
        if (entity != null) {
            // Only the reply object is null-checked; getData() and its comment go straight to
            // appendSecondComment.
            CommentSecondVO.DataEntity.CommentEntity comment = entity.getData().getComment();
            outerActivity.appendSecondComment(comment);
            // The box is cleared only after the comment has been appended, so a throw while
            // appending leaves the typed text in place.
            outerActivity.etComment.setText("");
            Toast.makeText(outerActivity, entity.getMsg(), Toast.LENGTH_SHORT).show();
            KeyboardUtils.hideKeyboardForView(outerActivity, outerActivity.etComment);
        }
    }
}
