package net.velrotia.owner.presenter;

/**
 * 发布需求页面的数据加载
 */
public interface DemandPresenter {

    /**
     * 开始加载
     */
    void load();
}
