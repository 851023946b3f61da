/*
 * Each request has its own start, error, message and finish methods, so the screen can tell them
 * apart. Results arrive through onShopDetail, onAddFavorite and onRemoveFavorite.
 */
package net.velrotia.owner.view;

import net.velrotia.owner.bean.ServiceShop;

/**
 * 商家详情视图：加载详情、收藏、取消收藏三个请求各自报告进度。
 * onStart/onError/onMessage/onFinish 属于收藏请求。
 */
public interface ServiceShopDetailView extends BaseCallback, LifecycleCallback {

    void onShopDetail(ServiceShop shop);

    void onDetailStart();

    void onDetailError(int error, Exception e);

    void onDetailMessage(String message);

    void onDetailFinish();

    void onAddFavorite();

    void onRemoveFavorite();

    void onRemoveFavoriteStart();

    void onRemoveFavoriteError(int error, Exception e);

    void onRemoveFavoriteMessage(String message);

    void onRemoveFavoriteFinish();
}
