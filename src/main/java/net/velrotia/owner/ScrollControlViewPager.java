/*
 * A ViewPager whose scrolling can be switched off. setScanScroll sets a flag that scrollTo checks
 * before scrolling. Scrolling starts enabled.
 */
package net.velrotia.owner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class ScrollControlViewPager extends ViewPager{

    private boolean scrollEnabled  = true;



    public ScrollControlViewPager(Context context){
        super(context);
    }

    public ScrollControlViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    /**
     * Takes effect on the next scrollTo call. The current offset is not changed.
     */
    public void setScanScroll(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    // Scrolling is ignored while disabled
    @Override
    public void scrollTo(int x, int y) {
        if (scrollEnabled)
            super.scrollTo(x, y);
    }
}
