package net.velrotia.owner.presenter;

import net.velrotia.owner.model.AlbumInteractor;
import net.velrotia.owner.model.RestInteractor;
import net.velrotia.owner.view.ImageCallback;

public class AlbumPresenter implements AlbumContract {
    private String token;
    ImageCallback view;
    private RestInteractor albumInteractor;

    public AlbumPresenter(String token, ImageCallback view) {
        this.token = token;
        this.view = view;
        // One interactor, built with the token at construction, is reused by every loadAlbum call.
        this.albumInteractor = new AlbumInteractor(this.token);
    }

    @Override
    public void loadAlbum() {
        albumInteractor.request(new AlbumCallback(this));

    }


}
