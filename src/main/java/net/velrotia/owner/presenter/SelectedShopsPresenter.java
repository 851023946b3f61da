/*
 * Loads the shops tied to one owner. The constructor builds a single SelectedShopsInteractor for
 * the owner id, and each open call starts a request on that same interactor with a new callback.
 * close cancels through the same interactor.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.RestInteractor;
import net.velrotia.owner.model.SelectedShopsInteractor;
import net.velrotia.owner.view.DemandShopsCallback;

/**
 * 获取限定门店Presenter
 */
public class SelectedShopsPresenter implements Dismissable {

    private String ownerId;

    private RestInteractor interactor;

    DemandShopsCallback view;

    public SelectedShopsPresenter(String ownerId, DemandShopsCallback view) {
        this.ownerId = ownerId;
        interactor = new SelectedShopsInteractor(ownerId);
        this.view = view;
    }

    @Override
    public void open() {
        interactor.request(new SelectedShopsCallback(this));
    }

    @Override
    public void close() {
        if (interactor != null) {
            interactor.cancelRequest();
        }
    }
}
