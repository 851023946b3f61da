/*
 * A DrawerLayout that always measures itself at exactly the size its parent offers.
 */
package net.velrotia.owner.widgets;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;

/**
 * 抽屉总是和父控件一样大小
 */
public class MatchParentDrawerLayout extends DrawerLayout {
    public MatchParentDrawerLayout(Context context) {
        super(context);
    }

    public MatchParentDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchParentDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // DrawerLayout rejects specs that are not EXACTLY. Keeping the parent's sizes and forcing
        // that mode turns an at-most spec into an exact one, so an AT_MOST 1080 width becomes
        // EXACTLY 1080.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
