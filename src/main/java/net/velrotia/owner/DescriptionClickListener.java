/*
 * Makes a tap on the description area behave like focusing the remark field.
 */
package net.velrotia.owner;

import android.view.View;

import net.velrotia.owner.media.KeyboardUtils;

/**
 * 点描述区域：光标移到描述末尾并弹出软键盘
 */
class DescriptionClickListener implements View.OnClickListener {

    final TechnicianDemandActivity activity;

    DescriptionClickListener(TechnicianDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Selecting at the text length puts the caret after the last character, e.g. at 10 for ten
        // characters, so typing appends.
        activity.mRemarkET.setSelection(activity.mRemarkET.getText().length());
        KeyboardUtils.showKeyboard(activity, activity.mRemarkET);
    }
}
