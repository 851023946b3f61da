/*
 * Response wrapper for the service category list; data holds the ServiceCategory list, which is
 * null until set, so code that binds it needs a null check.
 */
package net.velrotia.owner.model.vo;

import java.util.List;

import net.velrotia.owner.bean.ServiceCategory;

/**
 * 服务类别列表的返回
 */
public class ServiceCategoryVO extends AbsVO<ServiceCategoryVO.Data> {

    /**
     * 接口返回的 data
     */
    public static class Data {

        /**
         * 服务类别
         */
        private List<ServiceCategory> categories;

        public List<ServiceCategory> getCategories() {
            return categories;
        }

        public void setCategories(List<ServiceCategory> categories) {
            this.categories = categories;
        }
    }
}
