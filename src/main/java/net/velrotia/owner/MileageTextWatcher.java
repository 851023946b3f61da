package net.velrotia.owner;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 监听里程输入，保存时提交的里程取自 activity.mileage
 */
class MileageTextWatcher implements TextWatcher {

    final AddEditVehicleActivity activity;

    MileageTextWatcher(AddEditVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Cleared input is kept as an empty string, so saving sends no mileage rather than the old
        // one.
        activity.mileage = s.toString().trim();
    }
}
