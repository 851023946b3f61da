/*
 * Response wrapper for adding or editing a vehicle; data carries only the id of the saved owner
 * vehicle, which reads 0 until set.
 */
package net.velrotia.owner.model.vo;

/**
 * 添加/编辑车辆的返回
 */
public class AddEditVehicleVO extends AbsVO<AddEditVehicleVO.Data> {

    /**
     * 接口返回的 data
     */
    public static class Data {

        /**
         * 保存后的车主车辆id
         */
        private long id;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
