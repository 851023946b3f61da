/*
 * Holds one demand's details as the payload of the generic base response: description, service
 * mode, project, service time and half-day slot as strings, plus two long vehicle ids and a
 * vehicle label. Every field sits behind a plain getter and setter pair with no checks or
 * conversions, so values come back exactly as set; unset strings read null and unset ids read 0.
 */
package net.velrotia.owner.data.vo;

/**
 * 询价详情实体
 */
public class DemandDetailVO extends AbsVO<DemandDetailVO.Data> {
    /**
     * status : 1
     * data : {"desInfo":"需要购买车灯","serviceMode":"上门服务","project":"事故车","serviceTime":"明天早上9:30","vehicleId":2,"ownerVehicleId":2755664,"vehicleName":"宝马牌A6系"}
     * msg : 获取成功
     * success : true
     */


    public static class Data {
        private String desInfo;//需求描述
        /**
         * Not among the keys of the sample above.
         */
        private String pubPos;//上下午
        private String serviceMode;//服务模式
        private String project;//项目(服务类别)
        /**
         * Free text, as in the sample's morning appointment, and never parsed here.
         */
        private String serviceTime;//服务时间
        /**
         * Both ids are long and neither setter validates, so passing one where the other belongs
         * goes unnoticed.
         */
        private long vehicleId;//车型Id
        private long ownerVehicleId;//车主车辆id
        private String vehicleName;//车品牌型号配气量

        public String getPubPos() {
            return pubPos;
        }

        public void setPubPos(String pubPos) {
            this.pubPos = pubPos;
        }

        public String getServiceMode() {
            return serviceMode;
        }

        public void setServiceMode(String serviceMode) {
            this.serviceMode = serviceMode;
        }

        public String getProject() {
            return project;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public String getDesInfo() {
            return desInfo;
        }

        public void setDesInfo(String desInfo) {
            this.desInfo = desInfo;
        }

        public long getOwnerVehicleId() {
            return ownerVehicleId;
        }

        public void setOwnerVehicleId(long ownerVehicleId) {
            this.ownerVehicleId = ownerVehicleId;
        }

        public long getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(long vehicleId) {
            this.vehicleId = vehicleId;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }
    }
}
