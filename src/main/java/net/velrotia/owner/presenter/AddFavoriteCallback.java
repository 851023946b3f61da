/*
 * Relays the outcome of an add-favorite request to the view held by the shop detail presenter.
 * Each of the five ModelCallback methods forwards to one view method. Unlike
 * RemoveFavoriteCallback, this callback uses the view's general loading, error, message and finish
 * methods rather than favorite-specific ones.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.AddRemoveFavoriteVO;

/**
 * 添加收藏回调。
 */
class AddFavoriteCallback implements ModelCallback<AddRemoveFavoriteVO.Data> {

    // 持接外部类引用
    final ServiceShopDetailPresenter outer;

    AddFavoriteCallback(ServiceShopDetailPresenter outer) {
        this.outer = outer;
    }

    /**
     * The reply data is not read, so a null data still reaches onAddFavorite without throwing.
     */
    public void handleAddFavorite(AddRemoveFavoriteVO.Data data, Object... args) {
        outer.view.onAddFavorite();
    }

    @Override
    public void onSuccess(AddRemoveFavoriteVO.Data data, Object... args) {
        handleAddFavorite(data, args);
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
