/*
 * Passes each step of the avatar upload that HeaderIconPresenter.uploadHeaderIcon() starts to that
 * presenter's RefreshCallback view.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.HeaderIconVO;

class HeaderIconCallback implements ModelCallback {

    final HeaderIconPresenter presenter;

    HeaderIconCallback(HeaderIconPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(Object data, Object[] args) {
        handleUpload((HeaderIconVO.Data) data, args);
    }

    @Override
    public void onStart() {
        presenter.view.onLoadStart();
    }

    /**
     * The response data is not read; success reaches the view as onRefresh() alone.
     */
    public void handleUpload(HeaderIconVO.Data data, Object... args) {
        presenter.view.onRefresh();
    }

    @Override
    public void onException(int code, Exception e, Object[] args) {
        presenter.view.onError(code, e);
    }

    @Override
    public void onFailure(String msg, Object[] args) {
        presenter.view.onMessage(msg);
    }

    @Override
    public void onFinish(Object[] args) {
        presenter.view.onFinish();
    }
}
