package net.velrotia.owner.event;

/**
 * 技师订单状态有变化，收到后重新加载订单；不带任何数据
 */
public class OrderStatusEvent { }
