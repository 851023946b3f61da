/*
 * A ScrollView that reports its vertical offset to one listener on each touch event. On finger
 * release it also sends ScrollHandler a message delayed by 5 ms. scrollY holds the last offset
 * seen and is shared with that handler.
 */
package net.velrotia.owner.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 报告滚动位置的 ScrollView。手指拖动时每个触摸事件报告一次；
 * 抬手后由 ScrollHandler 每 5 毫秒查询一次，直到惯性滚动停下
 */
public class CommonScrollView extends ScrollView {

    /**
     * 上一次查询到的滚动位置，ScrollHandler 用它判断滚动是否已停
     */
    int scrollY;
    OnScrollListener scrollListener;
    /**
     * The handler is given this view, so it can read scrollY and scrollListener.
     */
    final Handler handler = new ScrollHandler(this);

    public CommonScrollView(Context context) {
        super(context);
    }

    public CommonScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Recorded before the listener call, so the handler compares later positions against the
        // latest touch.
        scrollY = getScrollY();
        if (scrollListener != null) {
            // Reported on every touch action, including the first press, so the same offset can be
            // reported more than once.
            scrollListener.onScroll(scrollY);
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Only a release queues a message; during a drag the touch events themselves produce
            // the reports.
            handler.sendMessageDelayed(handler.obtainMessage(), 5);
        }
        return super.onTouchEvent(ev);
    }

    public interface OnScrollListener {
        /**
         * scrollY 为当前的纵向滚动距离，单位像素
         */
        void onScroll(int scrollY);
    }
}
