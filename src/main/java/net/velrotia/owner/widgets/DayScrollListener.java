/*
 * Listens to the day wheel of DateTimeDialog. Once a scroll settles, it rebuilds the date-time
 * text from all four wheels and shows it in the dialog's title; the start of scrolling is ignored.
 */
package net.velrotia.owner.widgets;

import net.velrotia.owner.widgets.wheel.OnWheelScrollListener;
import net.velrotia.owner.widgets.wheel.WheelView;

class DayScrollListener implements OnWheelScrollListener {
    final DateTimeDialog dialog;

    DayScrollListener(DateTimeDialog dialog) {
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
