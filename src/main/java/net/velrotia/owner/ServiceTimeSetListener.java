/*
 * Date-time picker listener that formats the chosen Date with a new SimpleDateFormat in the
 * default time zone, then writes it into the activity's service-time field.
 */
package net.velrotia.owner;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 选好服务时间后写入服务时间输入框，格式如 2016-05-20 14:30
 */
class ServiceTimeSetListener extends SlideDateTimeListener {

    final TechnicianDemandActivity activity;

    ServiceTimeSetListener(TechnicianDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateTimeSet(Date date) {
        // HH is 24-hour time, so 2:30 pm becomes 14:30, and seconds are dropped.
        activity.mServiceTimeET.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
    }
}
