/*
 * Shows four wheels for month, day, hour and minute and keeps the title showing the chosen value
 * as text. Setup fills each wheel with labels, selects the current month, day and hour and the
 * 30-minute slot, and attaches a scroll listener to each wheel that rewrites the title when
 * scrolling stops. The confirm button passes the same text to the registered listener and closes
 * the dialog. A click on the ll layout closes it without a callback. The year is always the
 * current one and cannot be chosen.
 */
package net.velrotia.owner.widgets;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import java.util.Calendar;

import net.velrotia.owner.R;
import net.velrotia.owner.widgets.wheel.WheelView;
import net.velrotia.owner.widgets.wheel.adapter.ArrayWheelAdapter;

public class DateTimeDialog extends Dialog {

    private Context context;
    /**
     * Package-visible so the wheel scroll listeners can rewrite it.
     */
    TextView titleView;
    /**
     * Read by ConfirmClickListener; when it is null, confirming only closes the dialog.
     */
    OnDateTimeSetListener listener;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private ArrayWheelAdapter<String> monthAdapter;
    private ArrayWheelAdapter<String> dayAdapter;
    private WheelView hourWheel;
    private WheelView minuteWheel;
    private ArrayWheelAdapter<String> hourAdapter;
    private ArrayWheelAdapter<String> minuteAdapter;

    public DateTimeDialog(Context context) {
        super(context, R.style.CommmonDialogStyle);
        init(context);
    }

    /**
     * 设置日期时间设置事件监听器
     */
    public void setOnDateTimeSetListener(OnDateTimeSetListener listener) {
        this.listener = listener;
    }

    private void init(Context context) {
        this.context = context;
        this.setContentView(R.layout.layout_data_time);
        titleView = (TextView) findViewById(R.id.titleTV);
        monthWheel = (WheelView) findViewById(R.id.monthView);
        hourWheel = (WheelView) findViewById(R.id.hourView);
        minuteWheel = (WheelView) findViewById(R.id.minuteView);
        dayWheel = (WheelView) findViewById(R.id.dayView);

        // 月
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, while the labels run from "1" to "12".
        int monthOfYear = calendar.get(Calendar.MONTH);
        // 先找上个月的位置, 再后移一位; 一月时上个月是十二月
        int monthPosition = 11;
        String[] months = new String[12];
        for (int i = 0; i < 12; i++) {
            int m = i + 1;
            if (m == monthOfYear) {
                monthPosition = i;
            }
            months[i] = String.valueOf(m);
        }
        monthAdapter = new ArrayWheelAdapter<>(context, months);
        monthAdapter.setTextColor(context.getResources().getColor(R.color.dialog_message));
        monthWheel.setViewAdapter(monthAdapter);
        // For March, Calendar.MONTH is 2, the loop matches label "2" at index 1, and the shift
        // gives index 2, which is label "3". For January no label equals 0, so the default 11
        // wraps to 0, which is label "1".
        if (monthPosition + 1 > 11) {
            monthPosition = 0;
        } else {
            monthPosition = monthPosition + 1;
        }
        monthWheel.setCurrentItem(monthPosition);
        monthWheel.addScrollingListener(new MonthScrollListener(this));

        // 日
        setupDayWheel(context, calendar);
        dayWheel.addScrollingListener(new DayScrollListener(this));

        // 时, "00" 排在最后
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        // Labels run from "1" to "23", then "00" at index 23. Hour 14 matches at index 13. Hour 0
        // matches nothing, so the default 23 selects "00".
        int hourPosition = 23;
        String[] hours = new String[24];
        for (int i = 0; i < 24; i++) {
            int h = i + 1;
            if (i == 23) {
                hours[i] = "00";
            } else {
                hours[i] = String.valueOf(i + 1);
            }
            if (h == hourOfDay) {
                hourPosition = i;
            }

        }
        hourAdapter = new ArrayWheelAdapter<>(context, hours);
        hourWheel.setViewAdapter(hourAdapter);
        hourWheel.setCurrentItem(hourPosition);
        hourWheel.addScrollingListener(new HourScrollListener(this));

        // 分
        String[] minutes = new String[6];
        for (int i = 0; i < 6; i++) {
            minutes[i] = String.valueOf(i * 10);
        }
        minuteAdapter = new ArrayWheelAdapter<>(context, minutes);
        minuteWheel.setViewAdapter(minuteAdapter);
        // Index 3 of the labels 0, 10, ..., 50 is "30".
        minuteWheel.setCurrentItem(3);
        minuteWheel.addScrollingListener(new MinuteScrollListener(this));

        findViewById(R.id.positiveBtn).setOnClickListener(new ConfirmClickListener(this));
        findViewById(R.id.ll).setOnClickListener(new OutsideClickListener(this));
        // setOnClickListener makes a view clickable even with a null listener, so taps on the
        // title and content are consumed here instead of reaching the ll layout and closing the
        // dialog.
        findViewById(R.id.titleRL).setOnClickListener(null);
        findViewById(R.id.contentLL).setOnClickListener(null);

        // Must run after all four adapters and current items are set, because getDateTimeText
        // reads each of them.
        String dateTime = getDateTimeText();
        titleView.setText(dateTime);
    }

    public interface OnDateTimeSetListener {
        void onDateTimeSet(String dateTime);
    }

    /**
     * Builds labels from "1" to the actual last day of the calendar's current month, for example
     * 30 in a 30-day month, and selects today's day; the day labels are built only here.
     */
    private void setupDayWheel(Context context, Calendar calendar) {
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int dayPosition = 0;
        int maxDaysNum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        String[] days = new String[maxDaysNum];
        for (int i = 0; i < maxDaysNum; i++) {
            days[i] = String.valueOf(i + 1);
            int day = i + 1;
            if (day == dayOfMonth) {
                dayPosition = i;
            }
        }
        dayAdapter = new ArrayWheelAdapter<>(context, days);
        dayWheel.setViewAdapter(dayAdapter);
        dayWheel.setCurrentItem(dayPosition);
    }

    /**
     * Returns the current year followed by the zero-padded month, day, hour and minute, for
     * example the year then "-03-07 09:30". One-digit labels get a leading "0", and "00" is kept
     * as it is. Package-visible so the scroll and confirm listeners can call it.
     */
    final String getDateTimeText() {
        StringBuilder dateTime = new StringBuilder();
        dateTime.append(Calendar.getInstance().get(Calendar.YEAR)).append("-");

        String month = monthAdapter.getItemText(monthWheel.getCurrentItem()).toString();
        dateTime.append(month.length() < 2 ? "0" + month : month).append("-");

        String day = dayAdapter.getItemText(dayWheel.getCurrentItem()).toString();
        dateTime.append(day.length() < 2 ? "0" + day : day).append(" ");

        String hour = hourAdapter.getItemText(hourWheel.getCurrentItem()).toString();
        dateTime.append(hour.length() < 2 ? "0" + hour : hour).append(":");

        String minute = minuteAdapter.getItemText(minuteWheel.getCurrentItem()).toString();
        dateTime.append(minute.length() < 2 ? "0" + minute : minute);

        return dateTime.toString();
    }
}
