/*
 * Listens to the minute wheel of DateTimeDialog. When a scroll finishes, it recomputes the
 * date-time text from all four wheels and writes it into the dialog's title; the start of
 * scrolling does nothing.
 */
package net.velrotia.owner.widgets;

import net.velrotia.owner.widgets.wheel.OnWheelScrollListener;
import net.velrotia.owner.widgets.wheel.WheelView;

class MinuteScrollListener implements OnWheelScrollListener {
    final DateTimeDialog dialog;

    MinuteScrollListener(DateTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        String dateTime = dialog.getDateTimeText();
        dialog.titleView.setText(dateTime);
    }
}
