/*
 * Submits the report on click, but only when validateContent on ReportActivity returns true.
 */
package net.velrotia.owner;

import android.view.View;

/**
 * 提交吐槽
 */
class ReportSubmitListener implements View.OnClickListener {

    final ReportActivity activity;

    ReportSubmitListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateContent()) {
            activity.submitReport();
        }
    }
}
