/*
 * Back-button listener that finishes the category picker it was built with.
 */
package net.velrotia.owner;

import android.view.View;

/**
 * 选择服务类型界面的返回按钮
 */
class ServiceCategoryPickerBackListener implements View.OnClickListener {
    final ServiceCategoryPickerActivity activity;

    ServiceCategoryPickerBackListener(ServiceCategoryPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
