package net.velrotia.owner;

import net.velrotia.owner.widgets.DateTimeDialog;

/**
 * Takes the date-time string from the picker dialog. It stores the string in the activity's time
 * field and shows the same text in mTimeTV.
 */
class YuYueTimeSelectListener implements DateTimeDialog.OnDateTimeSetListener {
    final YuYueActivity activity;

    YuYueTimeSelectListener(YuYueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateTimeSet(String dateTime) {
        activity.time = dateTime;
        activity.mTimeTV.setText(dateTime);
    }
}
