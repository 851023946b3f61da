/* Stand-in for SlideDateTimePicker (com.github.jjobes.slidedatetimepicker): Android's DatePickerDialog, then its TimePickerDialog, in place of the sliding picker. */
package com.github.jjobes.slidedatetimepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 先弹日期对话框，确定后再弹时间对话框，最后把选定的时刻（夹在最早、最晚之间）交给监听器；
 * 任一步取消都调 {@link SlideDateTimeListener#onDateTimeCancel()}。
 */
public class SlideDateTimePicker {
    private static final String TAG = "SlideDateTimePicker";

    private final FragmentManager fragmentManager;
    private final SlideDateTimeListener listener;
    private final Date initialDate;
    private final Date minDate;
    private final Date maxDate;
    private final boolean is24HourTime;
    private final Integer indicatorColor;

    private SlideDateTimePicker(Builder builder) {
        this.fragmentManager = builder.fragmentManager;
        this.listener = builder.listener;
        this.initialDate = builder.initialDate != null ? builder.initialDate : new Date();
        this.minDate = builder.minDate;
        this.maxDate = builder.maxDate;
        this.is24HourTime = builder.is24HourTime;
        this.indicatorColor = builder.indicatorColor;
    }

    /** 弹出日期对话框。 */
    public void show() {
        // The library's show() throws NullPointerException when no listener was set, but this stub
        // accepts a null listener and then silently drops the chosen time or the cancellation.
        DateFragment fragment = new DateFragment();
        fragment.picker = this;
        fragment.show(fragmentManager, TAG);
    }

    private void cancelled() {
        if (listener != null) {
            listener.onDateTimeCancel();
        }
    }

    /**
     * In the library the indicator color tints its tab indicator; here it only recolors the OK and
     * Cancel buttons, and does so on show because AlertDialog.getButton returns null before the
     * dialog is shown.
     */
    private void colorButtons(final android.app.AlertDialog dialog) {
        if (indicatorColor == null) {
            return;
        }
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(indicatorColor);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(indicatorColor);
            }
        });
    }

    /** 日期选好后弹时间对话框。 */
    private void pickTime(Context context, int year, int month, int day) {
        Calendar initial = Calendar.getInstance();
        initial.setTime(initialDate);
        TimeDialog dialog = new TimeDialog(context, this, year, month, day,
                initial.get(Calendar.HOUR_OF_DAY), initial.get(Calendar.MINUTE));
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                cancelled();
            }
        });
        colorButtons(dialog);
        dialog.show();
    }

    private void deliver(int year, int month, int day, int hour, int minute) {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(year, month, day, hour, minute);
        Date date = chosen.getTime();
        // 时间超出允许范围时取最近的边界
        if (minDate != null && date.before(minDate)) {
            date = new Date(minDate.getTime());
        }
        if (maxDate != null && date.after(maxDate)) {
            date = new Date(maxDate.getTime());
        }
        if (listener != null) {
            listener.onDateTimeSet(date);
        }
    }

    /**
     * 日期对话框：两个按钮都交给自己的 onClick；不用系统的日期回调（有的系统版本关闭时会多调一次）。
     */
    private static class DateDialog extends DatePickerDialog {
        private final Context context;
        private final SlideDateTimePicker picker;

        DateDialog(Context context, SlideDateTimePicker picker, int year, int month, int day) {
            super(context, null, year, month, day);
            this.context = context;
            this.picker = picker;
            setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), this);
            setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), this);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == BUTTON_POSITIVE) {
                DatePicker p = getDatePicker();
                picker.pickTime(context, p.getYear(), p.getMonth(), p.getDayOfMonth());
            } else if (which == BUTTON_NEGATIVE) {
                cancel();
            }
        }
    }

    /**
     * 时间对话框：自己记下当前选中的时分，按钮交给自己的 onClick。
     */
    private static class TimeDialog extends TimePickerDialog {
        private final SlideDateTimePicker picker;
        private final int year;
        private final int month;
        private final int day;
        private int hour;
        private int minute;

        TimeDialog(Context context, SlideDateTimePicker picker, int year, int month, int day, int hour, int minute) {
            super(context, null, hour, minute, picker.is24HourTime);
            this.picker = picker;
            this.year = year;
            this.month = month;
            this.day = day;
            this.hour = hour;
            this.minute = minute;
            setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), this);
            setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), this);
        }

        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            super.onTimeChanged(view, hourOfDay, minute);
            this.hour = hourOfDay;
            this.minute = minute;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == BUTTON_POSITIVE) {
                picker.deliver(year, month, day, hour, minute);
            } else if (which == BUTTON_NEGATIVE) {
                cancel();
            }
        }
    }

    /**
     * 装日期对话框的 DialogFragment。
     */
    public static class DateFragment extends DialogFragment {
        SlideDateTimePicker picker;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (picker == null) {
                // 界面重建后已没有选择器可回调，直接关掉
                setShowsDialog(false);
                dismissAllowingStateLoss();
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Calendar initial = Calendar.getInstance();
            initial.setTime(picker.initialDate);
            DateDialog dialog = new DateDialog(getActivity(), picker, initial.get(Calendar.YEAR),
                    initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
            DatePicker datePicker = dialog.getDatePicker();
            if (picker.minDate != null) {
                datePicker.setMinDate(picker.minDate.getTime());
            }
            if (picker.maxDate != null) {
                datePicker.setMaxDate(picker.maxDate.getTime());
            }
            picker.colorButtons(dialog);
            return dialog;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            if (picker != null) {
                picker.cancelled();
            }
        }
    }

    /**
     * 选择器的设置。
     */
    public static class Builder {
        private final FragmentManager fragmentManager;
        private SlideDateTimeListener listener;
        private Date initialDate;
        private Date minDate;
        private Date maxDate;
        private boolean is24HourTime;
        private Integer indicatorColor;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setListener(SlideDateTimeListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setIs24HourTime(boolean is24HourTime) {
            this.is24HourTime = is24HourTime;
            return this;
        }

        public SlideDateTimePicker build() {
            return new SlideDateTimePicker(this);
        }

        public Builder setInitialDate(Date initialDate) {
            this.initialDate = initialDate;
            return this;
        }

        public Builder setMinDate(Date minDate) {
            this.minDate = minDate;
            return this;
        }

        public Builder setMaxDate(Date maxDate) {
            this.maxDate = maxDate;
            return this;
        }

        /** 对话框按钮的文字颜色值。 */
        public Builder setIndicatorColor(int indicatorColor) {
            this.indicatorColor = indicatorColor;
            return this;
        }
    }
}
