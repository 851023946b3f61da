/*
 * Delivers one service order, plus the shared error, message and lifecycle hooks.
 */
package net.velrotia.owner.view;

import net.velrotia.owner.bean.ServiceOrder;

public interface ServiceOrderCallback extends BaseCallback, LifecycleCallback {

    void onServiceOrder(ServiceOrder order);

}
