/*
 * Advances the activity's shared minute field by ten on each click, wrapping past the hour, and
 * writes it to the minute text as two digits. It also marks the plus-minute button as the pressed
 * control. The hour field is not touched when the minutes wrap.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class MinuteIncreaseListener implements View.OnClickListener {
    final PublishDemandActivity activity;

    final TextView minuteText;
    final Button addHourBtn;
    final Button subHourBtn;
    final Button addMinuteBtn;
    final Button subMinuteBtn;

    MinuteIncreaseListener(PublishDemandActivity activity, TextView minuteText, Button addHourBtn, Button subHourBtn, Button addMinuteBtn, Button subMinuteBtn) {
        this.activity = activity;
        this.minuteText = minuteText;
        this.addHourBtn = addHourBtn;
        this.subHourBtn = subHourBtn;
        this.addMinuteBtn = addMinuteBtn;
        this.subMinuteBtn = subMinuteBtn;
    }

    @Override
    public void onClick(View v) {
        activity.minute += 10;
        // Subtracting 60 instead of resetting to zero keeps the remainder: 50 goes to 60 and then
        // 0, and a value of 55 would go to 65 and then 5.
        if (activity.minute >= 60) {
            activity.minute = activity.minute - 60;
        }
        // Pads to two digits, so 0 shows as 00 while 40 shows as 40.
        if (activity.minute < 10) {
            minuteText.setText("0" + activity.minute);
        } else {
            minuteText.setText(String.valueOf(activity.minute));
        }
        // Here addMinuteBtn is highlighted, while the hour listeners highlight addHourBtn or
        // subHourBtn. The other three buttons are reset.
        addHourBtn.setBackgroundResource(R.drawable.btn_jiahao_normal);
        subHourBtn.setBackgroundResource(R.drawable.btn_sub_normal);
        addMinuteBtn.setBackgroundResource(R.drawable.btn_jiahao_pressed);
        subMinuteBtn.setBackgroundResource(R.drawable.btn_sub_normal);
    }
}
