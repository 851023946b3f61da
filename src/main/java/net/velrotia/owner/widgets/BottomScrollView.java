/*
 * After each scroll change, checks whether the bottom edge of the single child is in view. Only
 * changes of that state are reported to the one listener, and atBottom remembers the last reported
 * state.
 */
package net.velrotia.owner.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 滚到底部时通知监听器的 ScrollView。到达底部时报告一次 true，离开底部时报告一次 false，
 * 停在底部继续滚动不会重复报告
 */
public class BottomScrollView extends ScrollView {

    private ScrollToBottomListener listener;
    /**
     * Starts false, so the first report is always true, on reaching the bottom.
     */
    private boolean atBottom;

    public BottomScrollView(Context context) {
        super(context);
    }

    public BottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollToBottomLintener(ScrollToBottomListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View content = getChildAt(0);
        // Without a child there is no content height to compare, so nothing is reported.
        if (content == null) {
            return;
        }
        // 例如内容高 2000、视图高 800 时，滚动到 1200 即为底部
        boolean bottom = t > 0 && t + getHeight() >= content.getMeasuredHeight();
        // t > 0 rules out offset 0, so content shorter than the view never counts as the bottom.
        if (bottom != atBottom) {
            atBottom = bottom;
            if (listener != null) {
                listener.onScrolledToBottom(bottom);
            }
        }
    }

    public interface ScrollToBottomListener {
        void onScrolledToBottom(boolean atBottom);
    }
}
