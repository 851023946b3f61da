/*
 * Delivers a list of service orders with a back flag, plus the shared error and lifecycle hooks.
 */
package net.velrotia.owner.view;

import java.util.List;

import net.velrotia.owner.bean.ServiceOrder;

public interface ServiceOrdersCallback extends BaseCallback, LifecycleCallback {

    void onServiceOrders(List<ServiceOrder> orders, boolean back);

}
