/*
 * Shows one fixed point on a Baidu map, with a flag marker and no zoom buttons. The MapView found
 * in onCreate is driven through resume, pause and destroy in step with the activity. The marker
 * icon is recycled only after the map view is destroyed.
 */
package net.velrotia.owner;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

/**
 * 在地图上显示一个位置（技师详情里推荐的修理站）：以该点为中心，放一个标记。
 * 纬度、经度由 EXTRA_LAT、EXTRA_LNG 以 double 传入，缺省为 0。
 */
public class MapActivity extends BaseActivity implements View.OnClickListener {

    public static final String EXTRA_LAT = "lat";
    public static final String EXTRA_LNG = "lng";

    private MapView mapView;

    /**
     * Created when the activity is constructed, so it exists before onCreate adds the marker and
     * lasts until onDestroy recycles it.
     */
    private BitmapDescriptor flagIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.iv_baidumap_flag1);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_technician_shop_map);

        TextView titleView = (TextView) findViewById(R.id.titleTV);
        titleView.setText(R.string.title_shop_location);
        findViewById(R.id.backBtn).setOnClickListener(this);

        // Missing extras default to 0, which places the point at latitude 0, longitude 0 instead
        // of failing.
        double lat = getIntent().getDoubleExtra(EXTRA_LAT, 0);
        double lng = getIntent().getDoubleExtra(EXTRA_LNG, 0);
        // LatLng 先纬度后经度
        LatLng point = new LatLng(lat, lng);

        mapView = (MapView) findViewById(R.id.mapView);
        mapView.showZoomControls(false);
        BaiduMap baiduMap = mapView.getMap();
        // A zIndex of 5 draws the marker above any overlays with a lower z-index.
        baiduMap.addOverlay(new MarkerOptions().position(point).icon(flagIcon).zIndex(5));
        // Centers the map on the point at zoom level 15 in one update, using setMapStatus without
        // animation.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 15));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backBtn) {
            finish();
        }
    }

    @Override
    public void onResume() {
        // 百度 MapView 需要随页面的 resume、pause、destroy 一起调用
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
        mapView.onDestroy();
        super.onDestroy();
        // 地图销毁后再回收标记图标
        flagIcon.recycle();
    }
}
