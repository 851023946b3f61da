/*
 * Relays the shop detail load started by ServiceShopDetailPresenter.start to that presenter's
 * view. Its progress goes to detail-specific methods such as onDetailStart and onDetailError, kept
 * apart from the methods the favorite callbacks use. On success only the shop from the reply is
 * passed on.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.ServiceShopDetailVO;

/**
 * 服务门店详情回调处理。
 */
class ServiceShopDetailCallback implements ModelCallback<ServiceShopDetailVO.Data> {

    // 持接外部类引用
    final ServiceShopDetailPresenter outer;

    ServiceShopDetailCallback(ServiceShopDetailPresenter outer) {
        this.outer = outer;
    }

    /**
     * A null data throws here before onShopDetail runs.
     */
    public void handleShopDetail(ServiceShopDetailVO.Data data, Object... args) {
        outer.view.onShopDetail(data.getShop());
    }

    @Override
    public void onSuccess(ServiceShopDetailVO.Data data, Object... args) {
        handleShopDetail(data, args);
    }

    @Override
    public void onStart() {
        outer.view.onDetailStart();
    }

    @Override
    public void onException(int what, Exception exception, Object... args) {
        outer.view.onDetailError(what, exception);
    }

    @Override
    public void onFailure(String message, Object... args) {
        outer.view.onDetailMessage(message);
    }

    @Override
    public void onFinish(Object... args) {
        outer.view.onDetailFinish();
    }
}
