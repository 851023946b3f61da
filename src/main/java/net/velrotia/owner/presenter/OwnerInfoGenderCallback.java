/*
 * Relays a gender update made by OwnerInfoPresenter.updateGender to that presenter's
 * ReloadCallback. On success the reply is not passed on; the view is asked to reload through
 * onReload instead.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.OwnerInfoVO;

/**
 * 更新性别回调处理。
 */
class OwnerInfoGenderCallback implements ModelCallback<OwnerInfoVO.Data> {

    // 持接外部类引用
    final OwnerInfoPresenter outer;

    OwnerInfoGenderCallback(OwnerInfoPresenter outer) {
        this.outer = outer;
    }

    /**
     * The data is not read, so a null reply still triggers onReload.
     */
    public void handleGenderUpdate(OwnerInfoVO.Data data, Object... args) {
        outer.view.onReload();
    }

    @Override
    public void onSuccess(OwnerInfoVO.Data data, Object... args) {
        handleGenderUpdate(data, args);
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
