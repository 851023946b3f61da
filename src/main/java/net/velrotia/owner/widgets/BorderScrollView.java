/*
 * A ScrollView that reports when scrolling reaches its top or bottom edge, plus three nested views
 * that change how they are measured. Each scroll change runs the edge check, which compares the
 * first child's measured height with the current scroll offset and calls the registered listener.
 * The nested drawer layout turns every incoming measure spec into an exact one. The list and grid
 * are measured against a very large at-most height, so they report the full height of their
 * content. The grid also drops move events, so it never scrolls on its own.
 */
package net.velrotia.owner.widgets;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;

public class BorderScrollView extends ScrollView {

    public BorderScrollView(Context context) {
        super(context);
    }

    public BorderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BorderScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Receives the edge callbacks; while it is null, scrolling reports nothing.
     */
    private OnBorderListener listener;
    /**
     * First child, captured once when a non-null listener is set; if no child exists at that
     * moment it stays null, and only the top check can fire.
     */
    private View contentView;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after the base class has applied the new offset, so getScrollY() inside the check
        // already returns the new value.
        checkBorder();
    }

    public void setOnBorderListener(OnBorderListener listener) {
        this.listener = listener;
        if (listener != null) {
            if (contentView == null) {
                contentView = getChildAt(0);
            }
        }
    }

    /**
     * The bottom test comes first. With 2000 px of content, an 800 px viewport and scrollY 1200,
     * 2000 <= 1200 + 800, so onBottom fires. Content shorter than the viewport fires onBottom even
     * at scrollY 0, never onTop. Callbacks repeat on every scroll change for as long as the
     * condition holds.
     */
    private void checkBorder() {
        if (contentView != null && contentView.getMeasuredHeight() <= getScrollY() + getHeight()) {
            if (listener != null) {
                listener.onBottom();
            }
        } else if (getScrollY() == 0) {
            if (listener != null) {
                listener.onTop();
            }
        }
    }

    public interface OnBorderListener {
        void onTop();

        void onBottom();
    }

    /**
     * 以父布局给出的尺寸精确测量抽屉布局
     */
    public static class ExactSizeDrawerLayout extends DrawerLayout {
        public ExactSizeDrawerLayout(Context context) {
            super(context);
        }

        public ExactSizeDrawerLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public ExactSizeDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // DrawerLayout rejects measure specs that are not EXACTLY, so the sizes given by the
            // parent are kept and only the mode is forced.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 高度随内容展开的列表视图
     */
    public static class WrapContentListView extends ListView {
        public WrapContentListView(Context context) {
            super(context);
        }

        public WrapContentListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public WrapContentListView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);

        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Integer.MAX_VALUE >> 2 still fits in the size bits of a measure spec; with AT_MOST
            // the list measures every row, and its height becomes their sum instead of one screen.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                    Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        }
    }

    /**
     * 高度自包含的网格视图
     */
    public static class WrapContentGridView extends GridView {
        public WrapContentGridView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public WrapContentGridView(Context context) {
            super(context);
        }

        public WrapContentGridView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // (1 << 24) - 1 is 16777215 px, a limit no real content reaches, so the grid measures
            // all of its rows.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((1 << 24) - 1, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            ViewGroup.LayoutParams params = getLayoutParams();
            // Writes the full measured height into the layout params, so the parent lays the grid
            // out at that height.
            params.height = getMeasuredHeight();
        }

        // 吞掉滑动事件, 网格自身不滚动
        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            // ACTION_MOVE is reported as handled without reaching the grid, while down and up
            // still pass through, so item taps work but the grid never scrolls.
            return event.getAction() == MotionEvent.ACTION_MOVE || super.dispatchTouchEvent(event);
        }
    }
}
