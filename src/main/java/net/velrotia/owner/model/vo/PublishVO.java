/*
 * Response type whose Data returns one long demandId, which is 0 when never set.
 */
package net.velrotia.owner.model.vo;

public class PublishVO extends AbsVO<PublishVO.Data> {

    public static class Data{

        private long demandId;

        public long getDemandId() {
            return demandId;
        }

        public void setDemandId(long demandId) {
            this.demandId = demandId;
        }
    }
}
