/*
 * Shows the stored vehicle location on a Baidu map and lets the user return a location to the
 * caller. onCreate loads the saved location and finishes at once when there is none; initMap
 * centres and marks the map on it and builds autoLocation from it. Typing an address and pressing
 * the sure button geocodes it within the stored city, and each successful result is marked on the
 * map and added to the list. Tapping the auto-location row or a list entry returns that
 * ShopsLocationEntity under the "location" extra with RESULT_OK.
 */
package net.velrotia.owner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.ArrayList;

import net.velrotia.map.LocationEntity;
import net.velrotia.owner.adapter.ShopLocationAdapter;
import net.velrotia.owner.bean.ShopsLocationEntity;
import net.velrotia.owner.media.DensityUtil;
import net.velrotia.owner.media.KeyboardUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 展示车位置信息
 */
public class VehicleLocationActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnGetGeoCoderResultListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(VehicleLocationActivity.class);

    //poi list
    private ListView listView;

    //车位置信息
    private LocationEntity locationInfo;
    //定位后的地址
    private TextView addressTV;
    //定义搜索到的位置信息
    private EditText addressEdit;

    private MapView mapView;
    private BaiduMap baiduMap;
    private GeoCoder geoCoder;
    private InfoWindow infoWindow;
    /**
     * Built in initMap from the stored location, and returned when the auto-location row is
     * tapped.
     */
    private ShopsLocationEntity autoLocation;
    private ShopLocationAdapter poiAdapter;

    /**
     * Created at construction and used for every marker; recycled in onDestroy.
     */
    private BitmapDescriptor flagIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.iv_baidumap_flag1);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a stored location the activity finishes before setContentView. mapView and
        // geoCoder then stay null, which onDestroy guards against.
        locationInfo = ((AndroidApplication) getApplication()).getMapComponent().getLocationStorage().loadLocation();
        if (locationInfo == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_vehicle_location);
        initViews();
        initMap();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // A null result or any error code only shows a toast; the map and the list stay unchanged.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_SHORT).show();
        } else {
            LatLng latLng = result.getLocation();
            // Clearing removes every overlay, including the starting marker, so only the latest
            // result is marked.
            baiduMap.clear();
            baiduMap.addOverlay(new MarkerOptions().position(latLng).icon(flagIcon));
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
            // Zoom is applied as a separate status update after centring, at level 15 as in
            // initMap.
            MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(15);
            baiduMap.setMapStatus(update);

            View view = createInfoView(result.getAddress());
            // The negative offset lifts the info window 20 dp above the point, converted to pixels
            // for this screen.
            infoWindow = new InfoWindow(view, latLng, -DensityUtil.dip2px(this, 20));
            baiduMap.showInfoWindow(infoWindow);

            ShopsLocationEntity location = new ShopsLocationEntity();
            // The city is taken from the stored location because the geocode search was limited to
            // that city.
            location.setCity(locationInfo.city);
            location.setLongitude(latLng.longitude);
            location.setLatitude(latLng.latitude);
            location.setAddr(result.getAddress());
            poiAdapter.addLocation(location);
        }
    }

    private View createInfoView(String address) {
        // The layout's root view must be an EditText, or this cast throws ClassCastException.
        // Removing the compound drawables leaves only the address text.
        EditText nameET = (EditText) LayoutInflater.from(this).inflate(R.layout.layout_my_position, null);
        nameET.setText(address);
        nameET.setCompoundDrawables(null, null, null, null);
        return nameET;
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's list, which the geocode results fill through addLocation.
        ShopsLocationEntity location = poiAdapter.getLocation(position);
        Intent data = new Intent();
        data.putExtra("location", location);
        setResult(RESULT_OK, data);
        finish();
        KeyboardUtils.hideKeyboard(VehicleLocationActivity.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn: {
                finish();
                break;
            }
            
            case R.id.autoLocationRL: {
                if (autoLocation != null) {
                    Intent data = new Intent();
                    data.putExtra("location", autoLocation);
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            }

            case R.id.sureBtn: {
                // Trimmed, so an address made only of spaces counts as empty.
                String addr = addressEdit.getText().toString().trim();
                if (TextUtils.isEmpty(addr)) {
                    Toast.makeText(this, "地址不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // The search runs asynchronously and is limited to the stored city; the answer
                    // arrives in onGetGeoCodeResult.
                    geoCoder.geocode(new GeoCodeOption().city(locationInfo.city).address(addr));
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(addressEdit.getWindowToken(), 0);
                }
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // The MapView is forwarded the activity's resume and pause so that it follows the activity
        // lifecycle.
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // mapView is null when onCreate finished early for lack of a stored location.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
        // geoCoder is null on the same early exit, while flagIcon always exists.
        if (flagIcon != null) {
            flagIcon.recycle();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.lv);
        addressTV = (TextView) findViewById(R.id.addressTV);
        addressEdit = (EditText) findViewById(R.id.locationEdit);
        findViewById(R.id.backBtn).setOnClickListener(this);
        findViewById(R.id.sureBtn).setOnClickListener(this);
        findViewById(R.id.autoLocationRL).setOnClickListener(this);

        poiAdapter = new ShopLocationAdapter(this, new ArrayList<ShopsLocationEntity>());
        listView.setAdapter(poiAdapter);
        listView.setOnItemClickListener(this);
    }

    private void initMap() {
        StringBuilder addrBuilder = new StringBuilder();
        // The parts are joined with no separators: city "A", district "B", street "C" and number
        // "1" give "ABC1". A null String part appends the text "null".
        addrBuilder.append(locationInfo.city)
                .append(locationInfo.district)
                .append(locationInfo.street)
                .append(locationInfo.streetNumber);

        String address = addrBuilder.toString();
        addressTV.setText(address);
        mapView = (MapView) findViewById(R.id.mapView);
        //隐藏缩放按钮
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        LatLng latLng = new LatLng(locationInfo.latitude, locationInfo.longitude);
        // autoLocation copies the stored coordinates and the joined address, so the auto-location
        // row returns exactly what is shown.
        autoLocation = new ShopsLocationEntity();
        autoLocation.setCity(locationInfo.city);
        autoLocation.setLongitude(locationInfo.longitude);
        autoLocation.setLatitude(locationInfo.latitude);
        autoLocation.setAddr(address);

        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
        baiduMap.setMapStatus(update);
        MapStatusUpdate zoomUpdate = MapStatusUpdateFactory.zoomTo(15);
        baiduMap.setMapStatus(zoomUpdate);
        // zIndex 5 and draggable are set only on this starting marker; geocode markers use the
        // defaults.
        MarkerOptions option = new MarkerOptions()
                .position(latLng)
                .icon(flagIcon)
                .zIndex(5)
                .draggable(true);
        baiduMap.addOverlay(option);

        View view = createInfoView(address);
        infoWindow = new InfoWindow(view, latLng, -DensityUtil.dip2px(this, 20));
        baiduMap.showInfoWindow(infoWindow);

        // Results of geocode calls are delivered to this activity's onGetGeoCodeResult and
        // onGetReverseGeoCodeResult.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
    }
}
