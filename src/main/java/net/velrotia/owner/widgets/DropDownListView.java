/*
 * A ListView that adds a load-more footer, started by a tap or automatically, and a pull-down
 * gesture without a header. It installs itself as its own scroll listener and forwards scroll
 * events to any listener set through setOnScrollListener. Bottom loading depends on onBottomStyle,
 * hasMore, bottomLoading and footer visibility. handleClick enters the loading state and calls
 * whichever bottom listener was set last, and onBottomComplete returns to idle through
 * updateFooter. Pull-down records a start y in onTouchEvent and fires the listener once, until
 * onDropDownComplete.
 */
package net.velrotia.owner.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 支持下拉刷新和底部加载更多的列表。
 * <p>
 * 底部：setOnBottomStyle(true) 后列表末尾加一个页脚，点击页脚或（开启自动加载时）滚到最后一行
 * 都会进入加载状态并调用底部监听器；加载结束后调用 onBottomComplete()。没有更多数据时
 * （setHasMore(false)）页脚显示“没有更多了”，或在 setShowFooterWhenNoMore(false) 时隐藏。
 * 调用方把页脚设为 GONE 后不再自动加载。页脚应在 setAdapter 之前开启。
 * <p>
 * 下拉：设置了下拉监听器后，列表在顶部时手指下拉超过 60dp 再抬起即调用监听器，
 * 刷新结束后调用 onDropDownComplete()。不会加表头，行的位置不受影响。
 */
public class DropDownListView extends ListView implements AbsListView.OnScrollListener {

    private static final String TEXT_DEFAULT = "点击加载更多";
    private static final String TEXT_LOADING = "加载中…";
    private static final String TEXT_NO_MORE = "没有更多了";

    private LinearLayout footerLayout;
    private TextView footerText;
    private ProgressBar footerProgress;

    /**
     * Whether the footer is attached; setOnBottomStyle keeps this in step with addFooterView and
     * removeFooterView.
     */
    private boolean onBottomStyle;
    private boolean autoLoadOnBottom;
    private boolean showFooterWhenNoMore;
    /**
     * Starts true, so the footer offers loading before any setHasMore call.
     */
    private boolean hasMore = true;
    /**
     * True from handleClick until onBottomComplete; while it is set, setHasMore and
     * setShowFooterWhenNoMore only store their value and keep the loading text.
     */
    private boolean bottomLoading;
    /**
     * 页脚是否因没有更多数据而被本类隐藏
     */
    private boolean footerHiddenForNoMore;

    /**
     * Only one of the two bottom listeners is kept, because each setter clears the other.
     */
    private View.OnClickListener bottomClickListener;
    private OnBottomListener bottomListener;

    /**
     * While null, onTouchEvent tracks no pull gesture at all.
     */
    private LoadMoreListener dropDownListener;
    /**
     * Blocks further pull-down calls until onDropDownComplete.
     */
    private boolean dropDownLoading;
    /**
     * 按下时列表已在顶部才记录按下的 y，否则为 -1
     */
    private float dropDownStartY = -1;

    /**
     * Receives forwarded scroll events, because this view takes the framework slot for itself.
     */
    private OnScrollListener outerScrollListener;

    public DropDownListView(Context context) {
        super(context);
        init(context);
    }

    public DropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DropDownListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Goes to the superclass because the overridden setOnScrollListener only stores an outer
        // listener and would not register this view.
        super.setOnScrollListener(this);

        int padding = dp(12);
        footerLayout = new LinearLayout(context);
        footerLayout.setOrientation(LinearLayout.HORIZONTAL);
        footerLayout.setGravity(Gravity.CENTER);
        footerLayout.setPadding(padding, padding, padding, padding);

        // Small progress style, hidden until a load starts.
        footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footerProgress.setVisibility(View.GONE);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(dp(16), dp(16));
        progressParams.rightMargin = dp(8);
        footerLayout.addView(footerProgress, progressParams);

        footerText = new TextView(context);
        footerText.setTextColor(Color.GRAY);
        footerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        footerText.setText(TEXT_DEFAULT);
        footerLayout.addView(footerText);

        // The click listener is given this list instance.
        footerLayout.setOnClickListener(new DropDownClickListener(this));
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 12dp at density 1.33 is 15.96, plus 0.5 gives 16.46, which
        // truncates to 16.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 开启或关闭底部页脚
     */
    public void setOnBottomStyle(boolean onBottomStyle) {
        // A repeated value returns early, so the footer is never added twice or removed when it is
        // absent.
        if (this.onBottomStyle == onBottomStyle) {
            return;
        }
        this.onBottomStyle = onBottomStyle;
        if (onBottomStyle) {
            // The footer is added as not selectable, with no data object.
            addFooterView(footerLayout, null, false);
        } else {
            removeFooterView(footerLayout);
        }
    }

    /**
     * 开启后滚到最后一行时自动加载，不必点击页脚
     */
    public void setAutoLoadOnBottom(boolean autoLoadOnBottom) {
        this.autoLoadOnBottom = autoLoadOnBottom;
    }

    /**
     * 没有更多数据时是否仍显示页脚（显示“没有更多了”）
     */
    public void setShowFooterWhenNoMore(boolean showFooterWhenNoMore) {
        this.showFooterWhenNoMore = showFooterWhenNoMore;
        // During a load the footer keeps its loading text; the new value takes effect at
        // onBottomComplete.
        if (!bottomLoading) {
            updateFooter();
        }
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        // Deferred the same way while a load is running.
        if (!bottomLoading) {
            updateFooter();
        }
    }

    public void setOnBottomListener(View.OnClickListener listener) {
        this.bottomClickListener = listener;
        this.bottomListener = null;
    }

    public void setOnBottomListener(OnBottomListener listener) {
        this.bottomListener = listener;
        this.bottomClickListener = null;
    }

    public void setOnDropDownListener(LoadMoreListener listener) {
        this.dropDownListener = listener;
    }

    /**
     * Callers may change its visibility; updateFooter re-shows it only if it hid it itself.
     */
    public LinearLayout getFooterLayout() {
        return footerLayout;
    }

    /**
     * 页脚被点击：不在加载中且还有更多数据时开始底部加载
     */
    void handleClick() {
        // With no footer attached, a load already running or no more data, a tap does nothing, so
        // a double tap starts only one load.
        if (!onBottomStyle || bottomLoading || !hasMore) {
            return;
        }
        // Set before the listener runs, so a listener that calls onBottomComplete synchronously
        // still leaves the list idle afterwards.
        bottomLoading = true;
        footerProgress.setVisibility(View.VISIBLE);
        footerText.setText(TEXT_LOADING);
        // The click listener is checked first, though the setters leave at most one of the two
        // non-null.
        if (bottomClickListener != null) {
            bottomClickListener.onClick(footerLayout);
        } else if (bottomListener != null) {
            bottomListener.onBottom();
        }
    }

    /**
     * 底部加载结束，页脚按 hasMore 显示“点击加载更多”或“没有更多了”
     */
    public void onBottomComplete() {
        // Cleared first, so updateFooter and later taps see the list as idle.
        bottomLoading = false;
        updateFooter();
    }

    /**
     * 下拉刷新结束，之后可以再次下拉
     */
    public void onDropDownComplete() {
        dropDownLoading = false;
    }

    /**
     * 结束下拉和底部加载两种状态
     */
    public void restore() {
        // Runs both completion paths, so the footer text is refreshed even when no bottom load was
        // running.
        onDropDownComplete();
        onBottomComplete();
    }

    /**
     * 只在没有更多且不要求显示时隐藏页脚，不会把调用方隐藏的页脚重新显示出来
     */
    private void updateFooter() {
        // The progress bar hides in every outcome.
        footerProgress.setVisibility(View.GONE);
        if (hasMore) {
            footerText.setText(TEXT_DEFAULT);
        } else {
            footerText.setText(TEXT_NO_MORE);
            // Hides only a visible footer and records that it did, so a footer the caller set to
            // GONE is not taken over.
            if (!showFooterWhenNoMore && footerLayout.getVisibility() == View.VISIBLE) {
                footerLayout.setVisibility(View.GONE);
                footerHiddenForNoMore = true;
            }
        }
        // Re-shows only what this class hid. For example, setHasMore(false) hides the footer and a
        // later setHasMore(true) restores it, while a footer the caller set to GONE stays hidden.
        if ((hasMore || showFooterWhenNoMore) && footerHiddenForNoMore) {
            footerHiddenForNoMore = false;
            footerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // 自己要监听滚动，外部的监听器由这里转发
        this.outerScrollListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Scroll state changes are only forwarded.
        if (outerScrollListener != null) {
            outerScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 页脚可见即表示已滚到最后一行；数据不满一屏或页脚被隐藏时不自动加载
        if (autoLoadOnBottom && onBottomStyle && hasMore && !bottomLoading
                && footerLayout.getVisibility() == View.VISIBLE
                && totalItemCount > visibleItemCount
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // For example, 20 rows plus the footer give totalItemCount 21, and first visible 14
            // with 7 visible gives 21, which triggers a load. Five rows plus the footer all on
            // screen give 6 > 6, which is false. handleClick sets bottomLoading, so later scroll
            // events don't start a second load.
            handleClick();
        }
        if (outerScrollListener != null) {
            // Forwarded after the auto-load check, on every scroll.
            outerScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dropDownListener != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A press below the top stores -1, which disables the pull unless the list
                    // reaches the top during the move.
                    dropDownStartY = isAtTop() ? ev.getY() : -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (dropDownStartY < 0 && isAtTop()) {
                        // A drag that starts mid-list and scrolls up to the top is measured from
                        // the first move seen at the top.
                        dropDownStartY = ev.getY();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Fires only if the list is still at the top on release and the pull exceeds
                    // 60dp; at density 2, dp(60) is 120, so a 121px pull fires and a 120px pull
                    // does not.
                    if (dropDownStartY >= 0 && !dropDownLoading && isAtTop()
                            && ev.getY() - dropDownStartY > dp(60)) {
                        dropDownLoading = true;
                        dropDownListener.onLoadMore();
                    }
                    // Reset on every release, so each gesture starts fresh.
                    dropDownStartY = -1;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture is dropped without firing.
                    dropDownStartY = -1;
                    break;
            }
        }
        // The event always goes on to ListView, so normal scrolling still works; the pull tracking
        // only observes it.
        return super.onTouchEvent(ev);
    }

    private boolean isAtTop() {
        if (getChildCount() == 0) {
            // An empty list counts as being at the top, so pulling works with no rows.
            return true;
        }
        // The first item must be visible and its top must not sit above the top padding; a row
        // scrolled by even one pixel fails.
        return getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop();
    }

    /**
     * 滚到底部或点击页脚时调用
     */
    public interface OnBottomListener {
        void onBottom();
    }

    /**
     * 下拉刷新的监听器。实现 onLoadMore() 或 onLoad() 其中之一即可：
     * 列表调用 onLoadMore()，它默认转给 onLoad()
     */
    public interface LoadMoreListener {
        default void onLoadMore() {
            onLoad();
        }

        /**
         * Empty default, so a listener that overrides neither method does nothing.
         */
        default void onLoad() {
        }
    }
}
