/*
 * Listeners hear of one drag at a time: started on its first non-zero move, finished when that
 * finger lifts or the gesture is cancelled.
 */
package net.velrotia.owner.widgets.wheel;

/**
 * 滚轮开始滚动和停止滚动时调用
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    /**
     * 滚轮已停在某一项上，此时 getCurrentItem() 为停下的那一项
     */
    void onScrollingFinished(WheelView wheel);
}
