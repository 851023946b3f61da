/*
 * Receives the profile response for MePresenter, reshapes it into a new Owner bean and hands that
 * bean to the view. The other events pass straight to the view's generic handlers.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.bean.Owner;
import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.MeVO;

class MeCallback implements ModelCallback {
    final MePresenter presenter;

    MeCallback(MePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object resultData, Object[] resultExtra) {
        MeVO.Data result = (MeVO.Data)resultData;
        handleResult(result, resultExtra);
    }

    public void handleResult(MeVO.Data result, Object[] resultExtra) {
        // A new Owner is built on every success, so the view gets a fresh object per load rather
        // than an updated one.
        Owner owner = new Owner();
        owner.setToReviewOrderCount(result.getToReviewOrderCount());
        // Id and point are turned into strings with String.valueOf, while the other fields are
        // copied with their types unchanged.
        owner.setId(String.valueOf(result.getId()));
        owner.setName(result.getRealName());
        owner.setPhoneNum(result.getMobile());
        owner.setGender(result.getGender());
        owner.setIntegral(String.valueOf(result.getPoint()));
        owner.setHeaderIconUrl(result.getAvatar());
        owner.setOwnerVehicleList(result.getOwnerVehicles());
        presenter.view.onOwner(owner);

    }

    @Override
    public void onStart() {
        presenter.view.onLoadStart();
    }

    @Override
    public void onFailure(String message, Object[] resultExtra) {
        presenter.view.onMessage(message);
    }

    @Override
    public void onException(int code, Exception ex, Object[] resultExtra) {
        presenter.view.onError(code, ex);
    }

    @Override
    public void onFinish(Object[] resultExtra) {
        presenter.view.onFinish();
    }

}
