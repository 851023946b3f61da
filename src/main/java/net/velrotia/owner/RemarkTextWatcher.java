/*
 * Caps the fault-description field at MAX_LENGTH characters. After each change, text past that
 * length is deleted and a toast names the limit.
 */
package net.velrotia.owner;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

/**
 * 故障描述最多 200 字：超出的部分截掉并提示。
 */
class RemarkTextWatcher implements TextWatcher {

    static final int MAX_LENGTH = 200;

    final TechnicianDemandActivity activity;

    RemarkTextWatcher(TechnicianDemandActivity activity) {
        this.activity = activity;
    }

    /**
     * This callback and onTextChanged are empty; all trimming happens in afterTextChanged, once
     * the change is applied.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // For example, pasting up to 250 characters deletes positions 200 to 249, leaving exactly
        // 200.
        if (editable.length() > MAX_LENGTH) {
            // 截掉后会再次回调，那时长度已不超出
            editable.delete(MAX_LENGTH, editable.length());
            Toast.makeText(activity, "描述最多" + MAX_LENGTH + "字", Toast.LENGTH_SHORT).show();
        }
    }
}
