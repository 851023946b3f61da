/*
 * Drives the favorites screen of a ServiceShopView for one user. The favorites interactor is built
 * in the constructor, so start can request at once. Each removal builds a new
 * RemoveFavoriteInteractor and keeps only the latest one in removeInteractor. Both interactors
 * report through callbacks that read this presenter's view field.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.FavoriteInteractor;
import net.velrotia.owner.model.RemoveFavoriteInteractor;
import net.velrotia.owner.model.RestInteractor;
import net.velrotia.owner.view.ServiceShopView;

/**
 * Loads favorites on start and removes one favorite per removeFavorite call; stop cancels whichever
 * requests exist.
 */
public class FavoritePresenter implements LogContract {
    private String userId;

    private RestInteractor favoriteInteractor;

    ServiceShopView view;

    private RestInteractor removeInteractor;

    public FavoritePresenter(String userId, ServiceShopView view) {
        this.userId = userId;
        this.view = view;
        favoriteInteractor = new FavoriteInteractor(userId);
    }

    @Override
    public void start() {
        favoriteInteractor.request(new FavoriteCallback(this));
    }

    @Override
    public void stop() {
        if (favoriteInteractor != null) {
            favoriteInteractor.cancelRequest();
        }
        if (removeInteractor != null) {
            removeInteractor.cancelRequest();
        }
    }

    @Override
    public void removeFavorite(String serviceShopId, final Object... params) {
        // Overwriting the field means stop can cancel only the most recent removal; earlier
        // removal interactors are no longer reachable from here.
        removeInteractor = new RemoveFavoriteInteractor(userId, serviceShopId, params);
        removeInteractor.request(new RemoveFavoriteCallback2(this));
    }
}
