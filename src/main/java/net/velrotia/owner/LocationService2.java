/*
 * Android service that gets one device location through LocationClient and hands it to the rest of
 * the app. Starting the service calls startLocating, which begins a request unless one is already
 * in flight. LocationReceiver accepts the first non-null result, stores coordinates, city, city
 * code and address in preferences, and posts a SaveLocationTask on the service's handler. That
 * task publishes a LocationEvent and stops the service. When the result has no city, fixed
 * fallback values are stored and published instead. Bound clients reach the instance through
 * LocationBinder.
 */
package net.velrotia.owner;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import net.velrotia.owner.event.LocationEvent;
import net.velrotia.owner.media.PreferenceHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocationService2 extends Service {

    private static final Logger LOG = LoggerFactory.getLogger(LocationService2.class);

    private LocationClient locationClient;
    private LocationBinder binder = new LocationBinder();
    /**
     * True from startLocating until a result is accepted; while set, another start only logs and
     * issues no second request.
     */
    private boolean locating;
    /**
     * Set once a result is accepted, so later callbacks for the same request are dropped.
     */
    private boolean locationDone = false;

    /**
     * Built with no Looper argument, so posted tasks run on the thread that constructed the
     * service.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate() {
        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // Periodic scan span of 5000; the receiver stops the client after the first callback, so
        // repeated fixes are not relied on.
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new LocationReceiver());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startLocating();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    public boolean isLocating() {
        return locating;
    }

    public void setLocating(boolean locating) {
        this.locating = locating;
    }

    public void startLocating() {
        if (isLocating()) {
            LOG.info("定位中");
        } else {
            // Cleared before the new request so its result is not mistaken for a duplicate.
            locationDone = false;
            setLocating(true);
            locationClient.requestLocation();
            locationClient.start();
            LOG.info("请求定位");
        }
    }

    public class LocationReceiver implements BDLocationListener {
        // the enclosing service, stopped by SaveLocationTask once the result is posted
        final LocationService2 service = LocationService2.this;
        private org.slf4j.Logger logger = LoggerFactory.getLogger(LocationReceiver.class);
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null result is ignored without stopping the client or changing any state, so
            // locating stays true.
            if (bdLocation == null) return;
            logger.info("onReceiveLocation");
            // The client is stopped on every non-null callback, before the duplicate check.
            locationClient.stop();
            if (locationDone) {
                return;
            }

            setLocating(false);
            locationDone = true;

            logger.info("定位结果:"+bdLocation.getLocType());
            boolean success = false;
            String coordinates,city,cityCode, addr;
            LocationEvent info;

            // A non-empty city counts as success; the address is city, district, street and street
            // number joined with no separators.
            if (!TextUtils.isEmpty(bdLocation.getCity())) {
                //定位成功
                success = true;
                city = bdLocation.getCity();
                addr = bdLocation.getCity()+bdLocation.getDistrict()+bdLocation.getStreet()+bdLocation.getStreetNumber();
                cityCode = bdLocation.getCityCode();
                // Stored as "longitude,latitude", while LocationEvent takes latitude first.
                coordinates = bdLocation.getLongitude()+","+ bdLocation.getLatitude();
                info = new LocationEvent(bdLocation.getLatitude(), bdLocation.getLongitude(), city, addr);
            } else {
                addr = "定位失败";
                city = "郑州市";
                coordinates = "113.649644,34.75661";
                cityCode = "268";
                // Splitting the fallback string gives arr[0] as longitude and arr[1] as latitude,
                // so the event gets the same argument order as in the success branch.
                String[] arr = coordinates.split(",");
                info = new LocationEvent(Double.valueOf(arr[1]), Double.valueOf(arr[0]), city, addr);
                success = false;
            }
            // Every accepted result writes all four keys, so the preferences hold the latest
            // outcome, whether real or fallback.
            PreferenceHelper.putString(getApplicationContext(), "coordinates",coordinates);
            PreferenceHelper.putString(getApplicationContext(),"city",city);
            PreferenceHelper.putString(getApplicationContext(),"cityCode",cityCode);
            PreferenceHelper.putString(getApplicationContext(),"address",addr);

            // Posting instead of running directly moves event delivery and stopSelf onto the
            // handler's thread after this callback returns.
            handler.post(new SaveLocationTask(this,info));
            logger.info("是否成功:"+success+",city:"+city+",cityCode:"+cityCode+",addr:"+addr+",coordinates:"+coordinates);
        }
    }

    public class LocationBinder extends Binder {
        public LocationService2 getService() {
            return LocationService2.this;
        }
    }
}
