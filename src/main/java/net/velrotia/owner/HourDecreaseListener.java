package net.velrotia.owner;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class HourDecreaseListener implements View.OnClickListener {
    final PublishDemandActivity activity;

    final TextView hourText;
    final Button plusButton;
    final Button minusButton;
    final Button plusButton2;
    final Button minusButton2;

    HourDecreaseListener(PublishDemandActivity activity, TextView hourText, Button plusButton, Button minusButton, Button plusButton2, Button minusButton2) {
        this.activity = activity;
        this.hourText = hourText;
        this.plusButton = plusButton;
        this.minusButton = minusButton;
        this.plusButton2 = plusButton2;
        this.minusButton2 = minusButton2;
    }

    @Override
    public void onClick(View v) {
        // The hour wraps from 0 to 23, so it stays in 0..23.
        activity.hour--;
        if (activity.hour < 0) {
            activity.hour = 23;
        }
        // The hour is padded to two digits, e.g. 5 shows "05".
        if (activity.hour < 10) {
            hourText.setText("0" + activity.hour);
        } else {
            hourText.setText(String.valueOf(activity.hour));
        }
        // minusButton is highlighted and the other three are reset, so only the last-used control
        // looks pressed.
        plusButton.setBackgroundResource(R.drawable.btn_jiahao_normal);
        minusButton.setBackgroundResource(R.drawable.btn_sub_pressed);
        plusButton2.setBackgroundResource(R.drawable.btn_jiahao_normal);
        minusButton2.setBackgroundResource(R.drawable.btn_sub_normal);
    }
}
