/*
 * Shows a screen where the owner identified by the saved ownerId describes a vehicle fault and
 * submits a request. The screen centres a Baidu map on the stored location, and the owner picks a
 * vehicle, a service time, images and a hold-to-record voice note. onCreate reads the stored
 * location first and finishes without a layout when there is none; otherwise it binds views,
 * builds the image grid and time picker, draws the map and starts a DefaultVehicleLoader
 * presenter. Results from the vehicle, image and location screens arrive in onActivityResult and
 * update fields that submitDemand later reads. Network work runs on an RxJava I/O thread, and
 * results are handled on the main thread by helper classes that are given this activity.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;
import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.velrotia.map.LocationEntity;
import net.velrotia.owner.adapter.ImageGridAdapter;
import net.velrotia.owner.bean.ImageEntity;
import net.velrotia.owner.bean.ShopsLocationEntity;
import net.velrotia.owner.media.AudioRecorder;
import net.velrotia.owner.media.DensityUtil;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.presenter.DefaultVehicleLoader;
import net.velrotia.owner.presenter.DemandPresenter;
import net.velrotia.owner.vo.technician.TechnicianDemandVO;
import net.velrotia.owner.widgets.ExpandableHeightGridView;
import net.velrotia.owner.widgets.LoadingDialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TechnicianDemandActivity extends BaseActivity {
    static final Logger logger = LoggerFactory.getLogger(TechnicianDemandActivity.class);
    static final Gson gson = new Gson();
    /**
     * Request codes tell this screen's results apart in onActivityResult. REQUEST_LOCATION is
     * package-private, unlike the vehicle code, so other classes in the package can refer to it.
     */
    private static final int REQUEST_SELECT_VEHICLE = 0x67;
    static final int REQUEST_LOCATION = 0x68;
    @Bind(R.id.mapView)
    MapView mMapView;
    private BaiduMap baiduMap;
    @Bind(R.id.titleTV)
    TextView mTitleTV;
    @Bind(R.id.vehicleET)
    EditText mVehicleET;
    @Bind(R.id.serviceTimeET)
    EditText mServiceTimeET;
    @Bind(R.id.remarkET)
    EditText mRemarkET;
    @Bind(R.id.audioLL)
    LinearLayout mAudioLL;
    @Bind(R.id.imageGridView)
    ExpandableHeightGridView mImagesGV;
    @Bind(R.id.showedAudioLL)
    LinearLayout mShowedAudioLL;
    @Bind(R.id.recordedAudioTimeTV)
    TextView mRecordedAudioTimeTV;
    @Bind(R.id.audioPlayAnimationIV)
    ImageView mAudioPlayAnimationIV;
    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    /**
     * Loaded once in onCreate. Its coordinates seed the map and location, its address parts build
     * address, and its cityCode goes into every submission.
     */
    private LocationEntity locationInfo;//定位坐标信息实体类
    /**
     * The point sent with the demand. It starts as the map centre and is replaced when a place
     * comes back from the location screen; submitDemand formats it longitude first.
     */
    private LatLng location;//定位坐标
    private String address;//地址
    private InfoWindow infoWindow;//气泡
    /**
     * Null or empty means there is no voice note. finishRecording sets it, and clickDeleteAudio or
     * a failed recording clears it; both playback and the submit check test it.
     */
    private String audioPath;//本地录音路径
    /**
     * Created on the first playback, reused afterwards and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private DemandPresenter presenter;
    private String ownerId;//车主id
    //标记logo
    private BitmapDescriptor flagIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.iv_baidumap_flag1);
    //车辆logo
    private BitmapDescriptor vehicleIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.img_my_vehicle);
    /**
     * Its count includes one add-button entry at the end, which clickSelectImages relies on when
     * it enforces the image limit.
     */
    ImageGridAdapter imageAdapter;//图片网格适配器
    private SlideDateTimePicker dateTimePicker;
    private Handler handler = new Handler();
    /**
     * 选择日期时间的回调
     */
    private SlideDateTimeListener dateTimeListener = new ServiceTimeSetListener(this);
    /**
     * Set from the vehicle selection result. ownerVehicleId is the vehicle id that submitDemand
     * sends.
     */
    String ownerVehicleId;
    LoadingDialog loadingDialog;
    OkHttpClient httpClient;
    String vehicleId;
    /**
     * Fallback image source for the 0x3e8 result when the returned intent carries no Uri.
     */
    String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //初始化发布需求的位置信息
        locationInfo = ((AndroidApplication) getApplication()).getMapComponent().getLocationStorage().loadLocation();
        // Everything below reads locationInfo (map centre, address, city code on submit), so
        // return before setContentView. onDestroy still runs after this early finish, with
        // mMapView and loadingDialog null, which is why it checks both.
        if (locationInfo == null) {
            logger.error("发布需求：坐标为空");
            finish();
            return;
        }

        // An empty string is used when no ownerId preference is saved, and that value still goes
        // to the loader and to the submission.
        ownerId = PreferenceHelper.getString(getApplicationContext(), "ownerId", "");
        setContentView(R.layout.activity_technician_demand);
        // Must come after setContentView, because the generated binder looks up required views in
        // the inflated layout.
        ButterKnife.bind(this);
        mTitleTV.setText("我的需求");

        // initViews uses mAudioLL, mScrollView and the other bound views, so it can only run after
        // the bind above.
        this.initViews();

        //初始化百度地图
        this.initMap();

        //创建正在发布对话框
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("正在发布,请稍等");

        //获取网络数据
        loadDemandData();

        // Read and write timeouts of three minutes keep long requests made with this client from
        // being cut off early.
        httpClient = new OkHttpClient();
        httpClient.setReadTimeout(3, TimeUnit.MINUTES);
        httpClient.setWriteTimeout(3, TimeUnit.MINUTES);
    }

    @OnClick(R.id.backBtn)
    void clickBackButton() {
        this.finish();
    }

    @OnClick(R.id.vehicleET)
    void clickSelectVehicle() {
        Intent intent = new Intent(this, VehicleManagerActivity.class);
        // These extras ask the vehicle screen to act as a picker and tell it which name is
        // currently chosen. Its answer comes back under REQUEST_SELECT_VEHICLE.
        intent.putExtra("selectVehicle", true);
        intent.putExtra("selectName", mVehicleET.getText().toString());
        startActivityForResult(intent, REQUEST_SELECT_VEHICLE);
    }

    @OnClick(R.id.serviceTimeET)
    void clickSelectServiceTime() {
        // dateTimePicker is built in initViews, so this handler depends on onCreate having reached
        // that step.
        dateTimePicker.show();
    }

    @OnClick(R.id.imagesLL)
    void clickSelectImages() {
        // Three images is the limit. The grid's last entry is the add button, so at exactly three
        // images (four entries) only the toast is shown.
        if (imageAdapter.getCount() == 4) {
            Toast.makeText(this, R.string.prompt_max_image_count, Toast.LENGTH_SHORT).show();
        } else {//调出选择图片对话框
            String[] imageItems = getResources().getStringArray(R.array.select_images);
            //弹出选择图片的对话框
            MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .positiveColorRes(R.color.col1)
                    .f(R.color.col2)
                    .N(getResources().getColor(R.color.base_color))
                    .title(getResources().getString(R.string.select_image))
                    .items(imageItems)
                    .itemsCallback(new SelectImageCallback(this)).build();
            dialog.i().setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dpToPx(this, 14f));
            dialog.show();
        }
    }

    @OnClick(R.id.deleteAudioIV)
    void clickDeleteAudio() {
        //清空录音地址
        audioPath = null;
        // Clearing audioPath is what drops the note from playback and from submission. The
        // recorded file itself is not deleted here.
        mShowedAudioLL.setVisibility(LinearLayout.GONE);
    }

    @OnClick(R.id.audioRecordLL)
    void clickPayOrStopAudio() {
        this.toggleAudioPlayback();
    }

    @OnClick(R.id.submitTV)
    void clickSubmit() {
        // The analytics event is sent before validation, so a tap is counted even when
        // submitDemand rejects the input.
        MobclickAgent.onEvent(this, "demand_description_find_mechanic");
        submitDemand();
    }

    /**
     * 加载需求页面的基础数据
     */
    private void loadDemandData() {
        // The presenter is kept in a field, and DefaultVehicleCallback receives this activity to
        // apply what the loader returns.
        presenter = new DefaultVehicleLoader(ownerId, new DefaultVehicleCallback(this));
        presenter.load();
    }

    /**
     * 布局控件的初始化
     */
    private void initViews() {
        //注册图片adapter；最后一项是添加按钮
        List<ImageEntity> images = new ArrayList<ImageEntity>();
        ImageEntity addEntry = new ImageEntity();
        addEntry.setUri("drawable://" + R.drawable.img_add_photo);
        images.add(addEntry);
        imageAdapter = new ImageGridAdapter(this, images);
        imageAdapter.setListener(new DemandImageAddListener(this));
        mImagesGV.setAdapter(imageAdapter);

        //注册touch事件监听器
        mAudioLL.setOnTouchListener(new AudioTouchListener());

        //设置默认服务时间
        Calendar now = Calendar.getInstance();
        // The default time is a clone because now is moved forward a year below to give the
        // picker's maximum; without the clone both values would shift. At 14:07 the default
        // becomes 15:07. At 23:30 Calendar.add rolls over to the next day's date with hour 0,
        // shown as "0:30". The hour is never padded, so 8:05 appears as "8:05".
        Calendar defaultTime = (Calendar) now.clone();
        defaultTime.add(Calendar.HOUR_OF_DAY, 1);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //获取年月日
        String yearMonthDay = sdf.format(defaultTime.getTime());
        //获取小时 & 分钟
        int hourOfDay = defaultTime.get(Calendar.HOUR_OF_DAY);
        int minute = defaultTime.get(Calendar.MINUTE);
        String minuteStr = String.valueOf(minute);
        if (minute < 10) {//小于10的分钟数，前面补0
            minuteStr = "0" + minute;
        }
        String timeStr = new StringBuilder().append(yearMonthDay).append(" ").append(hourOfDay).append(":").append(minuteStr).toString();//24小时格式的时间
        mServiceTimeET.setText(timeStr);

        // The minimum is the current moment, so earlier times cannot be picked; the maximum is
        // exactly one year from now.
        Date minDate = new Date();
        now.add(Calendar.YEAR, 1);
        //设置日期选择面板的时间范围
        dateTimePicker = new SlideDateTimePicker.Builder(getSupportFragmentManager())
                .setListener(dateTimeListener)
                .setInitialDate(defaultTime.getTime())
                .setIs24HourTime(true)
                .setMinDate(minDate)
                .setMaxDate(now.getTime())
                .setIndicatorColor(getResources().getColor(R.color.base_color))
                .build();

        mRemarkET.addTextChangedListener(new RemarkTextWatcher(this));

        // desc_ll has no bound field, so its click listener is set by hand here.
        findViewById(R.id.desc_ll).setOnClickListener(new DescriptionClickListener(this));
    }

    /**
     * 点击右上角更新地图位置的单击事件
     */
    @OnClick(R.id.updateMapStatusImg)
    void clickUpdateMapStatusImg() {
        // Recentres on the stored location only. It neither moves the markers nor changes
        // location.
        moveMapToLocation();
    }

    /**
     * 初始化百度地图的方法
     */
    private void initMap() {
        //获取地图控件引用
        mMapView = (MapView) findViewById(R.id.mapView);
        mMapView.setBackgroundColor(Color.WHITE);
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        // baiduMap has to be assigned before moveMapToLocation and drawMarkers, because both use
        // it.
        baiduMap = mMapView.getMap();
        //将地图移动到当前位置
        location = this.moveMapToLocation();
        //绘制地图的标记
        this.drawMarkers(location, location);
        // The address parts are joined without separators, and only when city is set. With city
        // null, address stays empty and the bubble shows the failure text instead.
        StringBuilder stringBuilder = new StringBuilder();
        if (locationInfo.city != null) {
            stringBuilder.append(locationInfo.city);
            if (!TextUtils.isEmpty(locationInfo.district)) {
                stringBuilder.append(locationInfo.district);
            }
            if (!TextUtils.isEmpty(locationInfo.street)) {
                stringBuilder.append(locationInfo.street);
            }
            if (!TextUtils.isEmpty(locationInfo.streetNumber)) {
                stringBuilder.append(locationInfo.streetNumber);
            }
        }
        this.address = stringBuilder.toString();
        //创建气泡
        View infoWindowView = this.createInfoWindowView(address);
        // The negative offset lifts the bubble 35dp above the point, so it sits over the marker
        // instead of covering it.
        infoWindow = new InfoWindow(infoWindowView, location, -1 * DensityUtil.dpToPx(this, 35f));
        baiduMap.showInfoWindow(infoWindow);
    }

    /**
     * 绘制地图标记方法
     */
    private void drawMarkers(LatLng flagLocation, LatLng vehicleLocation) {
        //显示标记图标
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions flagMarkerOption = new MarkerOptions()
                .position(flagLocation)
                .icon(flagIcon)
                .zIndex(5)
                .draggable(true);
        // Both overlays use zIndex 5. In initMap they sit at the same point; after a location
        // pick, the flag stays at the old point and the vehicle icon moves to the new one.
        baiduMap.addOverlay(flagMarkerOption);
        //显示车辆图标标记
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions markerOption = new MarkerOptions()
                .position(vehicleLocation)
                .icon(vehicleIcon)
                .zIndex(5)
                .draggable(true);
        baiduMap.addOverlay(markerOption);
    }

    /**
     * 将地图移动到当前位置的方法
     */
    private LatLng moveMapToLocation() {
        //构建地图中心坐标
        LatLng mapCenter = new LatLng(locationInfo.latitude, locationInfo.longitude);
        // Zoom level 13 is also applied after a location pick, so both views show the same scale.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(mapCenter, 13);
        baiduMap.animateMapStatus(mapStatusUpdate);
        return mapCenter;
    }

    /**
     * 创建百度地图气泡
     */
    private View createInfoWindowView(String address) {
        // The bubble layout is inflated without a parent, so its layout params are set by hand:
        // content width and a fixed 36dp height.
        int height = DensityUtil.dpToPx(this, 36f);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_info_window_technician, null);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        TextView contentTV = (TextView) layout.findViewById(R.id.content_tv);
        contentTV.setText(TextUtils.isEmpty(address) ? "定位失败" : address);
        layout.setOnClickListener(new InfoWindowClickListener(this));
        return layout;
    }

    /**
     * 播放/停止录音
     */
    private void toggleAudioPlayback() {
        // With no recorded note, a tap on the play area does nothing.
        if (TextUtils.isEmpty(audioPath)) {
            return;
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // isPlaying makes the tap a toggle: during playback the tap stops the sound and restores
        // the still frame.
        if (mediaPlayer.isPlaying()) {//停止播放
            mediaPlayer.stop();
            ((AnimationDrawable) mAudioPlayAnimationIV.getDrawable()).stop();
            mAudioPlayAnimationIV.setImageResource(R.drawable.img_play_audio_3);
        } else {
            try {
                //设置播放动画
                mAudioPlayAnimationIV.setImageResource(R.drawable.btn_play_audio_animation);
                ((AnimationDrawable) mAudioPlayAnimationIV.getDrawable()).start();
                // reset returns the player to the idle state that setDataSource requires. A player
                // that has already played or been stopped would otherwise throw
                // IllegalStateException.
                mediaPlayer.reset();//重置播放器，切记！
                mediaPlayer.setDataSource(audioPath);
                // prepare is synchronous, so a missing or unreadable file shows up here as the
                // IOException handled below.
                mediaPlayer.prepare();
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        //播放完毕后，停止动画，并显示上一个静态图片
                        ((AnimationDrawable) mAudioPlayAnimationIV.getDrawable()).stop();
                        mAudioPlayAnimationIV.setImageResource(R.drawable.img_play_audio_3);
                    }
                });
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        //播放/暂停动画停止
                        ((AnimationDrawable) mAudioPlayAnimationIV.getDrawable()).stop();
                        mAudioPlayAnimationIV.setImageResource(R.drawable.img_play_audio_3);
                        return true;
                    }
                });
                logger.info("开始播放录音");
            } catch (IOException e) {
                e.printStackTrace();
                ((AnimationDrawable) mAudioPlayAnimationIV.getDrawable()).stop();
                // The animation starts before prepare, so the failure path must stop it and put
                // the still frame back.
                mAudioPlayAnimationIV.setImageResource(R.drawable.img_play_audio_3);
                Toast.makeText(this, "录音无法播放", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code has its own branch. Any other code gets only the super call.
        if (requestCode == REQUEST_SELECT_VEHICLE) {
            if (resultCode == RESULT_OK) {
                String name = data.getStringExtra("name");
                // The name is only displayed. vehicleId and ownerVehicleId are kept for the later
                // submission.
                vehicleId = data.getStringExtra("vehicleId");
                ownerVehicleId = data.getStringExtra("ownerVehicleId");
                mVehicleET.setText(name);
            }
        } else if (requestCode == 0x3e8) {
            if (resultCode == RESULT_OK) {
                // A returned Uri is uploaded as a string. With no intent, or no Uri in it,
                // photoPath is uploaded instead, so exactly one ImageUploader argument is
                // non-null.
                if (data != null) {
                    Uri photoUri = data.getData();
                    if (photoUri != null) {
                       new ImageUploader(photoUri.toString(), null).upload();
                    } else {
                        new ImageUploader(null, photoPath).upload();
                    }
                } else {
                    new ImageUploader(null, photoPath).upload();
                }
            }
        } else if (requestCode == 0x3e9) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.hasExtra("data")) {
                    ArrayList<String> selectPaths = data.getStringArrayListExtra("data");
                    if (selectPaths != null && !selectPaths.isEmpty()) {
                        int imageCount = selectPaths.size();
                        for (int i = 0; i < imageCount; i++) {
                            String selectPath = selectPaths.get(i);
                            ImageEntity imageEntity = new ImageEntity();
                            imageEntity.setUri("file://" + selectPath);
                            imageEntity.setPath(selectPath);
                            imageAdapter.addImage(imageEntity);
                        }
                    }
                }
            }
        } else if (requestCode == REQUEST_LOCATION) {
            if (resultCode == RESULT_OK) {
                ShopsLocationEntity shopsLocation = data.getParcelableExtra("location");
                if (shopsLocation != null) {
                    //获取地址
                    address = shopsLocation.getAddr();
                    // The old point is copied before location is replaced, so drawMarkers can put
                    // the flag there and the vehicle icon at the new point.
                    LatLng start = new LatLng(location.latitude, location.longitude);
                    //经过选择位置之后的位置
                    location = new LatLng(shopsLocation.getLatitude(), shopsLocation.getLongitude());
                    // clear removes the earlier markers and bubble, so only the fresh pair and the
                    // new bubble remain.
                    baiduMap.clear();
                    //绘制新位置图标
                    drawMarkers(start, location);
                    //设置新的定位图标
                    LatLng shopLocation = new LatLng(shopsLocation.getLatitude(), shopsLocation.getLongitude());
                    // Centre and zoom are applied as two immediate updates with no animation,
                    // unlike moveMapToLocation.
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(location);
                    baiduMap.setMapStatus(mapStatusUpdate);
                    mapStatusUpdate = MapStatusUpdateFactory.zoomTo(13);
                    baiduMap.setMapStatus(mapStatusUpdate);
                    //创建气泡
                    View infoWindowView = this.createInfoWindowView(address);
                    infoWindow = new InfoWindow(infoWindowView, shopLocation, -1 * DensityUtil.dpToPx(this, 35f));
                    baiduMap.showInfoWindow(infoWindow);
                }
            }
        }
    }

    /**
     * 发布需求的逻辑
     */
    private void submitDemand() {
        // Checks run in this order: vehicle, then service time, then description. The first
        // failure shows its toast and returns. For the description, either remark text or a voice
        // note is enough.
        if (TextUtils.isEmpty(mVehicleET.getText().toString().trim())) {
            Toast.makeText(this, "请选择您的爱车", Toast.LENGTH_SHORT).show();
            return;
        }
        String serviceTime = mServiceTimeET.getText().toString();
        if (TextUtils.isEmpty(serviceTime)) {
            Toast.makeText(this, "请选择接待时间", Toast.LENGTH_SHORT).show();
            return;
        }
        String remark = mRemarkET.getText().toString().trim();
        if (TextUtils.isEmpty(remark) && TextUtils.isEmpty(audioPath)) {
            Toast.makeText(this, "请使用文字或语音来描述车辆故障", Toast.LENGTH_SHORT).show();
            return;
        }
        // Longitude comes first: longitude 120.5 and latitude 30.25 give "120.5,30.25".
        String locationStr = location.longitude + "," + location.latitude;
        // The dialog is shown only when not already up, so a repeated call does not show it twice.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // The submit button is made unclickable before the request starts, so a second tap cannot
        // launch another submission while this one runs.
        this.findViewById(R.id.submitTV).setClickable(false);
        // SubmitDemandOnSubscribe runs on an I/O thread. Because observeOn comes before map,
        // SubmitResultFilter and both subscriber actions run on the main thread. remark is the
        // trimmed text, and audioPath may be null when only text was given.
        this.buildSubmitObservable(ownerId, ownerVehicleId, locationStr, address, "l2r"
                , serviceTime, locationInfo.cityCode, remark, audioPath, imageAdapter.getImages())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new SubmitResultFilter(this))
                .subscribe(new SubmitSuccessAction(this), new SubmitErrorAction(this));
    }

    /**
     * 构建发布需求Observable
     */
    private Observable<TechnicianDemandVO> buildSubmitObservable(final String ownerId
            , final String ownerVehicleId, final String location, final String address, final String type
            , final String serviceTime, final String cityCode, final String remark, final String audioPath
            , final List<ImageEntity> imageEntityList) {
        // The constructor takes type after cityCode, unlike this method's parameter order. Keep
        // the positions aligned when editing.
        return Observable.create(new SubmitDemandOnSubscribe(this, ownerId, ownerVehicleId, location, address
                , serviceTime, cityCode, type, remark, audioPath, imageEntityList));
    }

    /**
     * 为了激活百度地图生命周期，需要在活动中添加如下onPause的实现方法
     */
    @Override
    public void onPause() {
        // The map view is paused before super, matching the forwarding done in onResume and
        // onDestroy.
        mMapView.onPause();
        super.onPause();
    }

    /**
     * 为了激活百度地图生命周期，需要在活动中添加如下onResume的实现方法
     */
    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    /**
     * Activity销毁
     */
    @Override
    protected void onDestroy() {
        // stop is called only while playing. release frees the player in either case.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {//播放时先停止
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        // Dismissing here avoids a leaked dialog window when the activity is destroyed while the
        // dialog is still showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // The marker bitmaps are recycled only after the map view has been destroyed, so no live
        // marker still draws them.
        super.onDestroy();
        //回收bitmap空间
        if (flagIcon != null) {
            flagIcon.recycle();
        }
        if (vehicleIcon != null) {
            vehicleIcon.recycle();
        }
    }

    /**
     * 录音的touch事件监听器
     */
    class AudioTouchListener implements View.OnTouchListener {
        /**
         * Taken from AudioRecorder.getInstance for this activity. startRecording and stopRecording
         * on it bracket each press.
         */
        private AudioRecorder recorder = null;
        /**
         * True from a press until the release is handled. It lets the scroll view's listener end a
         * recording only when one is actually running.
         */
        boolean recording = false;

        public AudioTouchListener() {
            recorder = AudioRecorder.getInstance(TechnicianDemandActivity.this);
            // The scroll view can take over the gesture, and the release then reaches it instead.
            // Recording still ends when the finger lifts.
            // Returning false keeps scrolling working.
            TechnicianDemandActivity.this.mScrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP && recording) {
                        //结束录音
                        finishRecording();
                    }
                    return false;
                }
            });
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                recording = true;
                //开始底层录音线程
                recorder.startRecording();
                //录音时，更换动画
                ImageView audioAnimationImgView = (ImageView) TechnicianDemandActivity.this.findViewById(R.id.audio_animation_iv);
                audioAnimationImgView.setVisibility(View.VISIBLE);
                audioAnimationImgView.setBackgroundResource(R.drawable.btn_audio_animation);
                AnimationDrawable frameAnim = (AnimationDrawable) audioAnimationImgView.getBackground();
                frameAnim.start();
            } else if (action == MotionEvent.ACTION_UP) {
                finishRecording();
            }
            // Returning true keeps this view receiving the rest of the gesture, which is how the
            // ACTION_UP above gets delivered.
            return true;
        }

        /**
         * Ends a press: stops and hides the recording animation, stops the recorder, then reads
         * the saved file and measures its length to fill the preview row.
         */
        final void finishRecording() {
            recording = false;
            ImageView audioAnimationImgView = (ImageView) TechnicianDemandActivity.this.findViewById(R.id.audio_animation_iv);

            AnimationDrawable frameAnimation = (AnimationDrawable) audioAnimationImgView.getBackground();
            frameAnimation.stop();
            audioAnimationImgView.setBackgroundResource(R.drawable.img_yuyin_5);
            audioAnimationImgView.setVisibility(View.GONE);
            recorder.stopRecording();
            //获取录音路径
            try {
                audioPath = recorder.getFilePath();
                //计算时长
                MediaPlayer mediaPlayer = MediaPlayer.create(TechnicianDemandActivity.this, Uri.parse(audioPath));
                long durationMillis = mediaPlayer.getDuration();
                String durationStr;
                // Examples: 800 ms gives "0.800", 2000 ms gives "2" and 1500 ms gives "1.500". The
                // string is then parsed to a Float for the record_time format.
                if (durationMillis < 1000) {//小于一秒时,取毫秒的后3位精度
                    durationStr = "0." + String.format(Locale.US, "%03d", durationMillis % 1000);
                } else {
                    long mod = durationMillis % 1000;
                    if (mod == 0) {
                        durationStr = String.valueOf(durationMillis / 1000);
                    } else {
                        durationStr = durationMillis / 1000 + "." + String.format(Locale.US, "%03d", mod);
                    }
                }
                String format = TechnicianDemandActivity.this.getResources().getString(R.string.record_time);
                mRecordedAudioTimeTV.setText(String.format(format, Float.valueOf(durationStr)));
                mediaPlayer.release();
                mShowedAudioLL.setVisibility(View.VISIBLE);
                logger.info("录制语音路径:" + audioPath);
            } catch (Exception e) {
                e.printStackTrace();
                audioPath = null;
                mShowedAudioLL.setVisibility(View.GONE);
                Toast.makeText(TechnicianDemandActivity.this, "录音失败，请重新录制", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Holds one image source: either a Uri string or a file path, with the other left null by its
     * callers here.
     */
    class ImageUploader {
        final TechnicianDemandActivity activity = TechnicianDemandActivity.this;
        String uri;
        String filePath;

        ImageUploader(String uri, String filePath) {
            this.uri = uri;
            this.filePath = filePath;
        }

        private void upload() {
            // The upload runs on an I/O thread, and ImageUploadResultAction handles the result on
            // the main thread.
            Observable.create(new ImageUploadOnSubscribe(this))
                    .subscribeOn(Schedulers.io())//在I/O线程执行数据操作
                    .observeOn(AndroidSchedulers.mainThread())//在主线程处理数据
                    .subscribe(new ImageUploadResultAction(this));
        }
    }
}
