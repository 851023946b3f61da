/*
 * Closes PromptionActivity when its back control is clicked.
 */
package net.velrotia.owner;

import android.view.View;

class PromptionBackListener implements View.OnClickListener {
    final PromptionActivity activity;

    PromptionBackListener(PromptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
