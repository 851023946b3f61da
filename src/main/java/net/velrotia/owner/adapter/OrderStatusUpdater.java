/*
 * Posted by OrderStatusTask to the adapter's Handler once a matching order is found. It writes the
 * event's status code and name onto that order, then asks the adapter to redraw.
 */
package net.velrotia.owner.adapter;

import net.velrotia.owner.bean.ServiceOrder;

class OrderStatusUpdater implements Runnable {
    final ServiceOrderAdapter.OrderStatusTask task;
    final ServiceOrder order;

    OrderStatusUpdater(ServiceOrderAdapter.OrderStatusTask task, ServiceOrder order) {
        this.task = task;
        this.order = order;
    }

    @Override
    public void run() {
        order.setReviewed(order.isReviewed());
        order.setOrderStatusCode(task.event.statusCode);
        order.setOrderStatusName(task.event.statusName);
        task.adapter.notifyDataSetChanged();
    }
}
