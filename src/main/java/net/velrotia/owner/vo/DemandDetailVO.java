/*
 * Response wrapper for one demand's details. Its Data payload holds desInfo, pubPos, project,
 * serviceMode, serviceTime and vehicleName as strings, and ownerVehicleId and vehicleId as longs.
 * Data only stores and returns what it is given.
 */
package net.velrotia.owner.vo;

public class DemandDetailVO extends AbsVO<DemandDetailVO.Data> {
    private String msg;
    private int status;
    private boolean success;

    /**
     * Each of the eight fields has a getter and a setter and nothing else, so every value comes
     * back unchanged. Null strings and zero ids pass through as given.
     */
    public static class Data {
        private String desInfo;
        private long ownerVehicleId;
        private String project;
        private String pubPos;
        private String serviceMode;
        /**
         * A String, not a date type. Nothing here parses or checks its format, so callers must
         * interpret it themselves.
         */
        private String serviceTime;
        /**
         * A long here, while FindVehicleByVinVO.DataEntity holds vehicleId as an int. A long above
         * 2147483647 changes value if narrowed to int.
         */
        private long vehicleId;
        private String vehicleName;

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
