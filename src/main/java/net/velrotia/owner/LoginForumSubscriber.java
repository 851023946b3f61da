/*
 * Subscriber for the login forum info request whose only job is to close LoginActivity. A non-null
 * value, completion or an error each finish it, and an error's message is logged first.
 */
package net.velrotia.owner;

import net.velrotia.owner.data.vo.GetLoginForumInfoVO;

import rx.Subscriber;

class LoginForumSubscriber extends Subscriber<GetLoginForumInfoVO> {
    final LoginActivity activity;

    LoginForumSubscriber(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        activity.finish();

    }

    @Override
    public void onError(Throwable e) {
        LoginActivity.logger.error("动态请求失败：" + e.getMessage());
        activity.finish();
    }

    @Override
    public void onNext(GetLoginForumInfoVO getLoginForumInfoVO) {
        // A null value does not finish here; onCompleted or onError still does.
        if (getLoginForumInfoVO != null) {
            activity.finish();
        }
    }
}
