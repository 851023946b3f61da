package net.velrotia.owner.presenter;

import net.velrotia.owner.view.TwoStringCallback;

public interface ShopContract {
    void cancelRequests();
    void loadDetail(String id);
    /**
     * cancelReservation takes its own callback, which receives that cancellation's result.
     */
    void cancelReservation(String id, TwoStringCallback view);

}
