/*
 * Reports the outcome of posting a forum entry. onStart shows the progress dialog, and success,
 * failure and finish each dismiss it. A successful reply toasts its message, sets result code 1000
 * and closes the activity. Every parsed reply, successful or not, posts
 * TopicSquareListRefreshEvent, and onFinish re-enables the release button.
 */
package net.velrotia.owner;

import android.widget.Toast;

import net.velrotia.owner.data.http.HttpCallback;
import net.velrotia.owner.data.vo.PostSuccessVO;
import net.velrotia.owner.event.TopicSquareListRefreshEvent;
import net.velrotia.owner.media.InstanceHolder;

class ForumReleaseCallback implements HttpCallback {

    final ForumReleaseDynamicActivity activity;

    ForumReleaseCallback(ForumReleaseDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object entity) {
        // The entity is cast to PostSuccessVO, so a reply of any other type throws
        // ClassCastException here.
        handleResult((PostSuccessVO) entity);
    }

    @Override
    public void onStart() {
        activity.progressDialog.show();
    }

    public void handleResult(PostSuccessVO vo) {
        activity.progressDialog.dismiss();
        if (vo.isSuccess()) {
            Toast.makeText(activity, vo.getMsg(), Toast.LENGTH_LONG).show();
            activity.setResult(1000);
            activity.finish();
        } else {
            Toast.makeText(activity, vo.getMsg(), Toast.LENGTH_LONG).show();
        }
        InstanceHolder.getInstance().post(new TopicSquareListRefreshEvent());
    }

    @Override
    public void onFailure(int errorCode, Exception e) {
        activity.progressDialog.dismiss();
        // A failure toasts the error code and the exception text; it does not post the refresh
        // event.
        Toast.makeText(activity, "错误码：" + errorCode + ",原因：" + e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish(Object... args) {
        activity.progressDialog.dismiss();
        activity.btnRelease.setEnabled(true);
    }
}
