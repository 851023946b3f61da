package net.velrotia.owner.adapter;

import android.app.Activity;
import android.view.View;

/**
 * Closes the screen that shows the adapter. A context that is not an Activity is left alone.
 */
class FinishClickListener implements View.OnClickListener {

    final BusinessScopeAdapter adapter;

    FinishClickListener(BusinessScopeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.context instanceof Activity) {
            ((Activity) adapter.context).finish();
        }
    }
}
