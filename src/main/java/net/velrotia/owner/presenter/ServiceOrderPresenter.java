/*
 * Requests service orders for an owner from a given start value. Each setCount call builds a new
 * ServiceOrderInteractor from start and the owner id and replaces the stored one. reset cancels
 * only the latest request and does nothing before the first setCount.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.RestInteractor;
import net.velrotia.owner.model.ServiceOrderInteractor;
import net.velrotia.owner.view.ServiceOrdersCallback;

/**
 * 服务订单Presenter
 */
public class ServiceOrderPresenter implements CounterContract {

    private RestInteractor interactor;

    private String ownerId;

    ServiceOrdersCallback view;

    public ServiceOrderPresenter(String ownerId, ServiceOrdersCallback view) {
        this.ownerId = ownerId;
        this.view = view;
    }

    @Override
    public void setCount(int start) {
        interactor = new ServiceOrderInteractor(start, ownerId);
        interactor.request(new ServiceOrderCallback(this));
    }

    @Override
    public void reset() {
        if (interactor != null) {
            interactor.cancelRequest();
        }
    }
}
