/*
 * Moves focus to ReportActivity's qq field when the keyboard's Next action fires on the field this
 * listener is attached to.
 */
package net.velrotia.owner;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ReportEditorActionListener2 implements TextView.OnEditorActionListener {
    
    final ReportActivity activity;
    ReportEditorActionListener2(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            activity.qq.requestFocus();
            // Returning true consumes Next; any other action returns false, so default handling
            // proceeds.
            return true;
        }
        return false;
    }
}
