package net.velrotia.owner.presenter;

import net.velrotia.owner.model.MeInteractor;
import net.velrotia.owner.model.RestInteractor;
import net.velrotia.owner.view.OwnerCallback;

public class MePresenter implements MeContract {
    private String token;
    OwnerCallback view;
    private RestInteractor meInteractor;

    public MePresenter(String token, OwnerCallback view) {
        this.token = token;
        this.view = view;
        // One interactor, built with the token at construction, serves every loadMe call, so a
        // changed token needs a new presenter.
        this.meInteractor = new MeInteractor(this.token);
    }

    @Override
    public void loadMe() {
        meInteractor.request(new MeCallback(this));

    }


}
