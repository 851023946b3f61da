/*
 * Wraps a Baidu LocationClient in a bound service and reports a single location fix through
 * RxJava. onCreate configures the client and its listener, so subscribing must wait until the
 * service exists. Subscribing through observeLocation stores the subscriber, sets waitingForFix
 * and starts the client. The first non-null callback clears waitingForFix, stops the client, turns
 * the result into a LocationEntity or an error for the stored subscriber, and calls stopSelf.
 * subscriber, waitingForFix and locationClient are the state shared with LocationOnSubscribe.
 */
package net.velrotia.map;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import rx.Subscriber;

public class LocationService extends Service {
    private static final String TAG = LocationService.class.getSimpleName();
    /**
     * Type codes treated as success, together with offline results; every other type goes to
     * handleLocationError.
     */
    private static final int GPS_LOC_TYPE = 61;
    private static final int NETWORK_LOC_TYPE = 161;
    /**
     * Set when a request starts; the first non-null location of that request clears it, so later
     * callbacks return early.
     */
    boolean waitingForFix = true;
    LocationClient locationClient;
    /**
     * Only the latest subscriber is kept; while it is null, results are only logged.
     */
    Subscriber<? super LocationEntity> subscriber;
    private LocationBinder binder = new LocationBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        locationClient = new LocationClient(this.getApplicationContext());
        LocationClientOption locationOption = new LocationClientOption();
        // Options are set before the listener is registered and before any start; address lookup
        // is on so handleLocation gets province, city and street values.
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locationOption.setCoorType("bd09ll");
        // Scan span in ms; any callback after the first accepted fix is dropped by the
        // waitingForFix check.
        locationOption.setScanSpan(5000);
        locationOption.setIsNeedAddress(true);
        locationClient.setLocOption(locationOption);
        locationClient.registerLocationListener(new LocationReceiver());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Clients reach this service through the binder's getService and then call
        // observeLocation.
        return binder;
    }

    public rx.Observable<LocationEntity> observeLocation() {
        return rx.Observable.create(new LocationOnSubscribe(this));
    }

    public class LocationBinder extends Binder {

        public LocationService getService() {
            return LocationService.this;
        }
    }

    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null results return without clearing waitingForFix, so a later non-null result is
            // still accepted.
            if (location == null || !waitingForFix) {
                return;
            }
            waitingForFix = false;
            // Stopped before handling, so each request delivers a single result.
            locationClient.stop();
            String locationDescribe;

            if (location.getLocType() == GPS_LOC_TYPE) {
                handleLocation(location);
                locationDescribe = "gps定位成功";
            } else if (location.getLocType() == NETWORK_LOC_TYPE) {
                handleLocation(location);
                locationDescribe = "网络定位成功";
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                handleLocation(location);
                locationDescribe = "离线定位成功，离线定位结果也是有效的";
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                handleLocationError(location);
                locationDescribe = "服务端网络定位失败";
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                handleLocationError(location);
                locationDescribe = "网络不同导致定位失败，请检查网络是否通畅";
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                handleLocationError(location);
                locationDescribe = "无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机";
            } else {
                handleLocationError(location);
                locationDescribe = String.valueOf("错误码:" + location.getLocType());
            }

            // stopSelf runs after success and failure alike; under Android rules a service that
            // clients still have bound stays alive until they unbind.
            stopSelf();
            Log.w(TAG, locationDescribe);
        }
    }

    private void handleLocation(BDLocation location) {
        LocationEntity locationData = new LocationEntity();
        locationData.longitude = location.getLongitude();
        locationData.latitude = location.getLatitude();
        locationData.province = location.getProvince();

        String city = location.getCity();
        if (!TextUtils.isEmpty(city)) {
            try {
                // Drops a trailing 市, so 北京市 becomes 北京; null or empty names pass through
                // unchanged.
                if (city.endsWith("市")) {
                    city = city.subSequence(0, city.length() - 1).toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        locationData.city = city;
        locationData.cityCode = location.getCityCode();
        locationData.district = location.getDistrict();
        locationData.street = location.getStreet();
        locationData.streetNumber = location.getStreetNumber();
        locationData.address = location.getAddrStr();

        // Sends one entity followed by completion.
        if (subscriber != null) {
            subscriber.onNext(locationData);
            subscriber.onCompleted();
        }
        Log.d(TAG, locationData.toString());
    }

    private void handleLocationError(BDLocation location) {
        // The failure message carries the location type code.
        if (subscriber != null) {
            subscriber.onError(new Exception("定位失败，返回的结果码:" + location.getLocType()));
            subscriber.onCompleted();
        }
    }
}
