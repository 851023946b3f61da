/*
 * Closes the report page by finishing ReportActivity when the attached view is clicked.
 */
package net.velrotia.owner;

import android.view.View;

/**
 * 点击关闭页面
 */
class ReportCloseListener implements View.OnClickListener {

    final ReportActivity activity;

    ReportCloseListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
