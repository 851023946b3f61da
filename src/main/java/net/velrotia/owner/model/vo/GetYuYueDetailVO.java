/*
 * Response type whose Data wraps a single YuyueEntity under the name reservationStatus.
 */
package net.velrotia.owner.model.vo;

import net.velrotia.owner.bean.YuyueEntity;

public class GetYuYueDetailVO extends AbsVO<GetYuYueDetailVO.Data>{

    public static class Data{

        /**
         * This is null until set, and no default entity is created.
         */
        private YuyueEntity reservationStatus;

        public YuyueEntity getReservationStatus() {
            return reservationStatus;
        }

        public void setReservationStatus(YuyueEntity reservationStatus) {
            this.reservationStatus = reservationStatus;
        }
    }
}
