/*
 * Handles the minute minus button of the service-time picker. It lowers the activity's shared
 * minute by ten, shows the result padded to two digits and marks this button as the pressed one.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * {@link PublishDemandActivity}的分钟"-"按钮点击监听器
 */
class DecrementMinuteListener implements View.OnClickListener {

    final PublishDemandActivity activity;
    final TextView minuteText;
    final Button addHourBtn;
    final Button subHourBtn;
    final Button addMinuteBtn;
    final Button subMinuteBtn;

    DecrementMinuteListener(PublishDemandActivity activity, TextView minuteText,
                                              Button addHourBtn, Button subHourBtn,
                                              Button addMinuteBtn, Button subMinuteBtn) {
        this.activity = activity;
        this.minuteText = minuteText;
        this.addHourBtn = addHourBtn;
        this.subHourBtn = subHourBtn;
        this.addMinuteBtn = addMinuteBtn;
        this.subMinuteBtn = subMinuteBtn;
    }

    @Override
    public void onClick(View v) {
        // Steps back ten minutes; a result below zero wraps by adding 60, so 10 becomes 0
        // and 5 becomes 55.
        activity.minute = activity.minute - 10;
        if (activity.minute < 0) {
            activity.minute = activity.minute + 60;
        }
        // Pads a single digit with a leading zero, so 5 shows as 05 and 0 shows as 00.
        if (activity.minute < 10) {
            this.minuteText.setText("0" + activity.minute);
        } else {
            this.minuteText.setText(String.valueOf(activity.minute));
        }

        // Resets the hour and add-minute buttons to their normal backgrounds and gives only this
        // button the pressed background, so the picker shows which button acted last.
        this.addHourBtn.setBackgroundResource(R.drawable.btn_jiahao_normal);
        this.subHourBtn.setBackgroundResource(R.drawable.btn_sub_normal);
        this.addMinuteBtn.setBackgroundResource(R.drawable.btn_jiahao_normal);
        this.subMinuteBtn.setBackgroundResource(R.drawable.btn_sub_pressed);
    }
}
