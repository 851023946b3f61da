/*
 * Receives the container that detected the bottom, so the result can be reported back to it.
 */
package net.velrotia.owner.widgets.loadmore;

/**
 * 列表滚到底部需要加载下一页时调用
 */
public interface LoadMoreHandler {
    void onLoadMore(LoadMoreContainer loadMoreContainer);
}
