/*
 * Screen where an owner composes and submits a service demand. It reads the stored location and
 * the optional categoryCode and demandId extras, shows the location on a map, and lets the user
 * pick a vehicle, a service mode and a service time, attach images, record a voice note and type a
 * remark. The choices collect in activity fields (vehicleId, ownerVehicleId, serviceModeIndex,
 * serviceDate, audioPath), which submitDemand checks and packs into a DemandEntity for the
 * presenter. The presenter's results arrive through the overridden onLoadStart, onFinish,
 * onDemandPublished, onError and onMessage. With a demandId extra the screen republishes: it loads
 * the old demand and restores the images and audio that onDemandPublished saved for it; without
 * one it loads the owner's vehicles.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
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
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import net.velrotia.map.LocationEntity;
import net.velrotia.owner.adapter.ImageListAdapter;
import net.velrotia.owner.bean.DemandEntity;
import net.velrotia.owner.bean.ImageEntity;
import net.velrotia.owner.bean.ShopsLocationEntity;
import net.velrotia.owner.presenter.DemandContract;
import net.velrotia.owner.presenter.PublishDemandPresenter;
import net.velrotia.owner.presenter.Switchable;
import net.velrotia.owner.presenter.VehicleListPresenter;
import net.velrotia.owner.data.http.UploadFile;
import net.velrotia.owner.media.AudioRecorder;
import net.velrotia.owner.media.DensityUtil;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.view.DurationCallback;
import net.velrotia.owner.widgets.ExpandableHeightGridView;
import net.velrotia.owner.widgets.LoadingDialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Demand发布界面
 */

public class PublishDemandActivity extends BaseActivity implements DurationCallback {

    /**
     * Request codes checked in onActivityResult. Camera and gallery results are compared there
     * against the literals 1000 and 1001, so these constants must not take those values.
     */
    private static final int REQUEST_VEHICLE = 103;
    private static final int REQUEST_LOCATION = 104;
    private static final int REQUEST_REMARK = 105;

    static final Logger logger = LoggerFactory.getLogger(PublishDemandActivity.class);

    /**
     * Filled by ButterKnife.bind in onCreate, so none of these may be touched before that call.
     */
    @Bind(R.id.mapView) MapView mMapView;
    @Bind(R.id.titleTV) TextView mTitleTV;
    @Bind(R.id.vehicleET) EditText mVehicleET;
    @Bind(R.id.serviceModeET) EditText mServiceModeET;
    @Bind(R.id.serviceTimeET) EditText mServiceTimeET;
    @Bind(R.id.remarkET) EditText mRemarkET;
    @Bind(R.id.showedAudioLL) LinearLayout mShowedAudioLL;
    @Bind(R.id.imageGridView) ExpandableHeightGridView mImagesGV;
    @Bind(R.id.recordLayout) RelativeLayout mRecordAudioRL;
    @Bind(R.id.recordedAudioTimeTV) TextView mRecordedAudioTimeTV;
    @Bind(R.id.audioPlayAnimationIV) ImageView mAudioPlayAnimationIV;
    
    /**
     * Set only on a fresh publish, by loadOwnerVehicle; on a republish it stays null.
     */
    private Switchable ownerVehicleLoader;

    ImageListAdapter imageAdapter; //用于显示添加的图片
    private BaiduMap baiduMap; //百度地图
    private InfoWindow infoWindow; //百度infoWindow
    /**
     * Null or empty means no voice note. Recording, the republish restore, delete and a cancelled
     * take all write it; submit, playback and onDemandPublished read it.
     */
    private String audioPath; //录音路径
    private MediaPlayer audioPlayer;
    /**
     * Built with the activity and shared by the first marker and any marker redrawn after a
     * location pick. It is recycled last in onDestroy.
     */
    private BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.iv_baidumap_flag1);

    MaterialDialog timeDialog; //时间选择框
    private LoadingDialog progressDialog; //进度框

    private LocationEntity locationInfo; //当前定位的位置信息

    /**
     * When a camera result carries no content Uri, onActivityResult hands this path to uploadFiles
     * instead.
     */
    String photoPath; //拍照保存路径
    private String ownerId;
    private String demandId; //原demand id，重新发布时使用
    String categoryCode; //服务类型的category code

    /**
     * initServiceTime sets 1 when the default time falls on the next day and pairs it with
     * getTomorrow, otherwise leaving 0 for today. The time dialog uses it to choose which date tab
     * to highlight.
     */
    int selectedDateIndex; //选择的日期index
    /**
     * Set by initServiceTime and read when the time dialog is first built.
     */
    int hour; //服务的小时
    int minute; //服务的分钟

    private Button button;

    String serviceDate; //选择的服务时间，已拼接好日期和时间
    /**
     * Both are set from the vehicle picker result in onActivityResult. vehicleId goes into the
     * DemandEntity constructor, while ownerVehicleId is assigned to the entity's field afterwards.
     */
    String vehicleId; //所选的车id
    String ownerVehicleId; //所选车主车辆的id
    /**
     * 服务模式的index
     */
    int serviceModeIndex = 0;

    DemandContract demandPresenter;

    /**
     * One Gson instance serves both the republish restore and the save in onDemandPublished, so
     * the saved JSON and the type read back must stay a List<ImageEntity>.
     */
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Either extra may be missing, in which case it is null; only a non-empty demandId
        // switches the screen to republish further down.
        categoryCode = getIntent().getStringExtra("categoryCode");
        demandId = getIntent().getStringExtra("demandId");

        // The map, the address label and the submitted coordinates all read locationInfo. With no
        // stored location, the screen therefore closes before any layout is inflated.
        locationInfo = ((AndroidApplication)getApplication()).getMapComponent().getLocationStorage().loadLocation();
        if (locationInfo == null){
            logger.error("发布需求：坐标为空");
            finish();
            return;
        }
        // Becomes an empty string when no owner id is stored; it is passed to both presenters as
        // is.
        ownerId = PreferenceHelper.getString(getApplicationContext(), "ownerId", "");

        setContentView(R.layout.activity_publish);
        // Fills the @Bind fields, which every init call below relies on.
        ButterKnife.bind(this);

        mTitleTV.setText("我要发布");
        // Order matters here. initRecordAndImages creates imageAdapter, which the republish branch
        // below fills, and the presenter must exist before any submit.
        initRecordAndImages();
        demandPresenter = new PublishDemandPresenter(ownerId, this);
        initMap();
        initServiceMode();
        // Gives serviceDate a default value, so a demand can be submitted without ever opening the
        // time dialog.
        initServiceTime();

        // onLoadStart and onFinish use this dialog without a null check, so it is created here in
        // onCreate.
        progressDialog = new LoadingDialog(PublishDemandActivity.this);
        progressDialog.setMessage("正在发布,请稍等");
        progressDialog.setOnCancelListener(new PublishCancelListener(this));

        if (!TextUtils.isEmpty(demandId)){ //如果demand id不为空，则发布界面显示内容为原demand信息，此时为重新发布
            loadDemand(); //加载demand信息
            // The key is "image" followed by the demand id, the same key onDemandPublished writes.
            String imageStr = PreferenceHelper.getString(getApplicationContext(), "image" + demandId, "");
            if (!TextUtils.isEmpty(imageStr)){ //如果图片不为空，则显示到图片列表中
                // onDemandPublished saved images and audio under "image"/"audio" plus the demand
                // id, so a republish restores the original demand's attachments here. The
                // TypeToken subclass carries the generic List<ImageEntity> type, which Gson cannot
                // recover from a plain class.
                List<ImageEntity> images = gson.fromJson(imageStr, new ImageEntityListTypeToken(this).getType());
                imageAdapter.addImages(images);
            }

            // An empty stored value leaves audioPath as an empty string, which every later
            // TextUtils.isEmpty check treats like null.
            audioPath = PreferenceHelper.getString(getApplicationContext(), "audio" + demandId, "");
            if (!TextUtils.isEmpty(audioPath)){
                findViewById(R.id.recordLayout).setVisibility(View.GONE);
                mShowedAudioLL.setVisibility(View.VISIBLE);

                try {
                    // The player is created only to read the duration and is released right after.
                    // If create yields no player, the exception lands in the catch, and the audio
                    // row stays visible without a time.
                    MediaPlayer mp = MediaPlayer.create(PublishDemandActivity.this, Uri.parse(audioPath));
                    long duration = mp.getDuration();
                    String s = "";
                    // Turns milliseconds into a decimal seconds string. Adding 1000 to the
                    // remainder and dropping its first digit gives a three-digit fraction: 2050 ms
                    // gives "2.050", 800 ms gives "0.800" and 3000 ms gives "3". Float.valueOf
                    // then yields 2.05, 0.8 or 3.0 for the record_time format.
                    if (duration < 1000){
                        s = "0." + String.valueOf(1000 + duration % 1000).substring(1);
                    }else {
                        long l = duration % 1000;
                        if (l == 0){
                            s = String.valueOf(duration/1000);
                        }else{
                            s = duration/1000 + "." + String.valueOf(1000 + duration%1000).substring(1);
                        }
                    }
                    String format = getResources().getString(R.string.record_time);
                    mRecordedAudioTimeTV.setText(String.format(format, Float.valueOf(s))); //显示时间
                    mp.release();
                    logger.info("录制语音路径:"+audioPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else { //如果demand为空，则需要重新加载ownerVehicle等信息
            loadOwnerVehicle();
        }
    }

    /**
     * 加载车主的车辆信息
     */
    private void loadOwnerVehicle(){
        // The callback is handed to the presenter, and on() is called at once, so loading begins
        // as the screen opens.
        ownerVehicleLoader = new VehicleListPresenter(ownerId, new PublishVehicleCallback(this));
        ownerVehicleLoader.on();
    }

    @OnClick(R.id.backBtn)
    void clickBackButton(){
        finish();
    }

    /**
     * 进入选择车辆界面
     */
    @OnClick(R.id.vehicleET)
    void clickSelectVehicle(){
        // The answer comes back in onActivityResult under REQUEST_VEHICLE, which reads its name,
        // vehicleId and ownerVehicleId extras.
        Intent intent = new Intent(this, VehicleManagerActivity.class);
        intent.putExtra("selectVehicle", true);
        startActivityForResult(intent, REQUEST_VEHICLE);
    }

    /**
     * 显示服务模式选择框
     */
    @OnClick(R.id.serviceModeET)
    void clickSelectServiceMode(){
        showServiceModeDialog();
    }

    /**
     * 显示服务时间选择框
     */
    @OnClick(R.id.serviceTimeET)
    void clickSelectServiceTime(){
        showTimePicker();
    }

    /**
     * 选择图片来源
     */
    @OnClick(R.id.imagesLL)
    void clickSelectImages(){
        // Refuses only once the adapter holds more than three images; with zero to three already
        // added, the source dialog opens.
        if (imageAdapter.getCount()>3){
            Toast.makeText(PublishDemandActivity.this, R.string.prompt_max_image_count, Toast.LENGTH_SHORT).show();
        }else {
            String[] items = getResources().getStringArray(R.array.select_images);
            new MaterialDialog.Builder(this)
                    .theme(Theme.LIGHT)
                    .title(getResources().getString(R.string.select_image))
                    .items(items)
                    .itemsCallback(new PhotoSourceSelectListener(this))
                    .show();
        }
    }

    /**
     * 显示录音控件
     */
    @OnClick(R.id.audioLL)
    void clickRecordAudio(){
        // Only reveals the recorder panel. The recording itself is driven by RecordTouchListener
        // on recordAudioLayout.
        mRecordAudioRL.setVisibility(View.VISIBLE);
    }

    /**
     * 删除录音
     */
    @OnClick(R.id.deleteAudioIV)
    void clickDeleteAudio(){
        // Clearing audioPath drops the voice note from the next submit and from what
        // onDemandPublished saves. This method does not delete the recorded file.
        audioPath = null;
        mShowedAudioLL.setVisibility(View.GONE);
    }

    /**
     * 播放或者停止录音
     */
    @OnClick(R.id.audioRecordLL)
    void clickPayOrStopAudio(){
        playOrStopAudio();
    }

    @OnClick(R.id.submitTV)
    void clickSubmit(){
        submitDemand();
    }

    /**
     * 判断发布之前的信息是否完整，如果完整的话，则发布demand
     */
    private void submitDemand() {
        // The checks run in order and stop at the first failure: vehicle text, then serviceDate,
        // then a text or voice description. A DemandEntity is built only when all three pass.
        if (TextUtils.isEmpty(mVehicleET.getText().toString().trim())){
            Toast.makeText(PublishDemandActivity.this, "请选择您的爱车", Toast.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(serviceDate)){
            Toast.makeText(PublishDemandActivity.this, "请选择接待时间", Toast.LENGTH_SHORT).show();
        }else {
            List<UploadFile> fileList = new ArrayList<>(); //需要上传的文件列表
            int imageCount = imageAdapter.getCount();
            // Each image becomes an upload part named files, in adapter order. This list is built
            // before the description check, so it is discarded if that check fails.
            for (int i=0; i<imageCount; i++) {
                ImageEntity entity = imageAdapter.getImageEntity(i);
                UploadFile file = new UploadFile("files", null, entity.getPath(), UploadFile.SINGLE);
                fileList.add(file);
            }

            String description = mRemarkET.getText().toString().trim();
            //如果文字描述和语音描述都为空，则提示用户输入描述
            if (TextUtils.isEmpty(description) && TextUtils.isEmpty(audioPath)) {
                Toast.makeText(PublishDemandActivity.this, "请使用文字或语音来描述车辆故障", Toast.LENGTH_SHORT).show();
            }else {
                // The voice file, if any, is appended after all images under the same part name.
                if (!TextUtils.isEmpty(audioPath)){ //如果有语音，则添加语音
                    UploadFile file = new UploadFile("files", null, audioPath, UploadFile.SINGLE);
                    fileList.add(file);
                }
                String[] modeValues = getResources().getStringArray(R.array.service_mode_value);
                // Maps the chosen label's index to its code. For example, the default index 0 from
                // initServiceMode sends the first entry of service_mode_value.
                String serviceModeCode = modeValues[serviceModeIndex];
                // The address is plain concatenation with no separators. StringBuilder writes a
                // null part as the four characters null.
                StringBuilder locationBuilder = new StringBuilder();
                //拼接地址
                locationBuilder.append(locationInfo.city)
                        .append(locationInfo.district)
                        .append(locationInfo.street)
                        .append(locationInfo.streetNumber);

                // Longitude comes first here, for example longitude 120.5 and latitude 30.2 give
                // "120.5,30.2". This is the reverse of the LatLng order used for the map.
                String location = locationInfo.longitude+","+locationInfo.latitude;
                //创建demand实体
                DemandEntity demand = new DemandEntity(locationInfo.cityCode, locationBuilder.toString() ,location, serviceModeCode, categoryCode, serviceDate, description, vehicleId, fileList);
                // oldDemandId stays null on a fresh publish and holds the original id on a
                // republish.
                demand.ownerVehicleId = ownerVehicleId;
                demand.oldDemandId = demandId;
                demandPresenter.showDemand(demand); //发起发布
            }
        }
    }

    /**
     * Fetches the old demand on the IO scheduler and delivers it on the main thread, so
     * DemandDetailCallback runs where views may be touched.
     */
    private void loadDemand(){
        ((AndroidApplication)getApplication()).getDataComponent().demandApi()
                .getDemandDetail(demandId) //加载demand详细信息
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DemandDetailCallback(this));
    }

    /**
     * 初始化服务模式textview，默认选中第一项
     */
    private void initServiceMode() {
        // serviceModeIndex indexes both service_mode_key, whose labels are shown, and
        // service_mode_value, whose codes are sent. The two arrays must therefore keep the same
        // length and order.
        String[] modeValues = getResources().getStringArray(R.array.service_mode_key);
        serviceModeIndex = 0;
        mServiceModeET.setText(modeValues[serviceModeIndex]);
    }

    /**
     * 设置默认的服务时间，为下一个小时
     */
    private void initServiceTime() {
        // The default is the next whole hour in local time. At 14:37, hour becomes 15 and minute
        // 0, shown as today at 15:00. At 23:10, hour would be 24, so it wraps to 0 and
        // selectedDateIndex becomes 1 for tomorrow.
        Time t = new Time();
        t.setToNow(); // 取得系统时间。
        //获取下一个小时
        hour = t.hour+1;
        minute = 0;
        boolean nextDay = hour > 23; //23点以后默认为明天0点
        if (nextDay){
            hour = 0;
            selectedDateIndex = 1;
        }
        // Pads to two digits, so 9 becomes 09 and 15 stays 15. Minute was just set to 0, so it
        // always becomes 00.
        String hourStr;
        if (hour < 10){
            hourStr = "0"+hour;
        }else {
            hourStr = String.valueOf(hour);
        }
        String minuteStr;
        if (minute<10){
            minuteStr = "0"+minute;
        }else {
            minuteStr = String.valueOf(minute);
        }

        String format = getResources().getString(R.string.service_time_format);
        mServiceTimeET.setText(String.format(format, nextDay ? "明天" : "今天", hourStr, minuteStr )); //默认显示今天

        // serviceDate uses the same day as the label: getTomorrow after the midnight wrap,
        // otherwise getToday, both as unpadded year-month-day.
        String todayStr = nextDay ? getTomorrow() : getToday();
        format = getResources().getString(R.string.date_format);
        serviceDate = String.format(format, todayStr, hourStr, minuteStr);
    }

    /**
     * 初始化语音录制和图片选择控件
     */
    private void initRecordAndImages(){
        // The touch listener holds the recorder for the whole press-and-release gesture, and
        // audioPath is set only when a gesture ends uncancelled.
        findViewById(R.id.recordAudioLayout).setOnTouchListener(new RecordTouchListener()); //音频录制按钮的touchlistener，实现按下就录制,抬起就停止的按钮触发
        // Starts empty. On a republish, onCreate adds the saved images, and submitDemand and
        // onDemandPublished read the list back.
        imageAdapter = new ImageListAdapter(this, new ArrayList<ImageEntity>());
        mImagesGV.setAdapter(imageAdapter);
    }

    /**
     * 初始化地图控件
     */
    private void initMap(){
        // Reassigns the field that ButterKnife already bound, from the same id.
        mMapView = (MapView) findViewById(R.id.mapView);
        mMapView.showZoomControls(false);

        baiduMap = mMapView.getMap();
        // LatLng takes latitude first, unlike the longitude,latitude string that submitDemand
        // builds.
        LatLng center = new LatLng(locationInfo.latitude, locationInfo.longitude);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(center); //改变地图状态到某一经纬度
        baiduMap.setMapStatus(u);
        // Zoom 15 is also used when a picked location is redrawn, so both views match.
        u = MapStatusUpdateFactory.zoomTo(15.0f); //改变地图状态到某一缩放等级
        baiduMap.setMapStatus(u);
        //创建覆盖物
        MarkerOptions ooMarker = new MarkerOptions().position(center).icon(markerIcon)
                .zIndex(5).draggable(true);
        baiduMap.addOverlay(ooMarker);

        StringBuilder locationBuilder = new StringBuilder();
        // The label text is built only when city is set; otherwise the info window shows an empty
        // label.
        if (locationInfo.city != null){
            locationBuilder.append(locationInfo.city)
                    .append(locationInfo.district)
                    .append(locationInfo.street)
                    .append(locationInfo.streetNumber);
        }
        View positionView = createPositionView(locationBuilder.toString());
        // Raises the label above the marker by 20 dp converted to pixels. The redraw after a
        // location pick passes -35 directly instead.
        infoWindow = new InfoWindow(positionView, center, -DensityUtil.dpToPx(this, 20));
        baiduMap.showInfoWindow(infoWindow);
    }
    
    private View createPositionView(String locationText) {
        // The label is 90 dp tall, converted to pixels, and its width wraps its text.
        int dimens = DensityUtil.dpToPx(this, 90);
        // Inflated with no parent, so the explicit LayoutParams below are what size it.
        EditText positionET = (EditText) LayoutInflater.from(PublishDemandActivity.this).inflate(R.layout.layout_my_position, null);
        positionET.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dimens));
        positionET.setText(locationText);
        // Every label built here, including the one rebuilt after a location pick, gets a fresh
        // OpenVehicleLocationListener.
        positionET.setOnClickListener(new OpenVehicleLocationListener(this));

        return positionET;
    }

    /**
     * Press-and-hold recording. A press starts the recorder and animation, an upward drag of more
     * than 20 px marks the take cancelled, and a release stops the recorder and then keeps or
     * discards the take. Returning true for every event keeps the later move and release events
     * coming to this view.
     */
    private class RecordTouchListener implements View.OnTouchListener{
        private boolean cancelled;
        /**
         * One recorder instance per listener, fetched when initRecordAndImages creates this
         * listener.
         */
        private AudioRecorder recorder = AudioRecorder.getInstance(PublishDemandActivity.this);
        private float startY = 0.0F;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // Each new press resets the cancel flag and records where the finger started.
                cancelled = false;
                startY = event.getY();
                recorder.start();
                ImageView iv = (ImageView) findViewById(R.id.audioAnimationIV);
                iv.setImageResource(R.drawable.btn_audio_animation);
                ((AnimationDrawable) iv.getDrawable()).start();
                findViewById(R.id.recordAudioLayout).setBackgroundResource(R.drawable.img_audio_pressed);
            } else if (action == MotionEvent.ACTION_UP) {
                // The panel is hidden and the recorder stopped for both outcomes; only then is
                // cancelled checked.
                mRecordAudioRL.setVisibility(View.GONE);
                ImageView iv = (ImageView) findViewById(R.id.audioAnimationIV);
                ((AnimationDrawable) iv.getDrawable()).stop();
                iv.setImageResource(R.drawable.img_yuyin_5);
                findViewById(R.id.recordAudioLayout).setBackgroundResource(R.drawable.img_audio_default);
                recorder.stop();

                // A cancelled take clears audioPath, which also drops any earlier take from the
                // next submit.
                if (cancelled) {
                    audioPath = null;
                    Toast.makeText(PublishDemandActivity.this, "录音已取消", Toast.LENGTH_SHORT).show();
                } else {
                    findViewById(R.id.recordLayout).setVisibility(View.GONE);
                    mShowedAudioLL.setVisibility(View.VISIBLE);
                    try {
                        // The recorder's file becomes the voice attachment. Its duration label is
                        // built the same way as in onCreate, so 1500 ms shows as 1.5.
                        audioPath = recorder.getFilePath();
                        MediaPlayer mp = MediaPlayer.create(PublishDemandActivity.this, Uri.parse(audioPath));
                        long duration = mp.getDuration();
                        String s = "";
                        if (duration < 1000){
                            s = "0." + String.valueOf(1000 + duration % 1000).substring(1);
                        }else {
                            long l = duration % 1000;
                            if (l == 0){
                                s = String.valueOf(duration/1000);
                            }else{
                                s = duration/1000 + "." + String.valueOf(1000 + duration%1000).substring(1);
                            }
                        }
                        String format = getResources().getString(R.string.record_time);
                        mRecordedAudioTimeTV.setText(String.format(format, Float.valueOf(s)));
                        mp.release();
                        logger.info("录制语音路径:"+audioPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (action == MotionEvent.ACTION_MOVE) {
                //上滑超过20像素则取消录音
                if (startY - event.getY() > 20.0F) {
                    // The distance is measured from the press point and re-checked on every move,
                    // so sliding back down undoes the cancel. For a start y of 400, y 370 is 30 px
                    // up and cancels; y 390 is 10 px up and does not.
                    cancelled = true;
                } else
                    cancelled = false;
            }
            return true;
        }
    }

    /**
     * 播放或者停止录音播放
     */
    private void playOrStopAudio(){
        // Does nothing without a recording. A single MediaPlayer is created on first use and then
        // reused for every play.
        if (!TextUtils.isEmpty(audioPath)){
            if (audioPlayer == null){
                audioPlayer = new MediaPlayer();
            }
            // A tap while audio is playing stops it and puts the static play icon back.
            if (audioPlayer.isPlaying()){
                audioPlayer.stop();
                ImageView iv = mAudioPlayAnimationIV;
                ((AnimationDrawable) iv.getDrawable()).stop();
                iv.setImageResource(R.drawable.img_play_audio_3);
                
            }else{
                try {
                    ImageView iv = mAudioPlayAnimationIV;
                    iv.setImageResource(R.drawable.btn_play_audio_animation);
                    ((AnimationDrawable) iv.getDrawable()).start();

                    // reset returns the player to idle, which setDataSource requires after an
                    // earlier play or stop.
                    audioPlayer.reset();
                    audioPlayer.setDataSource(audioPath);
                    // prepare is synchronous, so start can follow it directly on the UI thread.
                    audioPlayer.prepare();
                    audioPlayer.start();
                    audioPlayer.setOnCompletionListener(new AudioPlayCompletionListener(this));
                    audioPlayer.setOnErrorListener(new AudioPlayErrorListener(this));
                    logger.info("开始播放录音");
                } catch (IOException e) {
                    // The animation is stopped and the icon restored, so the screen does not stay
                    // in its playing state after a failed load.
                    e.printStackTrace();
                    ((AnimationDrawable) mAudioPlayAnimationIV.getDrawable()).stop();
                    mAudioPlayAnimationIV.setImageResource(R.drawable.img_play_audio_3);
                    Toast.makeText(PublishDemandActivity.this, "录音播放失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 显示服务时间选择框
     */
    private void showTimePicker(){
        // The dialog and its views are built only on the first call; later calls just show the
        // existing dialog again.
        if (timeDialog != null){
            if(!timeDialog.isShowing()){
                timeDialog.show();
            }
        }else{

            View view = LayoutInflater.from(this).inflate(R.layout.layout_date_time, null);
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.dateLayout);
            // Highlights the tab at selectedDateIndex, so the layout needs a second child whenever
            // initServiceTime chose tomorrow.
            layout.getChildAt(selectedDateIndex).setBackgroundColor(getResources().getColor(R.color.base_color));
            // Each tab's tag is its index, which lets one listener class tell the tabs apart.
            for (int i=0,count=layout.getChildCount(); i<count; i++){
                layout.getChildAt(i).setTag(i);
                layout.getChildAt(i).setOnClickListener(new DateTabClickListener(this, layout));
            }
            TextView hourTV = (TextView) view.findViewById(R.id.hourTV);
            if (hour<10){
                hourTV.setText("0"+hour);
            }else {
                hourTV.setText(String.valueOf(hour));
            }
            TextView minuteTV = (TextView) view.findViewById(R.id.minuteTV);
            if (minute<10){
                minuteTV.setText("0"+minute);
            }else {
                minuteTV.setText(String.valueOf(minute));
            }

            Button addHourBtn = (Button) view.findViewById(R.id.addHourBtn);
            Button subHourBtn = (Button) view.findViewById(R.id.subHourBtn);
            Button addMinuteBtn = (Button) view.findViewById(R.id.addMinuteBtn);
            Button subMinuteBtn = (Button) view.findViewById(R.id.subMinuteBtn);


            // Every step listener gets all four buttons along with the single text view of the
            // field it steps.
            addHourBtn.setOnClickListener(new HourIncreaseListener(this,
                    hourTV, addHourBtn, subHourBtn, addMinuteBtn, subMinuteBtn));
            subHourBtn.setOnClickListener(new HourDecreaseListener(this,
                    hourTV, addHourBtn, subHourBtn, addMinuteBtn, subMinuteBtn));
            addMinuteBtn.setOnClickListener(new MinuteIncreaseListener(this,
                    minuteTV, addHourBtn, subHourBtn, addMinuteBtn, subMinuteBtn));
            subMinuteBtn.setOnClickListener(new DecrementMinuteListener(this, minuteTV, addHourBtn, subHourBtn, addMinuteBtn, subMinuteBtn));

            view.findViewById(R.id.sureBtn).setOnClickListener(new ServiceDateConfirmListener(this));

            // customView with false leaves the layout unwrapped by a scroll view.
            timeDialog = new MaterialDialog.Builder(this)
                    .theme(Theme.LIGHT)
                    .customView(view, false)
                    .build();

            timeDialog.show();
        }

    }

    /**
     * 获取当前日期的字符串表示，格式为 年-月-日（不补零）
     * @return 日期的字符串
     */
     final String getToday(){
        // Calendar months count from 0, hence the +1. Nothing is padded, so Calendar month 2 on
        // day 5 gives year-3-5.
        Calendar c = Calendar.getInstance();
        String year = c.get(Calendar.YEAR)+"";

        String month = c.get(Calendar.MONTH)+1+ "";
        String day = c.get(Calendar.DATE)+"";
        return year + "-" + month + "-" + day;
    }

    /**
     * 获取明天的日期的字符串表示，格式为 年-月-日（不补零）
     * @return 日期的字符串
     */
     final String getTomorrow(){
        // Tomorrow is computed by hand from Calendar fields, not with Calendar.add. A 30th in a
        // 31-day month becomes the 31st of the same month, and a 30th in a 30-day month becomes
        // the 1st of the next month. A 31st rolls to the 1st of the next month, or to day 1 of the
        // next year; in that case month 1 comes from the newMonth default. The last day of February
        // becomes March 1; any other day just gets 1 added.
        String[] longMonths = {"1", "3", "5", "7", "8", "10", "12"};
        String[] shortMonths = {"4", "6", "9", "11"};
        List<String> longList = Arrays.asList(longMonths);
        List<String> shortList = Arrays.asList(shortMonths);
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH)+1;
        int day = c.get(Calendar.DATE);
        int newMonth = 1;
        // For example, the 30th of month 6 is in shortList, giving day 1 with newMonth 7. The 30th
        // of month 7 is in longList, giving day 31, and since 7 is not in shortList, newMonth
        // stays 7.
        if (day == 30){
            if (longList.contains(String.valueOf(month))){
                day = 31;
            }
            if (shortList.contains(String.valueOf(month))){
                if (month == 12){
                    year++;
                    day = 1;
                }else {
                    day = 1;
                    newMonth = month+1;
                }
            }else {
                newMonth = month;
            }
        }else if (day == 31){
            if (month == 12){
                year++;
                day = 1;
            }else {
                day = 1;
                newMonth = month+1;
            }
        }else if (day == c.getActualMaximum(Calendar.DAY_OF_MONTH)){
            day = 1;
            newMonth = month+1;
        }else {
            // For example, the 14th of month 6 gives year-6-15.
            day++;
            newMonth = month;
        }

        return year+"-"+newMonth+"-"+day;
    }

    /**
     * 获取后天的日期的字符串表示，格式为 年-月-日（不补零）
     * @return 日期的字符串
     */
     final String getDayAfterTomorrow(){
        // Uses the same hand-rolled scheme as getTomorrow, two days ahead. A 31st gives day 2 of
        // the next month, or day 2 of month 1 in the next year through the newMonth default. Any
        // other day gets 2 added, carried into the next month when that passes the month's last day.
        String[] longMonths = {"1", "3", "5", "7", "8", "10", "12"};
        String[] shortMonths = {"4", "6", "9", "11"};
        List<String> longList = Arrays.asList(longMonths);
        List<String> shortList = Arrays.asList(shortMonths);
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH)+1;
        int day = c.get(Calendar.DATE);
        int newMonth = 1;
        if (day == 30){
            // The 30th of a long month advances the month and sets day 1, so the 30th of month 5
            // gives year-6-1. In month 12, month resets to 1 and the year goes up.
            if (longList.contains(String.valueOf(month))){
                if (month == 12){
                    month = 1; //更新month和year
                    year++;
                    day = 1;
                }else {
                    month++; //更新month
                    day = 1;
                }
                newMonth = month;
            }else if (shortList.contains(String.valueOf(month))){
                if (month == 12){
                    year++;
                    day = 2;
                }else {
                    // For example, the 30th of month 4 gives day 2 of month 5.
                    newMonth = month+1;
                    day = 2;
                }
            }else {
                newMonth = month;
            }
        }else if (day == 31){
            if (month == 12){
                year++;
                day = 2;
            }else {
                newMonth = month+1;
                day = 2;
            }
        }else if (day + 2 > c.getActualMaximum(Calendar.DAY_OF_MONTH)){
            // Carries past the month's end. For example, day 28 in a 29-day month gives 28 + 2 -
            // 29 = 1, which is day 1 of the next month.
            day = day + 2 - c.getActualMaximum(Calendar.DAY_OF_MONTH);
            newMonth = month+1;
        }else {
            day += 2;
            newMonth = month;
        }

        return year+"-"+newMonth+"-"+day;
    }

    /**
     * 展示服务模式选择的dialog
     */
    private void showServiceModeDialog(){
        // Preselects the current serviceModeIndex; ServiceModeSelectListener receives the same
        // label array shown here.
        String[] modeItems = getResources().getStringArray(R.array.service_mode_key);
        new MaterialDialog.Builder(this)
                .title(R.string.select_service_mode)
                .c(R.color.col1)
                .theme(Theme.LIGHT)
                .D(getResources().getColor(R.color.base_color))
                .items(modeItems)
                .itemsCallbackSingleChoice(serviceModeIndex, new ServiceModeSelectListener(this, modeItems))
                .build().show();
    }

    /**
     * Hands the work to a new ImageCompressThread2 that starts at once, off the UI thread. Each
     * call from onActivityResult passes either a content uri string or photoPath, never both.
     */
    private void uploadFiles(String uri, String photoPath){
        ImageCompressThread2 thread = new ImageCompressThread2(this, uri, photoPath);
        thread.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera and gallery results below are matched by the literal codes 1000 and 1001.
        if (requestCode == REQUEST_VEHICLE){
            if (resultCode == RESULT_OK){
                String vehicleName = data.getStringExtra("name");
                vehicleId = data.getStringExtra("vehicleId");
                ownerVehicleId = data.getStringExtra("ownerVehicleId");
                mVehicleET.setText(vehicleName);
            }
        }else if (requestCode == 1000) { //拍照
            if (resultCode == RESULT_OK){ //数据返回
                // A camera result with no Intent, or with an Intent but no Uri, falls back to
                // photoPath; only a returned Uri is used instead of it.
                if (data != null){ //添加的图片不为空
                    Uri contentUri = data.getData();
                    if (contentUri == null){
                        uploadFiles(null, photoPath);
                    }else {
                        uploadFiles(contentUri.toString(), null);
                    }
                }else{
                    uploadFiles(null, photoPath);
                }
            }
        }else if (requestCode == 1001){ //相册
            if (resultCode == RESULT_OK) { //数据返回
                // Gallery results without a Uri are ignored.
                if (data != null && data.getData() != null){
                    uploadFiles(data.getData().toString(), null);
                }
            }
        }else if (requestCode == REQUEST_LOCATION){
            if (resultCode == RESULT_OK) {
                // Only latitude, longitude and address of the shared locationInfo change here.
                // submitDemand reads its coordinates from these fields, but builds the address
                // text from city, district, street and streetNumber.
                ShopsLocationEntity locationEntity = data.getParcelableExtra("location");
                if (locationEntity != null) {
                    locationInfo.latitude = locationEntity.getLatitude();
                    locationInfo.longitude = locationEntity.getLongitude();
                    locationInfo.address = locationEntity.getAddr();

                    // clear removes the old marker and info window before the redraw at the picked
                    // point, which uses the same zoom and icon as initMap.
                    baiduMap.clear();
                    LatLng center = new LatLng(locationEntity.getLatitude(), locationEntity.getLongitude());
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(center); //改变地图状态到某一经纬度
                    baiduMap.setMapStatus(u);
                    u = MapStatusUpdateFactory.zoomTo(15.0f); //改变地图状态到某一缩放等级
                    baiduMap.setMapStatus(u);
                    //创建覆盖物
                    MarkerOptions ooMarker = new MarkerOptions().position(center).icon(markerIcon)
                            .zIndex(5).draggable(true);
                    baiduMap.addOverlay(ooMarker);
                    View positionView = createPositionView(locationEntity.getAddr());
                    infoWindow = new InfoWindow(positionView, center, -35);
                    baiduMap.showInfoWindow(infoWindow);
                }
            }
        }else if (requestCode == REQUEST_REMARK){
            if (resultCode == RESULT_OK) {
                // The returned text replaces what mRemarkET held rather than adding to it.
                String remark = data.getStringExtra("content");
                mRemarkET.setText(remark);
            }
        }
    }

    /**
     * The parameter shadows the demandId field, so the keys use the id the presenter just passed
     * in. Images are stored as JSON and audio as its path under "image" and "audio" plus that id,
     * which is what a later republish of this demand reads back in onCreate.
     */
    @Override
    public void onDemandPublished(long demandId) {
        List<ImageEntity> images = imageAdapter.getImages();
        String imageJson = gson.toJson(images);
        PreferenceHelper.putString(
                getApplicationContext(),
                "image"+demandId, imageJson); //保存image
        PreferenceHelper.putString(
                getApplicationContext(),
                "audio"+demandId, audioPath); //保存audio
        Toast.makeText(PublishDemandActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
        // The new id is passed to GrabedShopsActivity as a string, and this screen then closes.
        Intent intent = new Intent(this, GrabedShopsActivity.class);
        intent.putExtra("demandId", String.valueOf(demandId));
        startActivity(intent);
        finish();
        logger.info("发布成功:"+demandId);
    }
    
    /**
     * Shows a toast and logs the error, but nothing is cleared, so the user stays here with their
     * input and can submit again.
     */
    @Override
    public void onError(int responseCode, Exception e) {
        //停留在本页面，显示发布失败，请重试
        Toast.makeText(PublishDemandActivity.this, "发布失败，稍后重试", Toast.LENGTH_SHORT).show();
        logger.error("responseCode:" + responseCode + ";errorMsg:" + e.getMessage());
    }

    @Override
    public void onMessage(String msg) {
        Toast.makeText(PublishDemandActivity.this, msg, Toast.LENGTH_SHORT).show();
        logger.error(msg);
    }

    /**
     * The isShowing guards here and in onFinish keep repeated callbacks from showing the dialog
     * twice or dismissing one that is already hidden.
     */
    @Override
    public void onLoadStart() {
        if (!progressDialog.isShowing()){
            progressDialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }


    /**
     * onPause, onResume and onDestroy are all forwarded to the MapView.
     */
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
    
    /**
     * Each resource is null-checked because onCreate can finish early when there is no location,
     * leaving the map, dialogs and presenter unset. markerIcon comes from field initialisation, so
     * it is recycled even then.
     */
    @Override
    protected void onDestroy() {
        // A playing player is stopped first and then released in either case.
        if (audioPlayer != null){
            if (audioPlayer.isPlaying()){
                audioPlayer.stop();
            }
            audioPlayer.release();
        }
        if (timeDialog != null && timeDialog.isShowing()){
            timeDialog.dismiss();
        }
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        if (demandPresenter != null){
            demandPresenter.refresh();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
        if (markerIcon != null){
            markerIcon.recycle(); //及时释放图片
        }
    }
}
