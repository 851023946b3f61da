/*
 * View contract receiving the service category list, plus shared base and lifecycle callbacks.
 */
package net.velrotia.owner.view;

import java.util.List;

import net.velrotia.owner.bean.ServiceCategory;

/**
 * 服务类别列表视图
 */
public interface ServiceCategoryView extends BaseCallback, LifecycleCallback {

    void onServiceCategoryList(List<ServiceCategory> list);

}
