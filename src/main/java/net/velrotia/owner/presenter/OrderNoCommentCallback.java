/*
 * Delivers one page requested by OrderNoCommentPresenter.loadPage to that presenter's view. The
 * list and the next-page flag from the same reply reach onServiceOrderList in one call. Start,
 * error, message and finish go to the view's matching methods.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.OrderNoCommentVO;

/**
 * 待评价交易回调处理。
 */
class OrderNoCommentCallback implements ModelCallback<OrderNoCommentVO.Data> {

    // 持接外部类引用
    final OrderNoCommentPresenter outer;

    OrderNoCommentCallback(OrderNoCommentPresenter outer) {
        this.outer = outer;
    }

    /**
     * A null data throws here before the view receives the page.
     */
    public void handleOrderNoComment(OrderNoCommentVO.Data data, Object... args) {
        outer.view.onServiceOrderList(data.getOrderOfNotReviewList(), data.isNextPage());
    }

    @Override
    public void onSuccess(OrderNoCommentVO.Data data, Object... args) {
        handleOrderNoComment(data, args);
    }

    @Override
    public void onStart() {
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
