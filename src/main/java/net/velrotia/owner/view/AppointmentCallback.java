/*
 * Delivers one appointment, plus the shared error, message, start and finish hooks.
 */
package net.velrotia.owner.view;

import net.velrotia.owner.bean.YuyueEntity;

public interface AppointmentCallback extends BaseCallback, LifecycleCallback {

    void onAppointment(YuyueEntity result);

}
