/*
 * Confirms the service time picked in the dialog. It combines the selected date tab with the
 * shared hour and minute to set serviceDate, shows a shorter labelled version in the service-time
 * field and closes the dialog.
 */
package net.velrotia.owner;

import android.text.format.Time;
import android.view.View;
import android.widget.Toast;

/**
 * service-datetime对话框"确定"按钮的点击监听器
 */
class ServiceDateConfirmListener implements View.OnClickListener {

    final PublishDemandActivity activity;

    ServiceDateConfirmListener(PublishDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String dateText;
        String dateTextWithoutIndex;
        switch (activity.selectedDateIndex) {
            case 0:
                dateText = activity.getToday();
                dateTextWithoutIndex = "今天";
                Time time = new Time();
                time.setToNow();
                // For today the picked time must be later than now. At 14:30, a pick of 14:30 or
                // 13:50 shows a toast and keeps the dialog open, while 14:40 passes.
                if (activity.hour < time.hour || (activity.hour == time.hour && activity.minute <= time.minute)) {
                    Toast.makeText(activity, "接待时间不能小于当前时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case 1:
                dateText = activity.getTomorrow();
                dateTextWithoutIndex = "明天";
                break;
            case 2:
                dateText = activity.getDayAfterTomorrow();
                dateTextWithoutIndex = "后天";
                break;
            // An unexpected index falls back to today's date and label, but skips the current-time
            // check.
            default:
                dateText = activity.getToday();
                dateTextWithoutIndex = "今天";
                break;
        }

        String hourText;
        String minuteText;
        // Both parts are padded to two digits, so hour 9 and minute 5 give 09 and 05.
        if (activity.hour < 10) {
            hourText = "0" + activity.hour;
        } else {
            hourText = String.valueOf(activity.hour);
        }
        if (activity.minute < 10) {
            minuteText = "0" + activity.minute;
        } else {
            minuteText = String.valueOf(activity.minute);
        }
        String dateFormat = activity.getResources().getString(R.string.date_format);
        // serviceDate holds the full date from the activity's date helpers, while the field shows
        // only the today, tomorrow or day-after label with the time.
        activity.serviceDate = String.format(dateFormat, dateText, hourText, minuteText);
        String serviceTimeFormat = activity.getResources().getString(R.string.service_time_format);
        activity.mServiceTimeET.setText(String.format(serviceTimeFormat, dateTextWithoutIndex, hourText, minuteText));
        activity.timeDialog.dismiss();
        PublishDemandActivity.logger.info(activity.serviceDate);
    }
}
