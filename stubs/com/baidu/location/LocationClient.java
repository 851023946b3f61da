/*
 * Stand-in for Baidu location SDK's LocationClient: a device's location can't be had here, so the
 * client hands its listeners the location given by the system properties location.latitude,
 * location.longitude, location.province, location.city, location.cityCode, location.district,
 * location.street and location.streetNumber (a GPS result), or the result code
 * TypeCriteriaException when no latitude and longitude are set. Results are posted to the main
 * looper, as the SDK calls back.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (!started) {
            started = true;
            deliver();
        }
    }

    public void stop() {
        started = false;
    }

    /** Asks for one more result; only a started client answers. */
    public int requestLocation() {
        if (!started) {
            return 6;
        }
        deliver();
        return 0;
    }

    private void deliver() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = readLocation();
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    private BDLocation readLocation() {
        BDLocation location = new BDLocation();
        String latitude = System.getProperty("location.latitude");
        String longitude = System.getProperty("location.longitude");
        if (latitude == null || longitude == null) {
            location.locType = BDLocation.TypeCriteriaException;
            return location;
        }
        location.locType = BDLocation.TypeGpsLocation;
        location.latitude = Double.parseDouble(latitude);
        location.longitude = Double.parseDouble(longitude);
        if (option.isNeedAddress) {
            location.province = System.getProperty("location.province");
            location.city = System.getProperty("location.city");
            location.cityCode = System.getProperty("location.cityCode");
            location.district = System.getProperty("location.district");
            location.street = System.getProperty("location.street");
            location.streetNumber = System.getProperty("location.streetNumber");
        }
        return location;
    }
}
