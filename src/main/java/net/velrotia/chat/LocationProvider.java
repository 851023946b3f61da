/*
 * Wraps a Baidu LocationClient as a lazily created singleton and turns its first usable fix into a
 * one-shot RxJava Observable of LocationInfo. Subscribing starts the client and remembers the
 * subscriber. The inner listener takes the first non-null result, stops the client and sorts it by
 * location type. GPS, network and offline results become a LocationInfo sent with onNext and
 * onCompleted, and every other type goes to onError. The isLocated flag, shared by start, the
 * subscribe callback and the listener, keeps one run from emitting more than once.
 */
package net.velrotia.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import net.velrotia.map.LocationInfo;

import rx.Observable;
import rx.Subscriber;

public class LocationProvider {
    private static final String TAG = LocationProvider.class.getSimpleName();
    /**
     * Built from the context of the first getInstance call; later calls return it and ignore their
     * context.
     */
    private static LocationProvider sInstance;

    private Observable<LocationInfo> mObservable;
    LocationClient mLocationClient;
    Subscriber<? super LocationInfo> mSubscriber;
    /**
     * Set by the listener on its first accepted callback and cleared before each run, so extra
     * callbacks from the same run are dropped.
     */
    boolean isLocated = false;

    private LocationProvider(Context context) {
        mLocationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix every 5000 ms with address data, but the listener stops the client after
        // its first accepted result.
        option.setScanSpan(5 * 1000);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new LocationListener());
    }

    public static LocationProvider getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LocationProvider(context);
        }
        return sInstance;
    }

    /**
     * The Observable is created once and reused; calling start again only resets isLocated, and
     * the client starts when something subscribes.
     */
    public Observable<LocationInfo> start() {
        if (mObservable == null) {
            mObservable = Observable.create(new Observable.OnSubscribe<LocationInfo>() {
                @Override
                public void call(Subscriber<? super LocationInfo> subscriber) {
                    // A subscriber that arrives while the client is already running is not stored,
                    // so only the subscriber of the run that started it gets the result.
                    if (!mLocationClient.isStarted()) {
                        isLocated = false;
                        mSubscriber = subscriber;
                        mLocationClient.requestLocation();
                        mLocationClient.start();
                    }
                }
            });
        }
        isLocated = false;
        return mObservable;
    }

    public void stop() {
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
    }


    private class LocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null result is ignored without stopping the client, so scanning goes on until a
            // non-null result arrives.
            if (location == null || isLocated) {
                return;
            }
            isLocated = true;
            mLocationClient.stop();
            String message;
            // Only the GPS, network and offline types count as success; any other code, including
            // unknown ones, goes to failure and is logged as the raw type number.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                // GPS定位结果
                handleLocationSuccess(location);
                message = "gps定位成功";
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                // 网络定位结果
                handleLocationSuccess(location);
                message = "网络定位成功";
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                // 离线定位结果
                handleLocationSuccess(location);
                message = "离线定位成功，离线定位结果也是有效的";
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                handleLocationFailure(location);
                message = "服务端网络定位失败";
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                handleLocationFailure(location);
                message = "网络不同导致定位失败，请检查网络是否通畅";
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                handleLocationFailure(location);
                message = "无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机";
            } else {
                handleLocationFailure(location);
                message = String.valueOf("错误码:" + location.getLocType());
            }
            Log.w(TAG, message);
        }
    }

    private void handleLocationSuccess(BDLocation location) {
        LocationInfo locationInfo = new LocationInfo();
        locationInfo.longitude = location.getLongitude();
        locationInfo.latitude = location.getLatitude();
        locationInfo.province = location.getProvince();
        // A city name ending in 市 loses that last character, so 北京市 is stored as 北京; empty or null
        // names are kept as they are.
        String city = location.getCity();
        if(!TextUtils.isEmpty(city)){
            try{
                if(city.endsWith("市")){
                    city = city.subSequence(0, city.length() - 1).toString();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        locationInfo.city = city;
        locationInfo.cityCode = location.getCityCode();
        locationInfo.district = location.getDistrict();
        locationInfo.street = location.getStreet();
        locationInfo.streetNumber = location.getStreetNumber();
        locationInfo.address = location.getAddrStr();
        // Nothing is emitted when no subscriber has been stored, but the result is still logged.
        if(mSubscriber != null){
            mSubscriber.onNext(locationInfo);
            mSubscriber.onCompleted();
        }
        Log.d(TAG, locationInfo.toString());
    }

    /**
     * The error message carries the location type code so callers can tell the failure cases
     * apart.
     */
    private void handleLocationFailure(BDLocation location){
        if(mSubscriber != null){
            mSubscriber.onError(new Exception("定位失败，返回的结果码:" + location.getLocType()));
            mSubscriber.onCompleted();
        }
    }

}
