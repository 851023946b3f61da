package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.AddRemoveFavoriteVO;

/**
 * Carries the params given to FavoritePresenter.removeFavorite back to the view. Start maps to
 * onRefresh and finish maps to onEmpty, not to onStart and onFinish.
 */
class RemoveFavoriteCallback2 implements ModelCallback {
    final FavoritePresenter presenter;

    RemoveFavoriteCallback2(FavoritePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data, Object[] params) {
        showRemoveResult((AddRemoveFavoriteVO.Data) data, params);
    }

    @Override
    public void onStart() {
        presenter.view.onRefresh();
    }

    /**
     * The response data is not used; only params reach the view.
     */
    public void showRemoveResult(AddRemoveFavoriteVO.Data data, Object... params) {
        presenter.view.onArgs(params);
    }

    @Override
    public void onException(int what, Exception e, Object... params) {
        presenter.view.onErrorWithArgs(what, e, params);
    }

    @Override
    public void onFailure(String errorMessage, Object... params) {
        presenter.view.onMessageWithArgs(errorMessage, params);
    }

    @Override
    public void onFinish(Object... params) {
        presenter.view.onEmpty();
    }
}
