/*
 * Carries an order's new status code, status name and order id, all as strings.
 */
package net.velrotia.owner.event;

/**
 * 推送来的订单状态变化。type 是订单消息的种类，例如 "serviceOrderCreate"；
 * status 和 content 由构造方法之外的代码赋值，没有赋值时为 null
 */
public class OrderStatusChangedEvent {
    public String statusCode;
    public String statusName;
    public String orderId;
    public String type;
    public String status;
    public String content;

    /**
     * Only three fields are set here, so type, status and content start out null.
     */
    public OrderStatusChangedEvent(String statusCode, String statusName, String orderId) {
        this.statusCode = statusCode;
        this.statusName = statusName;
        this.orderId = orderId;
    }
}
