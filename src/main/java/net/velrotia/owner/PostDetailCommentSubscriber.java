/*
 * Handles the result of posting a comment on the post detail screen. On a result, the new answer
 * is added to the list, the server message is shown, the input is cleared and the keyboard is
 * hidden.
 */
package net.velrotia.owner;

import android.widget.Toast;

import net.velrotia.owner.data.vo.PostDetailCommentVO;
import net.velrotia.owner.media.KeyboardUtils;

import rx.Subscriber;

class PostDetailCommentSubscriber extends Subscriber<PostDetailCommentVO> {
    final PostDetailActivity activity;

    PostDetailCommentSubscriber(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        // The commit button is re-enabled both on completion and on error, so either end of the
        // request makes it usable again.
        activity.btnCommitComment.setEnabled(true);
    }

    @Override
    public void onError(Throwable e) {
        activity.btnCommitComment.setEnabled(true);
        Toast.makeText(activity, "请求数据失败，稍后重试", Toast.LENGTH_SHORT).show();
        PostDetailActivity.LOGGER.error("动态请求失败：" + e.getMessage());
    }

    @Override
    public void onNext(PostDetailCommentVO postDetailCommentVO) {
        if (postDetailCommentVO != null) {
            PostDetailCommentVO.DataEntity.AnswerEntity answer = postDetailCommentVO.getData().getAnswer();
            activity.addAnswer(answer);
            Toast.makeText(activity, postDetailCommentVO.getMsg(), Toast.LENGTH_SHORT).show();
            // Clearing the field happens only for a non-null result, so after an error the typed
            // text stays in place for another try.
            activity.etComment.setText("");
            KeyboardUtils.hideKeyboardForView(activity, activity.etComment);
        }
    }
}
