/* Stand-in for SlideDateTimePicker's SlideDateTimeListener (com.github.jjobes.slidedatetimepicker): told the chosen date and time, or that the picking was cancelled. */
package com.github.jjobes.slidedatetimepicker;

import java.util.Date;

/**
 * 日期时间选择结果的监听器。
 */
public abstract class SlideDateTimeListener {

    /** 用户选定了日期和时间。 */
    public abstract void onDateTimeSet(Date date);

    /** 用户取消了选择；默认什么也不做。 */
    public void onDateTimeCancel() {
    }
}
