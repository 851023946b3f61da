/*
 * Lets the keyboard's send action submit the report, but only after validation passes.
 */
package net.velrotia.owner;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * IME的编辑监听
 */
class ReportEditorActionListener implements TextView.OnEditorActionListener {

    final ReportActivity activity;

    ReportEditorActionListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Send returns true even when validation fails, which consumes the action. Other actions
        // return false, so the system handles them.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (activity.validateContent()) {
                activity.submitReport();
            }
            return true;
        }
        return false;
    }
}
