package net.velrotia.owner.presenter;

/**
 * 修车币明细的加载
 */
public interface CoinPresenter {

    /**
     * 加载第 page 页(从 1 开始)的修车币明细
     */
    void loadCoins(int page);
}
