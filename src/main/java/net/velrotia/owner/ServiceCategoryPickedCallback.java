/*
 * Callback handed to SelectCategoryFragment. On a pick it only finishes the picker activity,
 * leaving in front whatever screen the fragment opened.
 */
package net.velrotia.owner;

import net.velrotia.owner.fragment.SelectCategoryFragment;

/**
 * 选中服务类型后（发布界面已打开）关闭选择界面
 */
class ServiceCategoryPickedCallback implements SelectCategoryFragment.SelectCategoryCallback {
    final ServiceCategoryPickerActivity activity;

    ServiceCategoryPickedCallback(ServiceCategoryPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCategorySelected() {
        activity.finish();
    }
}
