/*
 * Contract between a paged list and its loader: the container detects the bottom and calls the
 * handler, and the loader reports each page back through loadMoreFinish or loadMoreError.
 */
package net.velrotia.owner.widgets.loadmore;

/**
 * 可加载更多的列表容器
 */
public interface LoadMoreContainer {

    void setLoadMoreHandler(LoadMoreHandler handler);

    /**
     * 一页加载完成。emptyResult 表示这一页没有数据，hasMore 表示还有下一页
     */
    void loadMoreFinish(boolean emptyResult, boolean hasMore);

    /**
     * 一页加载失败，页脚显示 errorMessage，点击页脚重试
     */
    void loadMoreError(int errorCode, String errorMessage);
}
