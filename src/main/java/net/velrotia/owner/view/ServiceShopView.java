/*
 * Extends nothing and declares its own hooks for a shop list: shop delivery, refresh and empty
 * signals, and load start and finish. It also has error and message hooks, with varargs variants
 * that carry extra values alongside.
 */
package net.velrotia.owner.view;

import java.util.List;

import net.velrotia.owner.bean.ServiceShop;

public interface ServiceShopView {

    void onArgs(Object... args);

    void onMessageWithArgs(String message, Object... args);

    void onError(int error, Exception e);

    void onErrorWithArgs(int error, Exception e, Object... args);

    void onMessage(String message);

    void onLoadStart();

    void onFinish();

    void onRefresh();

    void onEmpty();

    void onServiceShops(List<ServiceShop> shops);
}
