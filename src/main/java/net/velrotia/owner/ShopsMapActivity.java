/*
 * Shows service shops around the user's saved location on a Baidu map. onCreate reads that
 * location, centres the map on it, picks a city code and calls loadShops, whose results arrive
 * through ShopsMapSubscriber on the main thread. addShopMarkers draws one marker for the location
 * plus one per shop that has coordinates, then installs touch and marker-click listeners. The map
 * view's pause, resume and destroy follow the activity's, and onDestroy also cancels the shop
 * request and frees both icons.
 */
package net.velrotia.owner;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.map.LocationEntity;
import net.velrotia.owner.domain.ServiceShopsMap;
import net.velrotia.owner.media.PreferenceHelper;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopsMapActivity extends BaseActivity {

    /**
     * Taken from mMapView in onCreate, so it is null before that point.
     */
    BaiduMap baiduMap;
    InfoWindow infoWindow;
    /**
     * The last non-empty list given to addShopMarkers, index for index with markers.
     */
    List<ServiceShopsMap> shops;
    float lastX, lastY, currentX, currentY;
    /**
     * Loaded once in onCreate, and the screen closes when none is stored, so later methods rely on
     * it being set.
     */
    private LocationEntity location;
    private String cityCode;
    /**
     * Kept so onDestroy can stop a request that is still running.
     */
    private Subscription shopsSubscription;

    @Bind(R.id.titleTV)
    TextView mTitleTV;
    @Bind(R.id.mapView)
    MapView mMapView;

    private BitmapDescriptor normalIcon = BitmapDescriptorFactory.fromResource(R.drawable.img_baidumap_flag_small);
    private BitmapDescriptor centerIcon= BitmapDescriptorFactory.fromResource(R.drawable.iv_baidumap_flag1);

    /**
     * One entry per shop in shop order, null where the shop has no coordinates; the location
     * marker is not kept here.
     */
    List<Marker> markers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AndroidApplication app = (AndroidApplication) getApplication();
        location = app.getMapComponent().getLocationStorage().loadLocation();
        // Without a location there is no centre, so the screen closes before inflating its layout;
        // finish does not end onCreate, hence the return.
        if (location == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        mTitleTV.setText("商家地图");
        mMapView.showZoomControls(false);
        baiduMap = mMapView.getMap();
        // Needs baiduMap, which is assigned on the line before.
        centerOnLocation();
        // Longitude comes first: longitude 116.4 and latitude 39.9 give "116.4,39.9".
        String longlat = location.longitude + "," + location.latitude;
        cityCode = PreferenceHelper.getString(getApplication(), "cityCode", "");
        // A saved city code wins; a missing or empty preference falls back to the location's city
        // code.
        if (TextUtils.isEmpty(cityCode)) {
            cityCode = location.cityCode;
        }
        loadShops(longlat);
    }

    @OnClick(R.id.backBtn)
    void clickBack() {
        finish();
    }


    private void centerOnLocation(){
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(location.latitude, location.longitude));
        baiduMap.setMapStatus(update);
        // The zoom is applied as a second status update after the move, leaving the map at level
        // 12 on the location.
        update = MapStatusUpdateFactory.zoomTo(12f);
        baiduMap.setMapStatus(update);
    }

    void loadShops(String lonnlat) {
        AndroidApplication application = (AndroidApplication) getApplication();
        // The network call runs on an io thread while the subscriber is called on the main thread,
        // where map overlays can be changed.
        shopsSubscription = application.getDataComponent().commonApi().listServiceShops(lonnlat, "all", "default", "1", cityCode, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShopsMapSubscriber(this));
    }
    View createInfoView(String text){
        // Inflated with no parent, so the returned view is not attached anywhere.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_shops_map,null);
        ((TextView)view.findViewById(R.id.contentTV)).setText(text);
        return view;
    }

    public void addShopMarkers(List<ServiceShopsMap> shops) {
        // A null or empty result leaves the current shops and markers as they were.
        if (shops == null || shops.isEmpty()) return;
        this.shops = shops;
        //清空之前的标记
        markers.clear();
        //当前定位点
        LatLng center = new LatLng(location.latitude, location.longitude);
        MarkerOptions coverOptions = new MarkerOptions().position(center).icon(centerIcon).zIndex(10).draggable(true);
        baiduMap.addOverlay(coverOptions);
        for (ServiceShopsMap shop : shops) {
            double[] lngLat = shop.getLngLat();
            // Shops without coordinates get no marker but hold their place with null, so markers
            // and shops keep the same indexes.
            if (lngLat != null) {
                // getLngLat puts longitude first and LatLng takes latitude first, so {121.5, 31.2}
                // becomes LatLng(31.2, 121.5).
                LatLng latLng = new LatLng(lngLat[1], lngLat[0]);
                MarkerOptions options = new MarkerOptions().position(latLng).icon(normalIcon).zIndex(10).draggable(true);
                Marker marker = (Marker) baiduMap.addOverlay(options);
                markers.add(marker);
            } else {
                markers.add(null);
            }
        }
        baiduMap.setOnMapTouchListener(new ShopsMapTouchListener(this));
        baiduMap.setOnMarkerClickListener(new ShopMarkerClickListener(this));
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (shopsSubscription != null) {
            shopsSubscription.unsubscribe();
        }
        // mMapView stays null when onCreate finished early for lack of a location.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
        // The icons are released only after the map view that used them is destroyed.
        if (normalIcon != null) {
            normalIcon.recycle();
        }
        if (centerIcon != null) {
            centerIcon.recycle();
        }
    }
}
