/*
 * Declares resetting, and submitting owner id, content and qq strings.
 */
package net.velrotia.owner.presenter;

public interface VehicleSubmitter {
    void reset();
    void submitInfo(String ownerId, String content, String qq);

}
