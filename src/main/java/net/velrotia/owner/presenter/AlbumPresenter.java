package net.velrotia.owner.presenter;

import net.velrotia.owner.model.AlbumInteractor;
import net.velrotia.owner.model.RestInteractor;
import net.velrotia.owner.view.ImageCallback;

public class AlbumPresenter implements AlbumContract {
    private String serviceShopId;
    ImageCallback view;
    private RestInteractor albumInteractor;

    public AlbumPresenter(String serviceShopId, ImageCallback view) {
        this.serviceShopId = serviceShopId;
        this.view = view;
        // One interactor, built with the shop id at construction, is reused by every loadAlbum
        // call.
        this.albumInteractor = new AlbumInteractor(this.serviceShopId);
    }

    @Override
    public void loadAlbum() {
        albumInteractor.request(new AlbumCallback(this));

    }


}
