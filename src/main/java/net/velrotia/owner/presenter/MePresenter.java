package net.velrotia.owner.presenter;

import net.velrotia.owner.model.MeInteractor;
import net.velrotia.owner.model.RestInteractor;
import net.velrotia.owner.view.OwnerCallback;

public class MePresenter implements MeContract {
    private String ownerId;
    OwnerCallback view;
    private RestInteractor meInteractor;

    public MePresenter(String ownerId, OwnerCallback view) {
        this.ownerId = ownerId;
        this.view = view;
        // One interactor, built with the owner id at construction, serves every loadMe call, so a
        // changed owner id needs a new presenter.
        this.meInteractor = new MeInteractor(this.ownerId);
    }

    @Override
    public void loadMe() {
        meInteractor.request(new MeCallback(this));

    }


}
