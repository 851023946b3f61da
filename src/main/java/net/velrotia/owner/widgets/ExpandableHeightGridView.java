/*
 * Grid that, once expanded, measures itself against an effectively unbounded AT_MOST height so
 * every row is laid out, then copies that measured height into its layout params. Collapsing puts
 * back the params height saved before the first expanded measure and measures normally again. The
 * nested controller flips the shared expanded flag on each click, and every change goes through
 * setExpanded, which requests a new layout.
 */
package net.velrotia.owner.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * 可展开的网格视图：展开后按全部内容的高度测量，放在 ScrollView 里时所有行一次显示；
 * 未展开时与普通 GridView 相同
 */
public class ExpandableHeightGridView extends GridView {

    /**
     * Package-private so the nested controller can read it when toggling.
     */
    boolean expanded = false;
    /**
     * True while layout params hold a measured height instead of the caller's own, and so
     * collapsedHeight holds the value to restore.
     */
    private boolean heightOverridden = false;
    private int collapsedHeight;

    public ExpandableHeightGridView(Context context) {
        super(context);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Restores only after an expanded measure has replaced the height; collapsing a grid that
        // was never measured expanded leaves its params as given.
        if (!expanded && heightOverridden) {
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params != null) {
                params.height = collapsedHeight;
            }
            heightOverridden = false;
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expanded) {
            // 给出很大的 AT_MOST 高度，网格会测量出全部行的高度
            int expandSpec = MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params != null) {
                // Saved once per expansion, so later expanded measures do not overwrite the
                // original height with an already-expanded one.
                if (!heightOverridden) {
                    collapsedHeight = params.height;
                    heightOverridden = true;
                }
                // Writing into the params makes the parent's next layout pass give the grid its
                // full content height as well.
                params.height = getMeasuredHeight();
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 点击一次切换一次展开状态，由 ExpandableGridClickListener 转来点击
     */
    public static class ExpandableGridController {
        final ExpandableHeightGridView gridView;

        public ExpandableGridController(ExpandableHeightGridView gridView) {
            this.gridView = gridView;
        }

        void handleClick() {
            // Each call inverts the current state, so two clicks return the grid to where it
            // started.
            gridView.setExpanded(!gridView.expanded);
        }
    }
}
