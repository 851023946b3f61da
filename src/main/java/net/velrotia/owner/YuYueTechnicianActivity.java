/*
 * Lets the owner book a mechanic by collecting a vehicle, an appointment time, a service address
 * and a description, then sending them in one request. The vehicle comes from a default-vehicle
 * loader or from VehicleManagerActivity. The address comes from VehicleLocationActivity or from a
 * bound LocationService, and the time from a date-time picker or a preset one hour ahead. Results
 * of the two picker activities arrive through onActivityResult, keyed by request code. address,
 * shopLocation and vehicleId are shared fields that clickYuYue reads. The location service is
 * bound in onCreate and unbound in onDestroy.
 */
package net.velrotia.owner;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.velrotia.map.LocationEntity;
import net.velrotia.map.LocationService;
import net.velrotia.owner.api.ApiClient;
import net.velrotia.owner.api.CommentService;
import net.velrotia.owner.bean.ShopsLocationEntity;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.presenter.DefaultVehicleLoader;
import net.velrotia.owner.widgets.LoadingDialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 预约技师界面
 */
public class YuYueTechnicianActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult uses to tell the vehicle picker's result from the
     * location picker's.
     */
    private static final int REQUEST_SELECT_VEHICLE = 100;
    private static final int REQUEST_SELECT_LOCATION = 104;
    private static final Logger LOGGER =  LoggerFactory.getLogger(YuYueTechnicianActivity.class.getSimpleName());

    @Bind(R.id.vehicleNameTV)
    TextView mVehicleNameTV;
    @Bind(R.id.serviceCategoryET)
    TextView mServiceCategoryET;
    @Bind(R.id.timeTV)
    TextView mTimeTV;
    @Bind(R.id.titleTV)
    TextView mTitleTV;

    @Bind(R.id.remarkET)
    EditText mRemarkET;
    LoadingDialog progressDialog;

    private String mechanicId;
    private String appointmentTime;
    String vehicleId;
    private String ownerId;
    private SlideDateTimePicker timePicker;

    private CommentService api;

    String address;
    /**
     * Starts as an empty object, so its coordinate and city fields can be read before any location
     * is chosen. Each located fix replaces it with a fresh object, and the location picker updates
     * it in place.
     */
    LocationEntity shopLocation = new LocationEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuyue_technician);
        ButterKnife.bind(this);
        mTitleTV.setText("预约");
        mechanicId = getIntent().getStringExtra("mechanicId");
        // An empty owner id is kept as it is and passed to the vehicle loader and to the booking
        // request.
        ownerId = PreferenceHelper.getString(getApplicationContext(), "ownerId", "");
        loadVehicles();

        Calendar calendarMax = Calendar.getInstance();
        Date date = new Date();
        // calendarMax is one year ahead, and the picker's selectable range runs from now to that
        // point.
        calendarMax.add(Calendar.YEAR, 1);
        // Read from the one-year-ahead calendar, which keeps the current hour of day, so this is
        // the current hour plus one. At 14:20, the initial picker value is 15:20 today.
        int hour = calendarMax.get(Calendar.HOUR_OF_DAY) + 1;
        timePicker = new SlideDateTimePicker.Builder(getSupportFragmentManager()).setListener(timeSetListener)
                .setInitialDate(new Date(date.getYear(), date.getMonth(), date.getDate(), hour, date.getMinutes()))
                .setIs24HourTime(true)
                .setMinDate(date)
                .setMaxDate(calendarMax.getTime())
                .setIndicatorColor(getResources().getColor(R.color.base_color))
                .build();

        // At 14:20 this gives 15:20, which the pattern shows as 15:30 after today's date, while
        // the picker itself starts at 15:20.
        long beginTime = System.currentTimeMillis() + 60 * 60 * 1000;
        Date d = new Date(beginTime);
        appointmentTime = new SimpleDateFormat("yyyy-MM-dd HH:30").format(d);//分钟固定显示为30
        mTimeTV.setText(appointmentTime);

        bindLocationService();
        progressDialog = new LoadingDialog(this);
        progressDialog.setMessage("正在提交，请稍后...");
        api = ApiClient.getInstance(getApplicationContext()).getCommentService();
    }

    @OnClick(R.id.serviceCategoryET)
    public void clickSelectLocation() {
        startActivityForResult(new Intent(this, VehicleLocationActivity.class), REQUEST_SELECT_LOCATION);
    }

    /**
     * Set by the connection callbacks; null until the service connects, and null again after it
     * disconnects.
     */
    LocationService locationService;
    boolean serviceBound;
    /**
     * Records whether bindService accepted the request, so onDestroy unbinds only a binding that
     * was made.
     */
    boolean bindRequested;
    private void bindLocationService() {
        Intent serviceIntent = new Intent(this, LocationService.class);
        bindRequested = bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to LocationService.LocationBinder, so the bound service must
            // return that binder type.
            locationService = ((LocationService.LocationBinder) service).getService();
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            locationService = null;
            serviceBound = false;
        }
    };

    @Override
    protected void onDestroy() {
        if(serviceConnection!=null){
            if(bindRequested){
                unbindService(serviceConnection);
            }
        }
        super.onDestroy();
    }

    @OnClick(R.id.loc_layout)
    protected void startLocation() {
        // Before the service connects, a tap on the location row does nothing.
        if (locationService != null) {
            mServiceCategoryET.setText("定位中...");
            Observable<LocationEntity> obs = locationService.observeLocation();
            obs.subscribeOn(AndroidSchedulers.mainThread());
            obs.subscribe(new Action1<LocationEntity>() {
                @Override
                public void call(LocationEntity locationInfo) {
                    // Each fix replaces shopLocation entirely, so coordinates, city and address
                    // all come from the service.
                    shopLocation = locationInfo;
                    address = shopLocation.address;
                    mServiceCategoryET.setText(address);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // 定位失败时恢复原地址并提示
                    mServiceCategoryET.setText(address);
                    Toast.makeText(YuYueTechnicianActivity.this, "定位失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_VEHICLE) {
            if (resultCode == RESULT_OK) {
                // The vehicle picker returns its choice in the "name" and "ownerVehicleId" extras.
                String vehicleName = data.getStringExtra("name");
                vehicleId = data.getStringExtra("ownerVehicleId");
                mVehicleNameTV.setText(vehicleName);
            }
        } else if (requestCode == REQUEST_SELECT_LOCATION) {
            if (resultCode == RESULT_OK) {
                ShopsLocationEntity loc = data.getParcelableExtra("location");
                // Only latitude, longitude and address are copied from the picked location;
                // shopLocation.city keeps its earlier value.
                if (loc != null) {
                    shopLocation.latitude = loc.getLatitude();
                    shopLocation.longitude = loc.getLongitude();
                    shopLocation.address = loc.getAddr();
                    address = shopLocation.address;
                    mServiceCategoryET.setText(address);
                }
            }
        }
    }

    @OnClick(R.id.yuyueBtn)
    void clickYuYue() {
        MobclickAgent.onEvent(this, "mechanic_reservation_description");
        // Checks run in the order vehicle, description, address; the first missing one is reported
        // by a toast and stops the booking.
        if (TextUtils.isEmpty(vehicleId)) {
            Toast.makeText(this, "请选择车辆", Toast.LENGTH_SHORT).show();
        } else {
            String remark = mRemarkET.getText().toString().trim();
            if (TextUtils.isEmpty(remark)) {
                Toast.makeText(this, "车辆描述不能为空", Toast.LENGTH_SHORT).show();
            } else {
                if(TextUtils.isEmpty(address)){
                    Toast.makeText(this, "位置不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The button stays unclickable until either callback re-enables it, which blocks a
                // second booking while one is in flight.
                findViewById(R.id.yuyueBtn).setClickable(false);
                progressDialog.show();

                // 预约
                String yuyueTime = mTimeTV.getText().toString();
                // Position is sent as longitude then latitude joined by a comma: longitude 1.5 and
                // latitude 2.5 give "1.5,2.5". The time is read from the time label, which
                // onCreate and the picker set together with appointmentTime.
                api.createAppointment(ownerId, yuyueTime, remark,
                        mechanicId, address, shopLocation.longitude + "," + shopLocation.latitude, shopLocation.city, vehicleId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<JsonObject>() {
                            @Override
                            public void call(JsonObject result) {
                                findViewById(R.id.yuyueBtn).setClickable(true);
                                progressDialog.dismiss();
                                // A status of 0 counts as success and closes the screen; any other
                                // value keeps the form open for another try.
                                int errorCode = result.get("status").getAsInt();
                                if(errorCode == 0){
                                    finish();
                                }else {
                                    Toast.makeText(YuYueTechnicianActivity.this, "预约失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                findViewById(R.id.yuyueBtn).setClickable(true);
                                progressDialog.dismiss();
                                Toast.makeText(YuYueTechnicianActivity.this, "预约失败，请重试", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        }
    }

    @OnClick(R.id.vehicleRL)
    void clickSelectVehicle() {
        Intent intent = new Intent(this, VehicleManagerActivity.class);
        intent.putExtra("selectVehicle", true);
        intent.putExtra("selectName", mVehicleNameTV.getText().toString());
        startActivityForResult(intent, REQUEST_SELECT_VEHICLE);
    }

    @OnClick(R.id.timeRL)
    void clickSelectTime() {
        // The picker was built once in onCreate, so its range stays anchored at the time the
        // screen opened.
        timePicker.show();
    }

    private SlideDateTimeListener timeSetListener = new SlideDateTimeListener() {
        @Override
        public void onDateTimeSet(Date date) {
            // Rebuilding the date from its fields drops the seconds, so a pick of 09:05 is shown
            // as the chosen day followed by 09:05.
            Date appointDate = new Date(date.getYear(), date.getMonth(), date.getDate(),
                    date.getHours(),
                    date.getMinutes());
            appointmentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(appointDate);
            mTimeTV.setText(appointmentTime);
        }
    };

    @OnClick(R.id.backBtn)
    void clickBack() {
        finish();
    }

    private void loadVehicles() {
        // The loader's callback fills vehicleId and the vehicle label, so a booking can go ahead
        // without opening the vehicle picker; a later pick overrides it.
        DefaultVehicleLoader defaultVehicleLoader = new DefaultVehicleLoader(ownerId, new DefaultVehicleLoader.VehicleLoaderCallBack() {
            @Override
            public void getVehicleSuccess(String vId, String vName) {
                vehicleId = vId;
                mVehicleNameTV.setText(vName);
            }
        });
        defaultVehicleLoader.load();
    }
}
