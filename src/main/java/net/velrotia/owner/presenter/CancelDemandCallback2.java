/*
 * Maps each step of the cancel-demand request onto CancelDemandPresenter's ViewCallback. Start and
 * finish show and hide loading, success calls onCancelSuccess, an exception goes to onFailure with
 * its code, and a server message goes to onCancelFailure.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.CancelDemandVO;

class CancelDemandCallback2 implements ModelCallback {

    final CancelDemandPresenter presenter;

    CancelDemandCallback2(CancelDemandPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(Object data, Object[] args) {
        handleCancelled((CancelDemandVO.Data)data, args);
    }

    @Override
    public void onStart() {
        presenter.view.onShowLoading();
    }

    /**
     * The returned data is not read; only the fact of success reaches the view.
     */
    public void handleCancelled(CancelDemandVO.Data data, Object... args) {
        presenter.view.onCancelSuccess();
    }

    @Override
    public void onException(int code, Exception e, Object[] args) {
        presenter.view.onFailure(code, e);
    }

    @Override
    public void onFailure(String msg, Object[] args) {
        // Server-side refusals arrive here as text, separate from the exceptions handled in
        // onException.
        presenter.view.onCancelFailure(msg);

    }

    @Override
    public void onFinish(Object[] args) {
        presenter.view.onHideLoading();
    }
}
