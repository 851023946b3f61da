/*
 * Adds shop-list hooks to the shared ones: a load failure separate from onError, loading and clear
 * signals, shop and category lists, and a tip string.
 */
package net.velrotia.owner.view;

import java.util.List;

import net.velrotia.owner.bean.ServiceCategory;
import net.velrotia.owner.bean.ServiceShop;

public interface ServiceShopCallback extends BaseCallback, LifecycleCallback {

    void onLoadFailed(int error, Exception e);

    void onLoading();

    void onClear();

    void onServiceShops(List<ServiceShop> shops);

    void onServiceCategories(List<ServiceCategory> categories);

    void onTip(String tip);
}
