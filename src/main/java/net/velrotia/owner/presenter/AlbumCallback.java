package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.AlbumVO;

/**
 * 店铺相册回调处理。
 */
class AlbumCallback implements ModelCallback<AlbumVO.Data> {

    // 持接外部类引用
    final AlbumPresenter outer;

    AlbumCallback(AlbumPresenter outer) {
        this.outer = outer;
    }

    public void handleAlbum(AlbumVO.Data data, Object... args) {
        // The shop and owner from the same reply go to the view together. A null data throws here
        // before onImages runs.
        outer.view.onImages(data.getShop(), data.getOwner());
    }

    @Override
    public void onSuccess(AlbumVO.Data data, Object... args) {
        handleAlbum(data, args);
    }

    @Override
    public void onStart() {
        // Besides onAlbum, AlbumPresenter's view must offer onStart, onError, onMessage and
        // onFinish.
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
