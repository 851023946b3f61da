/*
 * Response wrapper for checking whether the owner has an unfinished demand, and if so which one.
 */
package net.velrotia.owner.model.vo;

/**
 * 检查车主是否有未完成需求的返回
 */
public class DemandCheckVO extends AbsVO<DemandCheckVO.Data> {

    /**
     * 接口返回的 data
     */
    public static class Data {

        /**
         * 是否有未完成的需求
         */
        private boolean result;
        /**
         * 未完成需求的id
         */
        private long demandId;

        public boolean getResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        /**
         * Primitive long, so it reads 0 when never set; check getResult before using the id.
         */
        public long getDemandId() {
            return demandId;
        }

        public void setDemandId(long demandId) {
            this.demandId = demandId;
        }
    }
}
