/*
 * After each edit of ReportActivity's content field, it updates the counter text against a
 * 500-character limit. The counter shows how many characters remain, or how many are over, and a
 * toast is added when the text is over.
 */
package net.velrotia.owner;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

class ReportTextWatcher implements TextWatcher {
    
    final ReportActivity activity;
    ReportTextWatcher(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.toString() != null) {
            int len = editable.toString().length();
            // Example: 512 characters show 12 over and a toast, 480 show 20 remaining, and exactly
            // 500 shows 0 remaining with no toast.
            if (len > 500) {
                Toast.makeText(activity, R.string.report_content_too_lang, Toast.LENGTH_SHORT).show();
                activity.numText.setText("已多出"+(len-500)+"字");
            } else {
                activity.numText.setText("可输入"+(500-len)+"字");
            }
        } else {
            activity.numText.setText("可输入500字");
        }
    }
}
