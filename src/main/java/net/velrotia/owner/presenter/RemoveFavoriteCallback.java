package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.RemoveFavoriteInteractor;

/**
 * 取消收藏回调。
 */
class RemoveFavoriteCallback implements ModelCallback<RemoveFavoriteInteractor> {

    // 持接外部类引用
    final ServiceShopDetailPresenter outer;

    RemoveFavoriteCallback(ServiceShopDetailPresenter outer) {
        this.outer = outer;
    }

    /**
     * The success value is typed as RemoveFavoriteInteractor rather than a reply VO. It is never
     * read, so a null value does not throw.
     */
    public void handleRemoveFavorite(RemoveFavoriteInteractor interactor, Object... args) {
        outer.view.onRemoveFavorite();
    }

    @Override
    public void onSuccess(RemoveFavoriteInteractor interactor, Object... args) {

        handleRemoveFavorite(interactor, args);
    }

    @Override
    public void onStart() {
        // Removal events go to the onRemoveFavorite methods, which keeps them apart from adding a
        // favorite and loading the shop details.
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
