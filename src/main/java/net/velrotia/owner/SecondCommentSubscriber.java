/*
 * Handles the response to a second-level comment request. On a value it clears the comment field,
 * shows the server's message, returns RESULT_OK and finishes the activity. On an error it shows a
 * short failure toast.
 */
package net.velrotia.owner;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import net.velrotia.owner.data.vo.CommentSecondVO;

import rx.Subscriber;

class SecondCommentSubscriber extends Subscriber<CommentSecondVO> {
    
    final SecondCommentActivity activity;
    SecondCommentSubscriber(SecondCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {}

    @Override
    public void onError(Throwable throwable) {
        Toast.makeText(activity, "请求数据失败，稍后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNext(CommentSecondVO vo) {
        // A null value does nothing, leaving the activity open with the comment text intact.
        if (vo != null) {
            vo.getData().getComment();
            activity.etComment.setText("");
            Toast.makeText(activity, vo.getMsg(), Toast.LENGTH_SHORT).show();
            // The result is set before finish, so the calling screen receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        }
    }
}
