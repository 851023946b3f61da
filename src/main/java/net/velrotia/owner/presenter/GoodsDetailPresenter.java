/*
 * Loads one goods item's detail while selected. The interactor is built once for the constructor's
 * goodsId, so repeated select calls reuse it. Deselect cancels its request.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.GetGoodsDetailInteractor;
import net.velrotia.owner.view.GoodsDetailCallback;

public class GoodsDetailPresenter implements Selectable {
    private String goodsId;

    private GetGoodsDetailInteractor detailInteractor;

    GoodsDetailCallback view;

    public GoodsDetailPresenter(String goodsId, GoodsDetailCallback view) {
        this.goodsId = goodsId;
        this.view = view;
        detailInteractor = new GetGoodsDetailInteractor(goodsId);
    }

    @Override
    public void select() {
        // Fully qualified because the imported view interface has the same simple name,
        // GoodsDetailCallback.
        detailInteractor.request(new net.velrotia.owner.presenter.GoodsDetailCallback(this));
    }

    @Override
    public void deselect() {
        if (detailInteractor != null) {
            detailInteractor.cancelRequest();
        }
    }
}
