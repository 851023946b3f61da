/*
 * Finds its first ListView child once and puts a scroll listener on it; whenever the last row is
 * visible, onReachBottom starts loadMore if no error is pending, more pages remain and the list
 * has data. loadMore sets the loading flag, shows the footer text and calls the handler. That flag
 * blocks repeat calls from later scroll events until loadMoreFinish or loadMoreError clears it. An
 * error stops automatic loading and makes a footer click the only way to retry.
 */
package net.velrotia.owner.widgets.loadmore;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 包着一个 ListView 的容器，列表滚到最后一行时调用 LoadMoreHandler 加载下一页。
 * 列表是容器里的第一个 ListView 子视图。useDefaultFooter() 给列表加上文字页脚，
 * 显示“加载中”“没有更多了”或错误信息；出错后点击页脚重试
 */
public class LoadMoreListViewContainer extends LinearLayout implements LoadMoreContainer {

    /**
     * Set lazily by findListView, from onFinishInflate or useDefaultFooter, whichever runs first.
     */
    private ListView listView;
    private TextView footerView;
    private LoadMoreHandler handler;

    /**
     * True from the handler call until the page reports finish or error.
     */
    private boolean loading;
    /**
     * Starts true so the first time the bottom is reached a page can load.
     */
    private boolean hasMore = true;
    private boolean error;

    public LoadMoreListViewContainer(Context context) {
        super(context);
    }

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation, so this is the earliest point the list can be found
        // and its scroll listener installed.
        findListView();
    }

    /**
     * 给列表加上默认的文字页脚；应在列表 setAdapter 之前调用，重复调用只加一次
     */
    public void useDefaultFooter() {
        // Does nothing when a footer already exists or no ListView child is present.
        if (footerView != null || findListView() == null) {
            return;
        }
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        footerView = new TextView(getContext());
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(padding, padding, padding, padding);
        footerView.setTextColor(Color.GRAY);
        footerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        footerView.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Hidden until a load starts, finishes without more pages, or fails.
        footerView.setVisibility(View.GONE);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks while the footer shows loading or no-more text are ignored.
                if (error) {
                    loadMore();
                }
            }
        });
        // Added with no data object and as not selectable, so the list does not treat it as one of
        // its items.
        listView.addFooterView(footerView, null, false);
    }

    /**
     * 与 useDefaultFooter() 相同
     */
    public void initFooter() {
        useDefaultFooter();
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler handler) {
        this.handler = handler;
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        // Clearing both flags lets the next bottom reached load again when hasMore is true.
        loading = false;
        error = false;
        this.hasMore = hasMore;
        if (footerView != null) {
            if (hasMore) {
                footerView.setVisibility(View.GONE);
            } else {
                // 一条数据都没有时不显示“没有更多了”
                footerView.setText("没有更多了");
                // Empty page, no more pages and no rows in the list hides the footer; an empty
                // last page after earlier pages still shows it.
                footerView.setVisibility(emptyResult && isListEmpty() ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void loadMoreError(int errorCode, String errorMessage) {
        loading = false;
        // hasMore is left as it was; with error set, scrolling to the bottom no longer loads until
        // the footer is clicked.
        error = true;
        if (footerView != null) {
            footerView.setText(errorMessage + "，点击重试");
            footerView.setVisibility(View.VISIBLE);
        }
    }

    private ListView findListView() {
        if (listView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof ListView) {
                    listView = (ListView) child;
                    listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(AbsListView view, int scrollState) {
                        }

                        @Override
                        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                            // With first 10, visible 8 and total 18, 18 >= 18 counts as the
                            // bottom. This fires on every scroll callback while the last row is
                            // visible, and at once when the list is shorter than the screen, so
                            // onReachBottom and loadMore must filter repeats.
                            if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                                onReachBottom();
                            }
                        }
                    });
                    break;
                }
            }
        }
        return listView;
    }

    private boolean isListEmpty() {
        // ListView's count includes headers and footers, so this leaves the data rows; with no
        // adapter the count is 0 and the list is empty.
        return listView.getCount() - listView.getHeaderViewsCount() - listView.getFooterViewsCount() <= 0;
    }

    /**
     * 列表还没有数据（第一页在加载）时不加载；出错后不自动重试，要等用户点击页脚
     */
    private void onReachBottom() {
        if (!error && hasMore && !isListEmpty()) {
            loadMore();
        }
    }

    private void loadMore() {
        // Without a handler nothing changes, not even the footer text.
        if (loading || handler == null) {
            return;
        }
        loading = true;
        // Cleared here so that a retry from the footer shows loading instead of the old error.
        error = false;
        if (footerView != null) {
            footerView.setText("加载中…");
            footerView.setVisibility(View.VISIBLE);
        }
        // The flags are set before the call, so a handler that calls loadMoreFinish or
        // loadMoreError at once still leaves the final state correct.
        handler.onLoadMore(this);
    }
}
