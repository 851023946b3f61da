/*
 * Drives every request for one order, identified by the order and owner ids fixed at construction.
 * The order detail uses one interactor made once and reused, so loadDetail and cancelLoad act on
 * the same request. Each other action builds a new interactor per call. Detail results go to the
 * constructor's view. The actions report to the view passed with each call: pay, confirm and
 * applyStop keep it in payView, and the other actions hand it straight to their callback.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ApplyForStopServiceInteractor;
import net.velrotia.owner.model.CancelOrderInteractor;
import net.velrotia.owner.model.CancelServiceInteractor;
import net.velrotia.owner.model.CompleteOrderInteractor;
import net.velrotia.owner.model.ConfirmOrderInteractor;
import net.velrotia.owner.model.GetCheckFeeInteractor;
import net.velrotia.owner.model.GetPayArgsInteractor;
import net.velrotia.owner.model.OrderDetailInteractor;
import net.velrotia.owner.model.PayOrderInteractor;
import net.velrotia.owner.model.RestInteractor;
import net.velrotia.owner.model.SelectPayTypeOrderInteractor;
import net.velrotia.owner.view.ServiceOrderCallback;
import net.velrotia.owner.view.StringPairCallback;
import net.velrotia.owner.view.TextCallback;
import net.velrotia.owner.view.ValueCallback;

public class OrderPresenter implements OrderContract {
    private String orderId;

    private String ownerId;

    private GetPayArgsInteractor payArgsInteractor;
    private GetCheckFeeInteractor checkFeeInteractor;

    private CancelOrderInteractor cancelOrderInteractor;

    /**
     * Built once in the constructor from orderId alone and never reassigned, so cancelLoad always
     * reaches the detail request.
     */
    private RestInteractor orderDetailInteractor;

    ServiceOrderCallback view;
    /**
     * pay, confirm and applyStop each set this just before their request starts, so the latest of
     * those calls decides which view is held. Those three callbacks receive only the presenter,
     * not the view.
     */
    StringPairCallback payView;

    public OrderPresenter(String orderId, String ownerId, ServiceOrderCallback view) {
        this.orderId = orderId;
        this.ownerId = ownerId;
        this.orderDetailInteractor = new OrderDetailInteractor(orderId);
        this.view = view;
    }

    @Override
    public void loadDetail() {
        orderDetailInteractor.request(new OrderDetailCallback(this));
    }

    @Override
    public void cancelLoad() {
        // Cancels only the detail request; the action requests are not cancelled by this call.
        orderDetailInteractor.cancelRequest();
    }

    @Override
    public void pay(StringPairCallback view) {
        this.payView = view;
        new PayOrderInteractor(orderId, ownerId).request(new PayOrderCallback(this));
    }

    @Override
    public void confirm(StringPairCallback view) {
        this.payView = view;
        new ConfirmOrderInteractor(orderId, ownerId).request(new ConfirmOrderCallback(this));
    }

    @Override
    public void applyStop(StringPairCallback view) {
        this.payView = view;
        new ApplyForStopServiceInteractor(orderId, ownerId).request(new ApplyStopServiceCallback(this));
    }

    @Override
    public void cancelService(StringPairCallback view) {
        // Unlike pay, the view goes straight to the callback, and payView is left unchanged.
        new CancelServiceInteractor(orderId, ownerId).request(new CancelServiceCallback(this, view));
    }

    @Override
    public void cancelOrder(StringPairCallback view) {
        cancelOrderInteractor = new CancelOrderInteractor(orderId, ownerId);
        cancelOrderInteractor.request(new CancelOrderCallback(this, view));

    }

    @Override
    public void checkFee(TextCallback view) {
        checkFeeInteractor = new GetCheckFeeInteractor(orderId);
        checkFeeInteractor.request(new StringResultCallback(this, view));
    }

    @Override
    public void selectPayType(StringPairCallback view, String payWay) {
        // The result goes to SelectPayTypeCallback together with the supplied view.
        new SelectPayTypeOrderInteractor(orderId, ownerId, payWay).request(new SelectPayTypeCallback(this, view));
    }

    @Override
    public void completeOrder(String balanceCutted, String orderWay, String score, StringPairCallback view) {
        // The constructor's argument order differs from this method's parameters: balanceCutted
        // moves from first to last.
        new CompleteOrderInteractor(orderId, ownerId, orderWay, score, balanceCutted).request(new CompleteOrderCallback(this, view));
    }

    @Override
    public void loadPayArgs(String payType, String membershipCardId, String isUsingBalance, String payPoint, ValueCallback view) {
        payArgsInteractor = new GetPayArgsInteractor(payType, membershipCardId, isUsingBalance, payPoint);
        payArgsInteractor.request(new GetPayArgsCallback(this, view));
    }

}
