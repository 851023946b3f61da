/*
 * Polls a CommonScrollView's scroll offset. Each message compares the offset with the last stored
 * one; while the offset keeps changing, the handler stores it and posts another message 5 ms
 * later. The listener receives the offset on every message, including the final unchanged one.
 */
package net.velrotia.owner.widgets;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {
    final CommonScrollView scrollView;

    ScrollHandler(CommonScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void handleMessage(Message msg) {
        int scrollY = scrollView.getScrollY();
        if (scrollView.scrollY != scrollY) {
            scrollView.scrollY = scrollY;
            scrollView.handler.sendMessageDelayed(
                    scrollView.handler.obtainMessage(), 5);
        }
        if (null != scrollView.scrollListener)
            scrollView.scrollListener.onScroll(scrollY);
    }
}
