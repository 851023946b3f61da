/*
 * Binding callbacks for the location service used by ShopsFragment. They set locationService and
 * locationBound, which ToggleClickListener and LocationSubscriber both check.
 */
package net.velrotia.owner.fragment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import net.velrotia.map.LocationService;

class LocationServiceConnection  implements ServiceConnection {

    final ShopsFragment shopsFragment;

    LocationServiceConnection(ShopsFragment shopsFragment1) {
        shopsFragment=shopsFragment1;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // Bound to the location service: take its instance from the binder and start locating
        if(service != null) {
            // Reached only with a non-null binder; a null one changes nothing and starts no
            // locating.
            LocationService.LocationBinder binder = (LocationService.LocationBinder) service;
            shopsFragment.locationService = binder.getService();
            shopsFragment.locationBound = true;
            shopsFragment.startLocating();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {
        // Only the flag is cleared and locationService keeps its old instance. Because
        // ToggleClickListener checks locationBound first, a later tap binds again.
        shopsFragment.locationBound = false;
    }
}
