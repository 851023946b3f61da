/*
 * Forces the plate-number field of AddEditVehicleActivity to upper case while keeping the cursor
 * in place. It also hides the prefix grid as soon as editing starts.
 */
package net.velrotia.owner;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 监听车牌号变化，自动大写
 */
class PlateNumberUpperCaseWatcher implements TextWatcher {

    final AddEditVehicleActivity activity;
    int selectionStart = 0;

    PlateNumberUpperCaseWatcher(AddEditVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (activity.prefixGridView.getVisibility() == View.VISIBLE) {
            activity.prefixGridView.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Removing the watcher first stops setText from calling afterTextChanged again, which
        // would recurse without end. setText resets the cursor, so the saved position is restored;
        // for example, "ab" with the cursor at 2 becomes "AB" with the cursor at 2.
        activity.carNumberEdit.removeTextChangedListener(this);
        selectionStart = activity.carNumberEdit.getSelectionStart();
        activity.carNumberEdit.setText(s.toString().toUpperCase());
        activity.carNumberEdit.setSelection(selectionStart);
        activity.carNumberEdit.addTextChangedListener(this);
    }
}
