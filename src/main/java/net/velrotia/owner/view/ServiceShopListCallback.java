/*
 * Delivers a list of service shops, plus the shared error and lifecycle hooks.
 */
package net.velrotia.owner.view;

import java.util.List;

import net.velrotia.owner.bean.ServiceShop;

public interface ServiceShopListCallback extends BaseCallback, LifecycleCallback {

    void onServiceShopList(List<ServiceShop> list);

}
