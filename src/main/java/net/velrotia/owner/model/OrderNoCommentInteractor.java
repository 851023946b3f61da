/*
 * Loads one page of an owner's service orders that have not been reviewed. The owner id and page
 * number are both fixed at construction and placed in the URL, and the parsed OrderNoCommentVO is
 * forwarded to modelCallback as data, a failure message or an exception.
 */
package net.velrotia.owner.model;

import net.velrotia.owner.model.vo.OrderNoCommentVO;

/**
 * Description: 获取未评价订单列表
 */

public class OrderNoCommentInteractor extends AbsNetworkInteractor<OrderNoCommentVO> {
    private static final String REQUEST_FLAG = OrderNoCommentInteractor.class.getSimpleName();

    private String ownerId;
    /**
     * There is no setter and no default value, so requesting a different page needs a new
     * instance.
     */
    private int pageNum;

    public OrderNoCommentInteractor(String ownerId, int pageNum) {
        this.ownerId = ownerId;
        this.pageNum = pageNum;
    }

    @Override
    String getUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append("https://api.owner-app.example")
                .append("/owner")
                .append("/")
                .append(ownerId)
                .append("/notReviewedServiceOrders")
                .append(".jhtml?")

                .append("pageNo=")
                .append(pageNum);

        return sb.toString();
    }

    @Override
    Class getClazz() {
        return OrderNoCommentVO.class;
    }

    @Override
    Object getRequestFlag() {
        return REQUEST_FLAG;
    }

    @Override
    public void onStart() {
        modelCallback.onStart();
    }

    @Override
    public void onSuccess(OrderNoCommentVO orderNoCommentVO) {
        // A set success flag forwards getData, an unset flag forwards the server message to
        // onFailure, and a null object becomes onException with reason -1.
        if (orderNoCommentVO != null) {
            if (orderNoCommentVO.isSuccess()) {
                modelCallback.onSuccess(orderNoCommentVO.getData());
            } else {

                modelCallback.onFailure(orderNoCommentVO.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("orderNoCommentVO为空"));
        }
    }

    @Override
    public void onFailure(int status, Exception exception) {
        modelCallback.onException(status, exception);
    }

    @Override
    public void onFinish(Object... args) {
        modelCallback.onFinish(args);
    }
}
