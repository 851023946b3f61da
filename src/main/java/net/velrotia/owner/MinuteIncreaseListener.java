package net.velrotia.owner;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class MinuteIncreaseListener implements View.OnClickListener {
    final PublishDemandActivity activity;

    final TextView minuteText;
    final Button plusButton;
    final Button minusButton;
    final Button plusButton2;
    final Button minusButton2;

    MinuteIncreaseListener(PublishDemandActivity activity, TextView minuteText, Button plusButton, Button minusButton, Button plusButton2, Button minusButton2) {
        this.activity = activity;
        this.minuteText = minuteText;
        this.plusButton = plusButton;
        this.minusButton = minusButton;
        this.plusButton2 = plusButton2;
        this.minusButton2 = minusButton2;
    }

    @Override
    public void onClick(View v) {
        // Minutes move in steps of 10 and wrap past 59, e.g. 50 + 10 = 60 becomes 0, and 55 + 10 =
        // 65 becomes 5.
        activity.minute += 10;
        if (activity.minute >= 60) {
            activity.minute = activity.minute - 60;
        }
        // The minute is padded to two digits, e.g. 0 shows "00".
        if (activity.minute < 10) {
            minuteText.setText("0" + activity.minute);
        } else {
            minuteText.setText(String.valueOf(activity.minute));
        }
        // Here plusButton2 is highlighted, while the hour listeners highlight plusButton or
        // minusButton. The other three buttons are reset.
        plusButton.setBackgroundResource(R.drawable.btn_jiahao_normal);
        minusButton.setBackgroundResource(R.drawable.btn_sub_normal);
        plusButton2.setBackgroundResource(R.drawable.btn_jiahao_pressed);
        minusButton2.setBackgroundResource(R.drawable.btn_sub_normal);
    }
}
