/*
 * Connects the start screen to the location service. On connection it stores the service, marks it
 * bound and requests a location. A null binder skips the location step and goes straight to the
 * guide-page check.
 */
package net.velrotia.owner;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import net.velrotia.map.LocationService;

class LocationServiceConnection implements ServiceConnection {

    final StartActivity activity;

    LocationServiceConnection(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (iBinder != null) {
            // The binder must be a LocationBinder, since the cast throws otherwise.
            LocationService.LocationBinder binder = (LocationService.LocationBinder) iBinder;
            activity.locationService = binder.getService();
            activity.bound = true;
            activity.requestLocation();
        } else {
            activity.checkGuidePage();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Only the bound flag is cleared here, while the stored service reference stays set on the
        // activity.
        activity.bound = false;
    }
}
