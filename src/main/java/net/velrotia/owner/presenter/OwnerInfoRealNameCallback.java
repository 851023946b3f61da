/*
 * Relays a real-name update made by OwnerInfoPresenter.updateRealName to the presenter's
 * ReloadCallback, forwarding each of the five ModelCallback methods to one view method. On success
 * the view is asked to reload rather than given the reply.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.OwnerInfoVO;

/**
 * 更新用户信息回调。
 */
class OwnerInfoRealNameCallback implements ModelCallback<OwnerInfoVO.Data> {

    // 持接外部类引用
    final OwnerInfoPresenter outer;

    OwnerInfoRealNameCallback(OwnerInfoPresenter outer) {
        this.outer = outer;
    }

    /**
     * The reply is not read, so a null data does not throw.
     */
    public void handleRealNameUpdate(OwnerInfoVO.Data data, Object... args) {
        outer.view.onReload();
    }

    @Override
    public void onSuccess(OwnerInfoVO.Data data, Object... args) {
        handleRealNameUpdate(data, args);
    }

    @Override
    public void onStart() {
        outer.view.onLoadStart();
    }

    @Override
    public void onException(int what, Exception exception, Object... args) {
        outer.view.onError(what, exception);
    }

    @Override
    public void onFailure(String message, Object... args) {
        outer.view.onMessage(message);
    }

    @Override
    public void onFinish(Object... args) {
        outer.view.onFinish();
    }
}
