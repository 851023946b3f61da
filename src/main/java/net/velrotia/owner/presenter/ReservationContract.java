/*
 * Declares resetting, and submitting one YuYueReqParams object.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.bean.YuYueReqParams;

public interface ReservationContract {
    void reset();
    void submitReservation(YuYueReqParams params);

}
