package net.velrotia.owner.presenter;

import net.velrotia.owner.model.OrderNoCommentInteractor;
import net.velrotia.owner.model.RestInteractor;
import net.velrotia.owner.view.ServiceOrderListCallback;

/**
 * 待评价交易Presenter
 */
public class OrderNoCommentPresenter implements PagedContract {

    private RestInteractor interactor;

    private String orderId;

    ServiceOrderListCallback view;

    public OrderNoCommentPresenter(String orderId, ServiceOrderListCallback view) {
        this.orderId = orderId;
        this.view = view;
    }

    @Override
    public void loadPage(int page) {
        // Each call builds a new interactor for that page and replaces the old reference, so
        // cancel stops only the latest request.
        interactor = new OrderNoCommentInteractor(orderId, page);
        interactor.request(new OrderNoCommentCallback(this));
    }

    @Override
    public void cancel() {
        // The interactor stays null until loadPage has run once.
        if (interactor != null) {
            interactor.cancelRequest();
        }
    }
}
