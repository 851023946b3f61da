/*
 * Shows a Baidu map centred on a destination passed in intent extras. It places one marker at the
 * user's last stored location and one at the destination, with an info window above the
 * destination. The "isShowNavitation" extra chooses the info window. It is either a navigation
 * view whose clicks go to NavigationStartClickListener, or a plain EditText holding the place
 * name. openBaiduNavi and openWebNavi start routing from myLatLng to targetLatLng. The MapView
 * receives pause, resume and destroy calls, and both flag bitmaps are recycled after destroy.
 */
package net.velrotia.owner;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;

import net.velrotia.map.LocationEntity;
import net.velrotia.owner.media.DensityUtil;

public class NavigationActivity extends AppCompatActivity {

    /**
     * Read from the extra spelled "isShowNavitation", defaulting to true when absent.
     */
    private boolean showNavigation;
    private double latitude;
    private double longitude;
    private String locationName;

    private MapView mapView;
    private BaiduMap baiduMap;

    private Marker destinationMarker;

    private LatLng myLatLng;
    private LatLng targetLatLng;

    private InfoWindow infoWindow;
    private BitmapDescriptor flagSmallIcon = BitmapDescriptorFactory.
            fromResource(R.drawable.img_baidumap_flag_small);
    private BitmapDescriptor flagIcon = BitmapDescriptorFactory.
            fromResource(R.drawable.iv_baidumap_flag1);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNavigation=getIntent().getBooleanExtra("isShowNavitation",true);
        // -1.0 is the missing-value sentinel for both coordinates. A real coordinate of exactly
        // -1.0, such as latitude -1.0 just south of the equator, also closes the screen.
        latitude=getIntent().getDoubleExtra("latitude", -1.0);
        longitude=getIntent().getDoubleExtra("longitude", -1.0);
        locationName=getIntent().getStringExtra("name");

        if(latitude == -1.0 || longitude == -1.0){
            finish();
            return;
        }

        setContentView(R.layout.activity_navigation);

        TextView titleTV = (TextView) findViewById(R.id.titleTV);
        titleTV.setText(locationName);

        mapView = (MapView) findViewById(R.id.mapView);
        baiduMap = mapView.getMap();

        targetLatLng = new LatLng(latitude, longitude);
        // When no location is stored, the start falls back to the destination. Both markers and
        // the navigation start point then sit on the same spot.
        LocationEntity myLocation= ((AndroidApplication)getApplication())
                .getMapComponent().getLocationStorage().loadLocation();
        if(myLocation!=null){
            myLatLng = new LatLng(myLocation.latitude, myLocation.longitude);
        }else{
            myLatLng = targetLatLng;
        }
        // Centring and zooming are two separate status updates: first move to the target, then
        // zoom to level 15.
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(targetLatLng);
        baiduMap.setMapStatus(update);
        update = MapStatusUpdateFactory.zoomTo(15f);
        baiduMap.setMapStatus(update);

        addMarkers();
        baiduMap.setOnMarkerClickListener(new NavigationMarkerClickListener(this));

        findViewById(R.id.backBtn).setOnClickListener(new NavigationCloseClickListener(this));
    }
    /**
     * Relies on baiduMap, myLatLng and targetLatLng being set in onCreate. Each call adds two
     * markers and replaces infoWindow, so calling it again without clearing stacks duplicate
     * markers; resetOverlay clears first.
     */
    public void addMarkers() {
        //设置我的位置的标记
        MarkerOptions myOverlayOptions = new MarkerOptions()
                .position(myLatLng)
                .icon(flagIcon)
                .zIndex(5)
                .draggable(true);
        baiduMap.addOverlay(myOverlayOptions);

        //设置目的地的标记
        MarkerOptions targetOptions = new MarkerOptions()
                .position(targetLatLng)
                .icon(flagSmallIcon)
                .zIndex(5)
                .draggable(true);
        // Only the destination marker keeps a reference; the my-location marker is added without
        // one.
        destinationMarker= (Marker) baiduMap.addOverlay(targetOptions);
        LayoutInflater inflater=LayoutInflater.from(this);
        View infoView;
        if(showNavigation){
            infoView=inflater.inflate(R.layout.layout_map_nav, null);
            TextView contentTV= (TextView) infoView.findViewById(R.id.contentTV);
            contentTV.setText(locationName);
            infoView.setOnClickListener(new NavigationStartClickListener(this));
        }else {
            infoView=createInfoView(locationName);
        }
        // The 30dp offset is converted to pixels by DensityUtil and negated, which lifts the
        // window above the destination point.
        infoWindow = new InfoWindow(infoView,
                targetLatLng,
                DensityUtil.dip2px(this, 30f) * -1);
        baiduMap.showInfoWindow(infoWindow);
    }

    /**
     * The root of layout_shops_position must be an EditText, or the cast throws.
     */
    private EditText createInfoView(String text){
        LayoutInflater inflater=LayoutInflater.from(this);
        EditText editText= (EditText) inflater.inflate(R.layout.layout_shops_position, null);
        editText.setText(text);
        return editText;
    }

    /**
     * 百度地图导航
     * @throws BaiduMapAppNotSupportNaviException
     */
    final void openBaiduNavi() throws BaiduMapAppNotSupportNaviException {
        // The exception is passed on to the caller to handle. The start is labelled with a fixed
        // string, and the end uses locationName.
        BaiduMapNavigation.openBaiduMapNavi(new NaviParaOption()
                .startPoint(myLatLng)
                .endPoint(targetLatLng)
                .startName("我的位置")
                .endName(locationName), this);
    }


    /**
     *
     * 手机网页导航
     */
    public void openWebNavi() {
        // The web variant passes only the two points, with no start or end names.
        BaiduMapNavigation.openWebBaiduMapNavi(new NaviParaOption()
                .startPoint(myLatLng)
                .endPoint(targetLatLng), this);
    }

    /**
     *
     * 清除标记物覆盖物
     */
    public void clearOverlay(View view) {
        baiduMap.clear();
    }

    /**
     *
     * 重新添加覆盖物
     */
    public void resetOverlay(View view) {
        // The view argument is never read, so null is passed through.
        clearOverlay(null);
        addMarkers();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // mapView stays null when onCreate finished early for missing coordinates.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
        // The bitmaps are recycled only after the map view has been destroyed and the superclass
        // has finished.
        if(flagIcon!=null){
            flagIcon.recycle();
        }
        if(flagSmallIcon!=null){
            flagSmallIcon.recycle();
        }
    }

}
