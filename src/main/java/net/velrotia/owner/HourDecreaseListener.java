/*
 * Steps the activity's shared hour field down by one on each click and wraps below zero to 23. It
 * writes the hour to the hour text as two digits and marks the minus-hour button as the pressed
 * control. The same field is changed by HourIncreaseListener, so an hour that starts in 0 to 23
 * stays in that range under both buttons.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class HourDecreaseListener implements View.OnClickListener {
    final PublishDemandActivity activity;

    final TextView hourText;
    final Button addHourBtn;
    final Button subHourBtn;
    final Button addMinuteBtn;
    final Button subMinuteBtn;

    HourDecreaseListener(PublishDemandActivity activity, TextView hourText, Button addHourBtn, Button subHourBtn, Button addMinuteBtn, Button subMinuteBtn) {
        this.activity = activity;
        this.hourText = hourText;
        this.addHourBtn = addHourBtn;
        this.subHourBtn = subHourBtn;
        this.addMinuteBtn = addMinuteBtn;
        this.subMinuteBtn = subMinuteBtn;
    }

    @Override
    public void onClick(View v) {
        activity.hour--;
        // Wraps the step below midnight: hour 0 becomes -1 and then 23.
        if (activity.hour < 0) {
            activity.hour = 23;
        }
        // Values under 10 get a leading zero, so 5 shows as 05, while 23 shows as 23.
        if (activity.hour < 10) {
            hourText.setText("0" + activity.hour);
        } else {
            hourText.setText(String.valueOf(activity.hour));
        }
        // subHourBtn is highlighted and the other three are reset, so only the last-used control
        // looks pressed.
        addHourBtn.setBackgroundResource(R.drawable.btn_jiahao_normal);
        subHourBtn.setBackgroundResource(R.drawable.btn_sub_pressed);
        addMinuteBtn.setBackgroundResource(R.drawable.btn_jiahao_normal);
        subMinuteBtn.setBackgroundResource(R.drawable.btn_sub_normal);
    }
}
