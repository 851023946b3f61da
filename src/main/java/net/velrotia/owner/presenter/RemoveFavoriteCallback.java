/*
 * Relays a remove-favorite request to the shop detail presenter's view through removal-specific
 * methods. This keeps the progress of a removal apart from the detail load and from adding a
 * favorite. Each of the five ModelCallback methods maps to exactly one such method.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.AddRemoveFavoriteVO;

/**
 * 取消收藏回调。
 */
class RemoveFavoriteCallback implements ModelCallback<AddRemoveFavoriteVO.Data> {

    // 持接外部类引用
    final ServiceShopDetailPresenter outer;

    RemoveFavoriteCallback(ServiceShopDetailPresenter outer) {
        this.outer = outer;
    }

    /**
     * The reply data is never read, so a null value does not throw.
     */
    public void handleRemoveFavorite(AddRemoveFavoriteVO.Data data, Object... args) {
        outer.view.onRemoveFavorite();
    }

    @Override
    public void onSuccess(AddRemoveFavoriteVO.Data data, Object... args) {

        handleRemoveFavorite(data, args);
    }

    @Override
    public void onStart() {
        // onRemoveFavoriteStart is used instead of the shared onLoadStart that AddFavoriteCallback
        // calls.
        outer.view.onRemoveFavoriteStart();
    }

    @Override
    public void onException(int what, Exception exception, Object... args) {
        outer.view.onRemoveFavoriteError(what, exception);
    }

    @Override
    public void onFailure(String message, Object... args) {
        outer.view.onRemoveFavoriteMessage(message);
    }

    @Override
    public void onFinish(Object... args) {
        outer.view.onRemoveFavoriteFinish();
    }
}
