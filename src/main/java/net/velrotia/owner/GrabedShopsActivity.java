/*
 * Shows the shops answering one demand as a list under a map header, with markers for the shops
 * and one for the current location. onCreate closes the screen unless both a stored owner id and a
 * demandId extra exist; otherwise it resolves the map centre, builds the header, list and map, and
 * loads with the default sort. Loads, the cancel and confirm requests all run through
 * demandRepository on the io scheduler, with results handed to subscriber classes on the main
 * thread. Markers and rows share a shop index: a marker's bundle holds it, and its row sits at
 * list position index + 1 below the header.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.map.LocationEntity;
import net.velrotia.owner.adapter.ShopListAdapter;
import net.velrotia.owner.data.DemandApi;
import net.velrotia.owner.domain.DemandShops;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.push.dao.MessageEntity;
import net.velrotia.owner.push.event.NewMessageEvent;
import net.velrotia.owner.widgets.CommonDialog;
import net.velrotia.owner.widgets.LoadingDialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GrabedShopsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ShopListAdapter.OnShopClickListener {
    static final Logger LOG = LoggerFactory.getLogger(GrabedShopsActivity.class);

    /**
     * An OK result in onActivityResult that carries this request code closes this screen as well.
     */
    private static final int REQUEST_CODE = 100;

    /**
     * These are the sort keys passed to listDemandShops. After onCreate gets past its early exit,
     * sortType only ever holds one of them.
     */
    private static final String DEFAULT_SORT = "default";
    private static final String SORT_DISTANCE = "distance";
    private static final String SORT_PRICE = "price";

    private static final String POSITION_KEY = "position";
    /**
     * Thirty numbered flag drawables, picked by shop index in addShopMarker. Index 0 gets the
     * first flag and index 29 the last. Any index from 30 up falls back to shopMarkerIcon.
     */
    private static final int[] MARKER_ICONS = new int[]{R.drawable.img_map_flag1, R.drawable.img_map_flag2,
            R.drawable.img_map_flag3, R.drawable.img_map_flag4, R.drawable.img_map_flag5,
            R.drawable.img_map_flag6, R.drawable.img_map_flag7, R.drawable.img_map_flag8,
            R.drawable.img_map_flag9, R.drawable.img_map_flag10, R.drawable.img_map_flag11,
            R.drawable.img_map_flag12, R.drawable.img_map_flag13, R.drawable.img_map_flag14,
            R.drawable.img_map_flag15, R.drawable.img_map_flag16, R.drawable.img_map_flag17,
            R.drawable.img_map_flag18, R.drawable.img_map_flag19, R.drawable.img_map_flag20,
            R.drawable.img_map_flag21, R.drawable.img_map_flag22, R.drawable.img_map_flag23,
            R.drawable.img_map_flag24, R.drawable.img_map_flag25, R.drawable.img_map_flag26,
            R.drawable.img_map_flag27, R.drawable.img_map_flag28, R.drawable.img_map_flag29,
            R.drawable.img_map_flag30};

    static final Gson GSON = new Gson();
    // 服务商家列表
    ShopListAdapter shopAdapter;

    private MapView mapView;
    BaiduMap baiduMap;

    // 车主编号
    private String ownerId;

    // 需求编号
    String demandId;

    // 提示
    LoadingDialog loadingDialog;

    /**
     * This is the map centre and the position of the self marker. It comes from the stored
     * location, or else from the "coordinates" preference.
     */
    private LatLng location;
    private DemandApi demandRepository;

    @Bind(R.id.lv)
    ListView mServiceShopsLV;
    TextView numberTV;

    @Bind(R.id.titleTV)
    TextView mTitleTV;

    private Button defaultBtn;
    private Button distanceBtn;
    private Button priceBtn;

    // 排序方式
    private String sortType;

    /**
     * currentLocationIcon is the self-marker icon and is recycled in onDestroy. shopMarkerIcon is
     * shared by every shop marker past the numbered range.
     */
    private BitmapDescriptor currentLocationIcon = BitmapDescriptorFactory.fromResource(R.drawable.iv_baidumap_flag1);
    private BitmapDescriptor shopMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.img_baidu_flag);

    /**
     * Holds the descriptors made in addShopMarker for numbered markers, in the order they were
     * added. The marker click handler reads them back to restore an unselected row's flag.
     */
    private List<BitmapDescriptor> markerIcons = new ArrayList<BitmapDescriptor>();

    /**
     * This is a shop index, not a list position, and it names the row drawn with the selected
     * border. The matching list position is this value plus one because of the header.
     */
    int selectedIndex = 0;

    /**
     * The count in the header: the shops that answered, or else the shops notified.
     */
    int shopCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this extra or a stored owner id, the screen finishes before any view is set up,
        // which is why onDestroy checks mapView and loadingDialog for null.
        demandId = getIntent().getStringExtra("demandId");

        this.ownerId = PreferenceHelper.getString(this.getApplicationContext(), "ownerId", "");
        if (TextUtils.isEmpty(ownerId) || TextUtils.isEmpty(demandId)) {
            finish();
            return;
        }

        // A stored location wins. Otherwise the preference holds "longitude,latitude": for the
        // default, pos[0]=113.649644 becomes the longitude and pos[1]=34.75661 the latitude,
        // swapped into LatLng's latitude-first order.
        LocationEntity locationEntity = ((AndroidApplication) getApplication()).getMapComponent().getLocationStorage()
                .loadLocation();
        if (locationEntity != null) {
            location = new LatLng(locationEntity.latitude, locationEntity.longitude);
        } else {
            String defaultCoordinates = PreferenceHelper.getString(this.getApplicationContext(), "coordinates", "113.649644,34.75661");
            String[] pos = defaultCoordinates.split(",");
            double lng = Double.valueOf(pos[0]);
            double lat = Double.valueOf(pos[1]);
            location = new LatLng(lat, lng);
        }

        setContentView(R.layout.activity_grabed_shops);
        // Binding needs the content view set first. It fills mServiceShopsLV and mTitleTV and
        // wires the back and cancel buttons.
        ButterKnife.bind(this);

        mTitleTV.setText("服务商家");

        // The header is inflated without a parent and carries the map, the count text, the three
        // sort buttons and the refresh row. Once added, it becomes list position 0 and shifts
        // every shop row down by one.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_grabed_header, null);

        mapView = (MapView) headerView.findViewById(R.id.mapView);
        numberTV = (TextView) headerView.findViewById(R.id.numberTV);

        defaultBtn = (Button) headerView.findViewById(R.id.defaultBtn);
        defaultBtn.setOnClickListener(this);
        distanceBtn = (Button) headerView.findViewById(R.id.distantceBtn);
        distanceBtn.setOnClickListener(this);
        priceBtn = (Button) headerView.findViewById(R.id.priceBtn);
        priceBtn.setOnClickListener(this);

        mServiceShopsLV.addHeaderView(headerView);
        mServiceShopsLV.setOnItemClickListener(this);

        headerView.findViewById(R.id.refreshLL).setOnClickListener(this);

        // The adapter starts with an empty list. Its shop-click callback routes to onShopClick,
        // which sends the confirm request for the chosen shop.
        shopAdapter = new ShopListAdapter(this, new ArrayList<DemandShops>());
        mServiceShopsLV.setAdapter(shopAdapter);
        shopAdapter.setListener(this);

        // initMap centres on location, so it must run after location is resolved above.
        initMap();

        // 提示
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage(getResources().getString(R.string.loading));

        // Registration is undone in onDestroy. demandRepository must be assigned before the
        // loadShops call below.
        InstanceHolder.getInstance().register(this);
        demandRepository = ((AndroidApplication) getApplication()).getDataComponent().demandApi();

        // Assigned directly rather than through setSortType, so the sort buttons keep their layout
        // backgrounds until the user picks a sort.
        sortType = DEFAULT_SORT;
        loadShops();

    }

    @Override
    public void onResume() {
        // The map view gets resume and pause forwarded from the activity, and onDestroy forwards
        // destroy to it.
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
        // A new intent reloads with the current sort. demandId is not re-read from the new intent,
        // so the same demand stays on screen.
        loadShops();
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration from onCreate, dismisses the loading dialog if it is showing,
        // and then destroys the map view.
        InstanceHolder.getInstance().unregister(this);

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }

        super.onDestroy();
        // The self-marker icon is recycled only after the map view and the activity have been
        // destroyed.
        if (currentLocationIcon != null) {
            currentLocationIcon.recycle();
        }
    }

    /**
     * Asks for confirmation first. Only the positive button calls cancelDemand, which sends the
     * cancel request for this demand and owner.
     */
    @OnClick(R.id.cancelDemandBtn)
    void clickCancelDemand() {
        final CommonDialog dialog = new CommonDialog(this);
        dialog.setTitleVisibility(View.GONE);
        dialog.setPositiveText("确认取消").setNegativeText("不取消").setMessage("确定取消发布？");
        dialog.setPositiveClickListener(new GrabedShopsDialogConfirmListener(this, dialog));
        dialog.setNegativeClickListener(new GrabedShopsDialogDismissListener(this, dialog));
        dialog.show();
    }

    /**
     * Skips the request while sortType is empty. The call runs on the io scheduler, and
     * DemandShopsSubscriber receives the result on the main thread.
     */
    private void loadShops() {
        if (!TextUtils.isEmpty(sortType)) {
            demandRepository.listDemandShops(demandId, sortType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DemandShopsSubscriber(this));
        }
    }

    private void republishDemand() {
        demandRepository.republishDemand(demandId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DemandRepublishSubscriber(this));
    }

    /**
     * Called from the cancel dialog's positive listener. It sends this screen's demandId with the
     * stored owner id.
     */
    final void cancelDemand() {
        demandRepository.cancelDemand(demandId, ownerId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DemandCancelSubscriber(this));
    }

    /**
     * Only two business types act. A shop-count push goes to handleNotifyMessage, and a
     * filter-finished push reloads the list with the current sort. Any other type, or an event
     * without a message, is ignored.
     */
    @Subscribe
    public void onNewMessageEvent(NewMessageEvent event) {
        MessageEntity messageEntity = event.message;
        if (messageEntity != null) {
            String businessType = messageEntity.getBusinessType();
            if (TextUtils.equals(businessType, "demandServiceShopNotifyNum")) {
                // 商家数量变更推送
                handleNotifyMessage(messageEntity);
            } else if (TextUtils.equals(businessType, "demandServiceShopFilter")) {
                // 商家筛选完成推送
                loadShops();
            }
        }
    }

    /**
     * Messages with empty params are dropped. DemandShopsOnSubscribe works on the message on the
     * io scheduler, and DemandShopsAppendAction receives its output on the main thread.
     */
    private void loadShopsFromMessage(MessageEntity message) {
        if (!TextUtils.isEmpty(message.getParams())) {

            rx.Observable
                    .create(new DemandShopsOnSubscribe(this, message))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DemandShopsAppendAction(this));
        }
    }

    /**
     * Messages with empty params are skipped. ShopCountOnSubscribe runs on the io scheduler, and
     * ShopCountAction gets its result on the main thread.
     */
    private void handleNotifyMessage(MessageEntity message) {
        if (!TextUtils.isEmpty(message.getParams())) {
            rx.Observable.create(new ShopCountOnSubscribe(this, message)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ShopCountAction(this));
        }
    }

    /**
     * Adds one shop marker and recentres the map on it. location is "longitude,latitude", so
     * "113.6,34.7" makes LatLng(34.7, 113.6). A string that does not split into exactly two parts
     * adds nothing. The index goes into the marker's bundle so a click can find the shop again.
     */
    void addShopMarker(int index, String location) {
        String[] locationParts = location.split(",");
        if (locationParts != null && locationParts.length == 2) {
            Bundle bundle = new Bundle();
            bundle.putInt(POSITION_KEY, index);

            LatLng coord = new LatLng(Double.valueOf(locationParts[1]), Double.valueOf(locationParts[0]));
            BitmapDescriptor icon;
            // Indices 0 to 29 get a fresh numbered descriptor, which is kept in markerIcons.
            // Larger indices share shopMarkerIcon and add nothing to markerIcons.
            if (index < MARKER_ICONS.length) {
                icon = BitmapDescriptorFactory.fromResource(MARKER_ICONS[index]);
                markerIcons.add(icon);
            } else {
                icon = shopMarkerIcon;
            }
            baiduMap.addOverlay(new MarkerOptions().position(coord).zIndex(5).extraInfo(bundle)
                    .icon(icon));
            // Every added marker moves the map centre, so after several calls the view rests on
            // the last marker added.
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(coord));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With the header at position 0, the shop at adapter index i arrives here as position i +
        // 1, and getItemAtPosition maps it back to that shop.
        DemandShops shop = (DemandShops) mServiceShopsLV.getItemAtPosition(position);
        // 点击列表头部时没有对应的商家
        if (shop == null) {
            return;
        }
        Intent intent = new Intent(this, ShopsDetailActivity.class);
        intent.putExtra("isShowYuYue", false);
        intent.putExtra("isShowNavitation", false);
        intent.putExtra("serviceShopId", String.valueOf(shop.getServiceShopId()));
        startActivity(intent);
    }

    @OnClick(R.id.backBtn)
    void clickBack() {
        finish();
    }

    /**
     * Hides the zoom controls, places the self marker, and then installs the handler that ties
     * markers to list rows.
     */
    private void initMap() {
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        addSelfMarker();
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle extraInfo = marker.getExtraInfo();
                // The self marker stores -1, so it fails this range check. Clicking it does
                // nothing but still consumes the event.
                int index = extraInfo.getInt(POSITION_KEY);
                if (index >= 0 && index < shopAdapter.getCount()) {
                    if (selectedIndex != index) {
                        // Row views exist only for visible positions. The child index is list
                        // position minus first visible position, and list position is shop index
                        // plus one. For selectedIndex 2 with first visible position 1, child 2 is
                        // used. A null view means the old row is scrolled off and needs no
                        // repaint.
                        View view = mServiceShopsLV.getChildAt(selectedIndex + 1 - mServiceShopsLV.getFirstVisiblePosition());
                        if (view != null) {
                            // The old row gets its own flag back. Shops past the numbered range
                            // reuse the last numbered descriptor.
                            int iconIndex = selectedIndex < markerIcons.size() ? selectedIndex : markerIcons.size() - 1;
                            view.setBackgroundResource(R.drawable.bg_shop_item);
                            ((ImageView) view.findViewById(R.id.flagIV)).setImageBitmap(markerIcons.get(iconIndex).getBitmap());
                        }
                        selectedIndex = index;

                        // The newly selected row gets the blue border if it is visible. Otherwise
                        // the list scrolls to position index + 1, and no border is drawn here.
                        view = mServiceShopsLV.getChildAt(index + 1 - mServiceShopsLV.getFirstVisiblePosition());
                        if (view != null) {
                            view.setBackgroundResource(R.drawable.bg_blue_border);
                        } else {
                            mServiceShopsLV.setSelection(index + 1);
                        }
                    }
                    // Any in-range marker click opens that shop's details, whether or not it was
                    // already selected. Unlike a list-row click, it also passes distance and
                    // demandId.
                    Intent intent = new Intent(GrabedShopsActivity.this, ShopsDetailActivity.class);
                    DemandShops shop = shopAdapter.getShopAt(index);
                    intent.putExtra("serviceShopId", shop.getServiceShopId() + "");
                    intent.putExtra("distance", shop.getDistance() + "");
                    intent.putExtra("demandId", demandId);
                    intent.putExtra("isShowYuYue", false);
                    intent.putExtra("isShowNavitation", false);
                    startActivity(intent);
                }
                return true;
            }
        });
    }

    /**
     * Centres on location and then zooms to level 15 as two separate status updates. The marker
     * stores -1 under POSITION_KEY, so it never matches a shop index.
     */
    final void addSelfMarker() {
        MapStatusUpdate update = MapStatusUpdateFactory
                .newLatLng(location);
        baiduMap.setMapStatus(update);
        update = MapStatusUpdateFactory.zoomTo(15.0f);
        baiduMap.setMapStatus(update);

        Bundle bundle = new Bundle();
        bundle.putInt(POSITION_KEY, -1);

        MarkerOptions options = new MarkerOptions().position(location).icon(currentLocationIcon).extraInfo(bundle)
                .zIndex(5).draggable(true);
        baiduMap.addOverlay(options);
    }

    @Override
    public void onClick(View v) {
        // The refresh row reloads with the current sort, and the three sort buttons go through
        // setSortType.
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.refreshLL:
                loadShops();
                break;
            case R.id.defaultBtn:
                setSortType(DEFAULT_SORT);
                break;
            case R.id.distantceBtn:
                setSortType(SORT_DISTANCE);
                break;
            case R.id.priceBtn:
                setSortType(SORT_PRICE);
                break;
        }
    }


    /**
     * Picking the sort that is already active does nothing and sends no request. Otherwise exactly
     * one button shows its checked background and the other two their default, then the list
     * reloads with the new key.
     */
    private void setSortType(String type) {
        if (TextUtils.equals(sortType, type)) return;

        if (TextUtils.equals(type, DEFAULT_SORT)) {
            defaultBtn.setBackgroundResource(R.drawable.img_filter_checked);
            distanceBtn.setBackgroundResource(R.drawable.img_filter_distance_default);
            priceBtn.setBackgroundResource(R.drawable.img_filter_price_default);
        } else if (TextUtils.equals(type, SORT_DISTANCE)) {
            defaultBtn.setBackgroundResource(R.drawable.img_filter_default);
            distanceBtn.setBackgroundResource(R.drawable.img_filter_distance_checked);
            priceBtn.setBackgroundResource(R.drawable.img_filter_price_default);
        } else if (TextUtils.equals(type, SORT_PRICE)) {
            defaultBtn.setBackgroundResource(R.drawable.img_filter_default);
            distanceBtn.setBackgroundResource(R.drawable.img_filter_distance_default);
            priceBtn.setBackgroundResource(R.drawable.img_filter_price_checked);
        }
        sortType = type;
        loadShops();
    }

    @Override
    public void onShopClick(DemandShops shop) {
        new GrabShopTask(shop).grabShop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result is ignored.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Holds one shop for the confirm request. activity() gives code holding the task a way to
     * reach the enclosing activity.
     */
    class GrabShopTask {
        DemandShops shop;

        GrabShopTask(DemandShops shop) {
            this.shop = shop;
        }

        GrabedShopsActivity activity() {
            return GrabedShopsActivity.this;
        }

        void grabShop() {
            // Sends the shop's own demand id and service shop id as strings, together with the
            // stored owner id. The call runs on the io scheduler, and GrabShopSubscriber gets the
            // outcome on the main thread.
            demandRepository.confirmDemand(String.valueOf(shop.getDemandId()),
                    ownerId, String.valueOf(shop.getServiceShopId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new GrabShopSubscriber(this));
        }
    }

    /**
     * Holds paging figures: a page index, a total count and a page size.
     */
    public class ShopCounts {
        int pageIndex;
        int totalCount;
        int pageSize;

    }

}
