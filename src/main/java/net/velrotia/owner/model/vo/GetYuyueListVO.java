/*
 * Response type whose Data holds a YuyueEntity list under reservationList. GetYuYueDetailVO
 * carries the same entity type singly.
 */
package net.velrotia.owner.model.vo;

import java.util.List;

import net.velrotia.owner.bean.YuyueEntity;

public class GetYuyueListVO extends AbsVO<GetYuyueListVO.Data>{

    public static class Data{

        private List<YuyueEntity> reservationList;

        public List<YuyueEntity> getReservationList() {
            return reservationList;
        }

        public void setReservationList(List<YuyueEntity> reservationList) {
            this.reservationList = reservationList;
        }
    }
}
