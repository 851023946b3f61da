/* Stand-in for Trinea's AutoScrollViewPager (cn.trinea.android.view.autoscrollviewpager): a support-library ViewPager that turns to the next page on a Handler while started. */
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 自动翻页的 ViewPager：startAutoScroll 之后每隔 interval 毫秒翻到下一页，最后一页之后回到第一页。
 */
public class AutoScrollViewPager extends ViewPager {
    /** 默认翻页间隔（毫秒）。 */
    public static final int DEFAULT_INTERVAL = 1500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = DEFAULT_INTERVAL;
    private boolean autoScrolling;

    /**
     * Pages keep turning while the pager is touched, unlike the library's AutoScrollViewPager,
     * which by default stops auto scroll on touch down and restarts it on release.
     */
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                setCurrentItem((getCurrentItem() + 1) % count, true);
            }
            if (autoScrolling) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 开始自动翻页，第一次翻页在 interval 毫秒后。 */
    public void startAutoScroll() {
        autoScrolling = true;
        handler.removeCallbacks(turnPage);
        handler.postDelayed(turnPage, interval);
    }

    /** 停止自动翻页。 */
    public void stopAutoScroll() {
        autoScrolling = false;
        handler.removeCallbacks(turnPage);
    }

    /** 设置翻页间隔（毫秒），下一次翻页起生效。 */
    public void setInterval(long interval) {
        this.interval = interval;
    }
}
