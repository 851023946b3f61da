package net.velrotia.owner.view;

import net.velrotia.owner.bean.XiucheCoin;

/**
 * 修车币明细视图
 */
public interface CoinView {

    /**
     * 一页修车币明细已加载
     *
     * @param coin     修车币汇总及本页明细
     * @param loadMore 是否为第一页之后的页
     */
    void onCoinsLoaded(XiucheCoin coin, boolean loadMore);

    void onLoadError(int errorCode, Exception e);

    void onLoadFailed(String errorMsg);

    void showLoading();

    void hideLoading();
}
