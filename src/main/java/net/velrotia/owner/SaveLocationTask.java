/*
 * Final step of a location request, run on the service's handler. It publishes the LocationEvent
 * through InstanceHolder, then stops the service that produced it.
 */
package net.velrotia.owner;

import net.velrotia.owner.event.LocationEvent;
import net.velrotia.owner.media.InstanceHolder;

class SaveLocationTask implements Runnable {
    final LocationService2.LocationReceiver receiver;
    final LocationEvent  locationInfo;

    SaveLocationTask(LocationService2.LocationReceiver receiver, LocationEvent locationInfo) {
        this.receiver = receiver;
        this.locationInfo = locationInfo;
    }

    @Override
    public void run() {
        InstanceHolder.getInstance().post(locationInfo);
        // The stop is ordered after the post, so the event is sent before the service is asked to
        // shut down.
        receiver.service.stopSelf();
    }
}
