/*
 * Response wrapper whose DataEntity payload holds three strings and an int vehicleId. Each field
 * has a plain getter and setter and no other logic.
 */
package net.velrotia.owner.model.vo;

//按VIN码获取车型ID
public class FindVehicleByVinVO extends AbsVO<FindVehicleByVinVO.DataEntity> {

    public static class DataEntity{
        private String chexing;
        private String newXxmc;
        private String pp;
        /**
         * An int here, while DemandDetailVO.Data stores vehicleId as a long. Narrowing a long
         * above 2147483647 to int does not keep the value.
         */
        private int vehicleId;
        public int getVehicleId() {
            return vehicleId;
        }
        public void setVehicleId(int vehicleId) {
            this.vehicleId = vehicleId;
        }
        public String getChexing() {
            return chexing;
        }
        public void setChexing(String chexing) {
            this.chexing = chexing;
        }
        public String getPp() {
            return pp;
        }
        public void setPp(String pp) {
            this.pp = pp;
        }
        public String getNewXxmc() {
            return newXxmc;
        }
        public void setNewXxmc(String newXxmc) {
            this.newXxmc = newXxmc;
        }
        
    }
}
