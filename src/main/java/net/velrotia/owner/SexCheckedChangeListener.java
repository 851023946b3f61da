/*
 * Keeps the sex edit screen in step with its radio group. On each change it updates the male flag
 * and the localized sex label. It also sets which button shows the check icon.
 */
package net.velrotia.owner;

import android.widget.RadioGroup;

class SexCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final SexEditActivity activity;

    SexCheckedChangeListener(SexEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == activity.manButton.getId()) {
            activity.male = true;
            activity.sex = activity.getResources().getString(R.string.man);
            activity.manButton.setCompoundDrawables(null, null, activity.checkedIcon, null);
            activity.womenButton.setCompoundDrawables(null, null, null, null);
        } else {
            activity.male = false;
            activity.sex = activity.getResources().getString(R.string.women);
            activity.manButton.setCompoundDrawables(null, null, null, null);
            activity.womenButton.setCompoundDrawables(null, null, activity.checkedIcon, null);
        }
    }
}
