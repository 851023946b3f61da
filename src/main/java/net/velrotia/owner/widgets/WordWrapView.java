/*
 * Places its children left to right and starts a new row when the next child would pass the view's
 * width, showing at most two rows. onMeasure pads each child and measures it at its wanted size,
 * then sets the view's height from the rows reached. onLayout repeats the same row walk over the
 * measured sizes to place each child. Both methods must keep the same wrap rule, or children land
 * outside the measured height.
 */
package net.velrotia.owner.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import net.velrotia.owner.R;

public class WordWrapView extends ViewGroup {

    // left and right padding set on each child
    private final static int horizontalPadding = 3;
    private final static int verticalPadding = 0;

    /**
     * Added to the measure spec's width in onMeasure; at 0 the view takes exactly the offered
     * width.
     */
    private final static int baseOffset = 0;
    // gap between items in a row, also added to each row's height
    private final static int itemSpacing = 10;


    public WordWrapView(Context context) {
        super(context);
    }

    public WordWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WordWrapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int y = 0;
        int row = 1;
        int maxX = r - l;
        final int childCount = getChildCount();
        int selfmeasureWidth = 0;
        int childWidth = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.setBackgroundColor(getResources().getColor(R.color.tips));
            childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            if (i == 0) {
                selfmeasureWidth += childWidth;
            } else {
                selfmeasureWidth += childWidth + itemSpacing;
            }
            // With maxX 100 and three children each 40 wide: the first ends at 40, the second at
            // 40+10+40 = 90, and the third would reach 140, so it restarts at 40 on row 2.
            if (selfmeasureWidth > maxX) {
                //换行
                selfmeasureWidth = 0 + childWidth;
                row++;
            }
            // The bottom edge is row × (itemSpacing + childHeight), so row 1 spans from
            // itemSpacing to itemSpacing + childHeight, which leaves a gap above the first row.
            y = (itemSpacing + childHeight) * row;
            // only the first two rows are shown
            if (row > 2) {
                // The break ends the walk, so later children get no layout call in this pass.
                break;
            }
            if (i == 0) {
                child.layout(selfmeasureWidth - childWidth, y - childHeight, selfmeasureWidth, y);
            } else {
                child.layout(selfmeasureWidth - childWidth, y - childHeight, selfmeasureWidth, y);
            }

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int row = 1;
        int maxX = MeasureSpec.getSize(widthMeasureSpec) + baseOffset;
        int y = 0;
        final int childCount = getChildCount();
        int selfmeasureWidth = 0;
        int childWidth = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (i == 0) {
                child.setPadding(horizontalPadding, 0, horizontalPadding, 0);
            } else {
                child.setPadding(horizontalPadding, 0, horizontalPadding, 0);
            }
            // measure(0, 0) passes an UNSPECIFIED spec of size 0, so each child reports its wanted
            // size with padding included.
            child.measure(0, 0);
            childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Like onLayout, no itemSpacing before the first child and only the first two rows count.
            int nextWidth = selfmeasureWidth + childWidth + (i == 0 ? 0 : itemSpacing);
            if (nextWidth > maxX) {
                //换行
                row++;
                selfmeasureWidth = childWidth;
            } else {
                selfmeasureWidth = nextWidth;
            }
            if (row <= 2) {
                // The height is recomputed from the current child, so it ends up as the row count
                // times the height of the last child that falls in the first two rows; with no
                // children it stays 0.
                y = row * (childHeight + itemSpacing);
            }
        }

        // The width is always maxX whatever the spec's mode, so the view fills the offered width
        // even under wrap_content.
        setMeasuredDimension(maxX, y);
    }
}
