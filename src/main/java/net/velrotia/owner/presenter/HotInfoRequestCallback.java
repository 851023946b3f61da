/*
 * Carries hot-info request events from the model to a HotInfoCallback view given with each
 * request. The CategoryPresenter reference is kept, but every event goes straight to that view.
 * Success unwraps the list from HotInfoVO.Data and passes it on unchanged.
 */
package net.velrotia.owner.presenter;

import java.util.List;

import net.velrotia.owner.bean.HotInfo;
import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.HotInfoVO;

class HotInfoRequestCallback implements ModelCallback {
    final CategoryPresenter presenter;
    final net.velrotia.owner.view.HotInfoCallback view;

    HotInfoRequestCallback(CategoryPresenter presenter, net.velrotia.owner.view.HotInfoCallback view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onSuccess(Object resultData, Object[] resultExtra) {
        HotInfoVO.Data result = (HotInfoVO.Data)resultData;
        handleResult(result, resultExtra);
    }

    public void handleResult(HotInfoVO.Data result, Object[] resultExtra) {
        // The list reaches the view as is, so a null or empty list from the response is passed
        // through.
        List<HotInfo> hotInfoList = result.getHotInfoList();
        view.onHotInfos(hotInfoList);
    }

    @Override
    public void onStart() {
        view.onLoadStart();
    }

    @Override
    public void onFailure(String message, Object[] resultExtra) {
        view.onMessage(message);
    }

    @Override
    public void onException(int code, Exception ex, Object[] resultExtra) {
        view.onError(code, ex);
    }

    @Override
    public void onFinish(Object[] resultExtra) {
        view.onFinish();
    }

}
