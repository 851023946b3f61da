/*
 * Lists the technicians who answered one demand and marks positions on a Baidu map around the
 * owner. onCreate needs both the demandId extra and a stored owner id, or it finishes. It
 * registers on the Otto bus, resolves the owner location, binds the views and list adapter, then
 * places the owner marker. The feedback list is fetched after a successful demand-detail request,
 * again on each new intent, and when a bus event reports new feedback; other events show an expiry
 * dialog, update the notice text or close the screen. A confirmed demand cancel, a successful
 * technician selection, or a RESULT_OK for REQUEST_CODE finishes the activity.
 */
package net.velrotia.owner;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.event.message.TechnicianMessageEvent;
import net.velrotia.map.LocationEntity;
import net.velrotia.owner.adapter.TechnicianFeedbackAdapter;
import net.velrotia.owner.api.ApiClient;
import net.velrotia.owner.api.CommentService;
import net.velrotia.owner.bean.TechnicianFeedbackEntity;
import net.velrotia.owner.common.BusProvider;
import net.velrotia.owner.event.TechnicianFeedbackCloseEvent;
import net.velrotia.owner.media.DensityUtil;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.widgets.LoadingDialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.schedulers.Schedulers;

/**
 * 技师反馈
 */
public class TechnicianFeedbackActivity extends BaseActivity implements View.OnClickListener,TechnicianFeedbackAdapter.OnActionListener{
    static final Logger LOG = LoggerFactory.getLogger(TechnicianFeedbackActivity.class);

    String demandId;
    private String ownerId;

    private TextView titleView;

    // 标记对应的列表位置
    private static final String POSITION_KEY = "position";

    ListView listView;
    TextView noticeView;

    TechnicianFeedbackAdapter adapter;

    /**
     * Numbered marker icons for the first 25 list positions, indexed by position in addMarker; the
     * array holds 25 entries, matching the pos < 25 check there.
     */
    private static final int[] technicianIcons = new int[]{
            R.drawable.img_technician1,
            R.drawable.img_technician2,
            R.drawable.img_technician3,
            R.drawable.img_technician4,
            R.drawable.img_technician5,
            R.drawable.img_technician6,
            R.drawable.img_technician7,
            R.drawable.img_technician8,
            R.drawable.img_technician9,
            R.drawable.img_technician10,
            R.drawable.img_technician11,
            R.drawable.img_technician12,
            R.drawable.img_technician13,
            R.drawable.img_technician14,
            R.drawable.img_technician15,
            R.drawable.img_technician16,
            R.drawable.img_technician17,
            R.drawable.img_technician18,
            R.drawable.img_technician19,
            R.drawable.img_technician20,
            R.drawable.img_technician21,
            R.drawable.img_technician22,
            R.drawable.img_technician23,
            R.drawable.img_technician24,
            R.drawable.img_technician25
    };

    /**
     * These field initializers decode the descriptors when the activity object is constructed,
     * before onCreate runs, and onDestroy recycles them.
     */
    private BitmapDescriptor flagIcon
            = BitmapDescriptorFactory.fromResource(R.drawable.iv_baidumap_flag1);

    private BitmapDescriptor vehicleIcon
            = BitmapDescriptorFactory.fromResource(R.drawable.img_my_vehicle);


    /**
     * Holds only the per-position descriptors that addMarker creates, so onDestroy can recycle
     * them. The shared vehicleIcon is never added here, so it is recycled once.
     */
    private List<BitmapDescriptor> markerIcons = new ArrayList<BitmapDescriptor>();

    // 地图控件
    private MapView mapView;
    // 通过mapView获取，用于控制地图、显示等
    BaiduMap baiduMap;
    /**
     * The only request code onActivityResult acts on; a RESULT_OK result for it finishes this
     * screen.
     */
    private static final int REQUEST_CODE = 100;

    /**
     * Set by locateOwner before initMap runs. addOwnerMarker and centerMap use it as the zoom
     * centre, so it must be non-null by then.
     */
    private LatLng myLocation;

    // 用于在地图上标注技师位置的坐标
    LatLng selectedLocation;

    LoadingDialog loadingDialog;

    String pendingPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration comes before the id checks. An early finish() still leads to onDestroy,
        // which unregisters.
        BusProvider.getInstance().register(this);

        demandId = getIntent().getStringExtra("demandId");
        ownerId = PreferenceHelper.getString(getApplicationContext(), "ownerId", "");
        // Both ids are required. ownerId defaults to "" and getStringExtra can give null, and
        // TextUtils.isEmpty treats both as missing.
        if (TextUtils.isEmpty(ownerId) || TextUtils.isEmpty(demandId)) {
            finish();
            return;
        }

        // Runs before the layout is set, because initMap reaches addOwnerMarker, which needs
        // myLocation.
        locateOwner();

        setContentView(R.layout.activity_technician_feedback);
        // ButterKnife binds msgRL and backBtn first. initViews then sets backBtn's listener to
        // this activity, replacing the bound one; both paths finish the screen.
        ButterKnife.bind(this);
        initViews();

        // initList needs the listView found in initViews, while initMap looks mapView up again
        // itself.
        initList();

        initMap();

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage(getResources().getString(R.string.loading));

        loadFeedbacks();
    }

    /**
     * The demand-detail response acts only as a gate. On result code 0 the feedback list is
     * fetched; on any other code or a request error, nothing changes.
     */
    private void loadFeedbacks(){
        ApiClient.getInstance(getApplicationContext()).getService().getDemandDetail(demandId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if(response.getResultCode() == 0){
                        reloadFeedbacks();
                    }
                }, throwable -> {
                });
    }

    /**
     * 在地图上显示技师信息窗口
     */
    private void showInfoWindow(String name){
        // Needs both a name and a marker position; onMarkerClick sets selectedLocation just before
        // calling this.
        if(TextUtils.isEmpty(name)){
            return;
        }
        if(selectedLocation == null){
            return;
        }
        View view = createInfoView(name);
        // The negative y offset, 35dp converted to pixels, lifts the window above the marker point
        // so it does not cover the icon.
        InfoWindow infoWindow = new InfoWindow(
                view,
                selectedLocation,
                -1 * DensityUtil.dip2px(this,35));
        baiduMap.showInfoWindow(infoWindow);
    }

    private void initList(){
        // Starts empty; reloadFeedbacks later replaces its contents through updateList.
        this.adapter = new TechnicianFeedbackAdapter(this,new ArrayList<TechnicianFeedbackEntity>());

        listView.setAdapter(adapter);
        adapter.setOnActionListener(this);
    }

    /**
     * 定位车主当前位置
     */
    private void locateOwner() {

        // A location stored by the map component is used first. Otherwise the "coordinates"
        // preference, or its built-in default, is parsed with longitude first and latitude second,
        // the reverse of LatLng's argument order.
        LocationEntity myLocationInfo = ((AndroidApplication)getApplication()).getMapComponent().getLocationStorage().loadLocation();
        if(myLocationInfo != null){
            myLocation = new LatLng(myLocationInfo.latitude,myLocationInfo.longitude);
        } else{
            String coordinates = PreferenceHelper.getString(getApplicationContext(),"coordinates",
                    "113.649644,34.75661");
            // A stored value with no comma throws ArrayIndexOutOfBoundsException at parts[1], and
            // a non-numeric part throws NumberFormatException.
            String[] parts = coordinates.split(",");
            double longitude = Double.valueOf(parts[0]);
            double latitude = Double.valueOf(parts[1]);
            myLocation = new LatLng(latitude,longitude);
        }
    }

    /**
     * 创建地图标记信息窗口
     */
    private View createInfoView(String name) {
        // The window is fixed at 36dp high with content width, and its line_iv divider is hidden.
        int height = DensityUtil.dip2px(this, 36);

        LinearLayout layout = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.layout_info_window_technician, null);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                height));
        TextView textView = (TextView) layout.findViewById(R.id.content_tv);
        layout.findViewById(R.id.line_iv).setVisibility(View.GONE);
        textView.setText(name);
        // Tapping the window itself closes it.
        layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                baiduMap.hideInfoWindow();
            }
        });
        return layout;
    }

    /**
     * 初始化界面元素
     */
    private void initViews() {
        titleView = (TextView) findViewById(R.id.titleTV);
        titleView.setText(getResources().getString(R.string.title_technician_feedback));

        listView = (ListView) findViewById(R.id.lv);

        findViewById(R.id.backBtn).setOnClickListener(this);

        mapView = (MapView) findViewById(R.id.mapView);
        noticeView = (TextView) findViewById(R.id.num_notice_tv);

        findViewById(R.id.cancelDemandBtn).setOnClickListener(this);
        findViewById(R.id.updateMapStatusImg).setOnClickListener(this);
    }

    private void showNoticeCount(int count) {
        String notice = String.format(getResources().getString(R.string.num_notice), count);
        noticeView.setText(Html.fromHtml(notice));
    }

    @Override
    public void onResume() {
        // The MapView follows the activity lifecycle: onResume and onPause are forwarded here, and
        // onDestroy is forwarded in onDestroy below.
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new intent to the running activity refreshes the list for the current demandId; the
        // new intent's extras are not read.
        reloadFeedbacks();
    }

    @Override
    protected void onDestroy() {
        // Cleanup order is: leave the bus, dismiss the dialog so it does not leak its window,
        // destroy the map, then recycle the descriptors after super.onDestroy.
        BusProvider.getInstance().unregister(this);
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        if(mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();

        if(vehicleIcon != null){
            vehicleIcon.recycle();
        }
        if(flagIcon != null){
            flagIcon.recycle();
        }
        // Recycles the numbered per-marker descriptors, then clears the list so none is recycled
        // twice.
        for(BitmapDescriptor icon : markerIcons){
            icon.recycle();
        }
        markerIcons.clear();
    }

    @OnClick(R.id.msgRL)
    void clickMsg(){
        Intent intent = new Intent(this,MessageActivity.class);
        startActivity(intent);
    }

    private void showCancelDialog(){
        // Cancelling the demand is wired to the negative button; the positive button's handler
        // does nothing.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .content("确定取消发布？")
                .l(R.color.col1)
                .negativeText("确认取消")
                .B(R.color.col2)
                .positiveText("不取消")
                .x(R.color.base_color)
                .onNegative((materialDialog, which) -> closeDemand())
                .onPositive((materialDialog, which) -> {
                })
                .show();

        View negtiveActionView = dialog.i();
        negtiveActionView.setVisibility(View.GONE);
    }

    @OnClick(R.id.backBtn)
    void clickBack(){
        finish();
    }

    /**
     * The response data goes to the adapter whatever its result code, and a request error leaves
     * the current list in place.
     */
    final void reloadFeedbacks(){
        ApiClient.getInstance(getApplicationContext()).getService()
                .getTechnicianFeedbacks(demandId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    List<TechnicianFeedbackEntity> feedbacks = response.getData();
                    adapter.updateList(feedbacks);
                }, throwable -> {
                });
    }

    final void showDemandExpired(){
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .content("需求已过期")
                .l(R.color.col1)
                .positiveText("关闭")
                .x(R.color.base_color)
                .onPositive((dialog, which) -> TechnicianFeedbackActivity.this.finish())
                .show();
        // Not cancelable, so neither back-press nor an outside tap dismisses it. Only the close
        // button, which finishes the activity, leaves it.
        materialDialog.setCancelable(false);
        View view = materialDialog.i();
        view.setVisibility(View.GONE);
    }

    final void closeDemand(){
        ApiClient.getInstance(getApplicationContext()).getService()
                .closeDemand(demandId).subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The screen closes only after the server confirms with code 0. Errors are
                    // logged and the screen stays open.
                    if(response.getResultCode() == 0){
                        finish();
                    }
                }, throwable -> LOG.error("closeDemand failed", throwable));
    }

    /**
     * 监听技师消息事件，更新界面状态。
     */
    @com.squareup.otto.Subscribe
    public void onTechnicianMessageEvent(TechnicianMessageEvent event){
        // The checks are exclusive and ordered: expiry beats a notice count, which beats new
        // feedback. An event flagged with both a notice and feedback therefore updates the notice
        // and does not reload the list.
        if(event.expired){
            showDemandExpired();
        } else if(event.hasNotice){
            String notice = String.format(getResources().getString(R.string.prompt_notice_num),event.noticeCount);
            noticeView.setText(Html.fromHtml(notice));
        } else if(event.hasFeedback){
            reloadFeedbacks();
        }
    }

    /**
     * 收到关闭事件时关闭该页面
     */
    @com.squareup.otto.Subscribe
    public void onTechnicianFeedbackCloseEvent(TechnicianFeedbackCloseEvent event){
        finish();
    }

    @Override
    public void onDetailClick(TechnicianFeedbackEntity technician){
        Intent intent = new Intent(TechnicianFeedbackActivity.this, TechnicianDetailActivity.class);
        // The bid id travels as a String, the type TechnicianDetailActivity reads with
        // getStringExtra.
        intent.putExtra(TechnicianDetailActivity.EXTRA_BID_ID,String.valueOf(technician.getBidId()));
        startActivity(intent);
    }

    @Override
    public void onSelectClick(TechnicianFeedbackEntity technician){
        CommentService api = ApiClient.getInstance(getApplicationContext()).getService();
        // The inner task finishes this screen on result code 0. The two analytics events are sent
        // at tap time whatever the outcome.
        new SelectTechnicianTask(api,technician).execute();

        MobclickAgent.onEvent(this, "ClickTechnicialFeedbackSelect");
        MobclickAgent.onEvent(this,"provide_service_mechanic_list");
    }

    /**
     * 拨打电话
     */
    @Override
    public void onPhoneClick(String phone){
        // An empty number does nothing; otherwise the dialer opens with the number filled in.
        if(!TextUtils.isEmpty(phone)){
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * 在百度地图上添加一个标记
     *
     * @param pos 技师在列表中的位置
     * @param location 经度,纬度字符串
     */
    final void addMarker(int pos, String location) {
        // Expects "longitude,latitude", so "113.6,34.7" gives latitude 34.7 and longitude 113.6. A
        // string that splits into any other number of parts adds no marker.
        String[] parts = location.split(",");
        if (parts != null && parts.length == 2) {

            Bundle bundle = new Bundle();
            bundle.putInt(POSITION_KEY, pos);
            LatLng point = new LatLng(Double.valueOf(parts[1]), Double.valueOf(parts[0]));
            BitmapDescriptor desc = null;
            // Positions 0 to 24 get their own numbered icon, kept in markerIcons for recycling,
            // and position 25 and above share vehicleIcon. A negative pos would throw on the array
            // index.
            if(pos < 25){
                desc = BitmapDescriptorFactory.fromResource(technicianIcons[pos]);
                markerIcons.add(desc);
            } else {
                // 技师数量超过25，后面的技师统一用车的图标表示
                desc = vehicleIcon;
            }

            baiduMap.addOverlay(new MarkerOptions().position(point)
                    .zIndex(5)
                    .extraInfo(bundle)
                    .icon(desc));

            // Each added marker recentres the map on its point without changing zoom, so after
            // several calls the last marker is centred.
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(point));
        }
    }

    /**
     * 初始化百度地图ui
     */
    private void initMap() {

        mapView = (MapView) findViewById(R.id.mapView);

        mapView.showZoomControls(false);

        baiduMap = mapView.getMap();

        addOwnerMarker();

        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

            public boolean onMarkerClick(Marker marker) {
                // Every marker added in this class carries a position bundle, with -1 for the
                // owner and vehicle markers. The getCount bound skips markers whose row no longer
                // exists in the adapter.
                int pos = marker.getExtraInfo().getInt(POSITION_KEY);
                // -1 为车主位置的标记
                if (pos != -1 && pos < adapter.getCount()) {
                    TechnicianFeedbackEntity technician = (TechnicianFeedbackEntity) adapter.getItem(pos);
                    selectedLocation = marker.getPosition();
                    showInfoWindow(technician.getMechanicName());
                }
                // Returning true consumes the click, so the map's default marker handling does not
                // run.
                return true;
            }
        });
    }

    // 在百度地图上标记车主位置
    final void addOwnerMarker() {
        // Animates to zoom 13 around the owner. The owner flag is tagged -1, so tapping it shows
        // no info window.
        MapStatusUpdate mapStatus = MapStatusUpdateFactory.newLatLngZoom(myLocation,
                13);
        baiduMap.animateMapStatus(mapStatus);

        Bundle bundle = new Bundle();
        bundle.putInt(POSITION_KEY, -1);

        OverlayOptions markerOption = new MarkerOptions().position(myLocation)
                .icon(flagIcon)
                .extraInfo(bundle)
                .zIndex(5)
                .draggable(true);

        baiduMap.addOverlay(markerOption);
    }

    /**
     * 以当前位置为中心，并在指定位置添加车辆标记
     */
    private void moveToLocation(LatLng location) {
        // A null location adds nothing. Otherwise the map centres on myLocation rather than the
        // given location, then places a vehicle marker there tagged -1.
        if (location != null) {
            MapStatusUpdate mapStatus = MapStatusUpdateFactory.newLatLngZoom(myLocation,
                    13);
            baiduMap.animateMapStatus(mapStatus);

            Bundle bundle = new Bundle();
            bundle.putInt(POSITION_KEY, -1);

            OverlayOptions markerOption = new MarkerOptions().position(location)
                    .icon(vehicleIcon)
                    .extraInfo(bundle)
                    .zIndex(5)
                    .draggable(true);

            baiduMap.addOverlay(markerOption);
        }
    }

    /**
     * 以当前位置为中心点，调整地图的位置，放大量为13
     */
    private void centerMap() {
        MapStatusUpdate mapStatus = MapStatusUpdateFactory.newLatLngZoom(myLocation, 13);
        baiduMap.animateMapStatus(mapStatus);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.cancelDemandBtn:
                showCancelDialog();
                break;
            case R.id.updateMapStatusImg:
                centerMap();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only REQUEST_CODE together with RESULT_OK closes this screen; other results are ignored.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    /**
     * A non-static inner class, so it can read the activity's ownerId and call finish() on the
     * activity.
     */
    class SelectTechnicianTask {

        private CommentService feedbackApi;

        private TechnicianFeedbackEntity entity;

        SelectTechnicianTask(CommentService feedbackApi, TechnicianFeedbackEntity entity) {
            this.feedbackApi = feedbackApi;
            this.entity = entity;
        }

        void execute() {
            // The bid id is sent as a String along with the owner id. Code 0 finishes the
            // activity, other codes leave it open, and errors are logged.
            feedbackApi.selectTechnician(String.valueOf(entity.getBidId()), ownerId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response.getResultCode() == 0) {
                            finish();
                        }
                    }, throwable -> LOG.error("selectTechnician failed", throwable));
        }
    }
}
