/*
 * Delivers a shop info list and, in a separate call, a shop count, plus the shared hooks.
 */
package net.velrotia.owner.view;

import java.util.List;

import net.velrotia.owner.bean.ShopInfo;

public interface ShopInfoCallback extends BaseCallback, LifecycleCallback {

    void onShopInfos(List<ShopInfo> result);

    void onShopCount(int count);

}
