/*
 * Delivers a list of appointments, plus the shared error, message and lifecycle hooks.
 */
package net.velrotia.owner.view;

import java.util.List;

import net.velrotia.owner.bean.YuyueEntity;

public interface AppointmentListCallback extends BaseCallback, LifecycleCallback {

    void onAppointments(List<YuyueEntity> result);

}
