/*
 * Turns the model's request events for favorites into calls on the presenter's view. Start,
 * exception, failure and finish map onto onLoadStart, onError, onMessage and onFinish. Success
 * casts the payload to FavoriteVO.Data and hands its favorites to onServiceShops. The params that
 * come with each event are ignored.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.FavoriteVO;

class FavoriteCallback implements ModelCallback {
    final FavoritePresenter presenter;

    FavoriteCallback(FavoritePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data, Object[] params) {
        showFavorites((FavoriteVO.Data) data, params);
    }

    @Override
    public void onStart() {
        presenter.view.onLoadStart();
    }

    public void showFavorites(FavoriteVO.Data data, Object... params) {
        presenter.view.onServiceShops(data.getFavorites());
    }

    @Override
    public void onException(int what, Exception e, Object... params) {
        presenter.view.onError(what, e);
    }

    @Override
    public void onFailure(String errorMessage, Object... params) {
        presenter.view.onMessage(errorMessage);
    }

    @Override
    public void onFinish(Object... params) {
        presenter.view.onFinish();
    }
}
