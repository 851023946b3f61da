/*
 * Carries an order's status code, status name and id as strings, plus two flags.
 */
package net.velrotia.owner.event;

/**
 * 本机操作（支付、确认、取消、评价等）后订单状态的变化。
 * reviewed 与 commented 初始为 false，由发布者按需置为 true
 */
public class OrderStatusNativeEvent {
    public String statusCode;
    public String statusName;
    public String orderId;
    public boolean reviewed;
    public boolean commented;

    /**
     * Sets only the three strings, and both flags stay false until assigned.
     */
    public OrderStatusNativeEvent(String statusCode, String statusName, String orderId) {
        this.statusCode = statusCode;
        this.statusName = statusName;
        this.orderId = orderId;
    }
}
