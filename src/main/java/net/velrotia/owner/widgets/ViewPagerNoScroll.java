/*
 * Both touch hooks return false, so the pager neither takes a swipe from its pages nor handles one
 * itself; the gesture goes to the page children and pages change only by code.
 */
package net.velrotia.owner.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能用手指滑动翻页的 ViewPager，只能通过 setCurrentItem 切换页面；
 * 页面里的子视图照常接收触摸事件
 */
public class ViewPagerNoScroll extends ViewPager {

    public ViewPagerNoScroll(Context context) {
        super(context);
    }

    public ViewPagerNoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting means children see the whole gesture, including horizontal moves.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
