/*
 * Connects CityActivity to LocationService. On connect it keeps the service instance, sets
 * serviceBound and calls requestLocation. On disconnect it clears serviceBound.
 * CityLocationSubscriber reads the same flag and connection to unbind when locating completes, so
 * both classes depend on this flag staying accurate.
 */
package net.velrotia.owner;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import net.velrotia.map.LocationService;

class CityLocationServiceConnection implements ServiceConnection {
    final CityActivity activity;

    CityLocationServiceConnection(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // Bound to LocationService: keep its instance and start locating
        if (service != null) {
            // This cast only works when the binder comes from LocationService in the same process.
            LocationService.LocationBinder binder = (LocationService.LocationBinder) service;
            activity.locationService = binder.getService();
            activity.serviceBound = true;
            activity.requestLocation();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        activity.serviceBound = false;
    }
}
