/*
 * Adds delivery of a service-category list to the hooks inherited from ServiceCategoryView.
 */
package net.velrotia.owner.view;

import java.util.List;

import net.velrotia.owner.bean.ServiceCategory;

public interface ServiceCategoryCallback extends ServiceCategoryView {

    void onServiceCategoryList(List<ServiceCategory> list);

}
