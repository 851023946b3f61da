/*
 * Collects a reservation for the service shop passed in the "serviceShopId" extra: a chosen
 * vehicle, one or more service categories, a time and an optional remark. The vehicle is picked
 * through VehicleManagerActivity in select mode and the categories through
 * SelectServiceCategoryActivity, both returning in onActivityResult; the time comes from a
 * DateTimeDialog whose listener is set up here. Submitting checks the vehicle and then the
 * category before building a YuYueReqParams for YuYuePresenter. The presenter's callbacks show and
 * hide a loading dialog, show a toast on failure and, on success, open the feedback screen with
 * the new reservation id and close the form.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.velrotia.owner.bean.YuYueReqParams;
import net.velrotia.owner.presenter.CategoryPresenter2;
import net.velrotia.owner.presenter.ReservationContract;
import net.velrotia.owner.presenter.VehicleListPresenter;
import net.velrotia.owner.presenter.YuYuePresenter;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.view.InfoCallback;
import net.velrotia.owner.widgets.DateTimeDialog;
import net.velrotia.owner.widgets.LoadingDialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class YuYueActivity extends BaseActivity implements InfoCallback {
    private static final Logger logger = LoggerFactory.getLogger(YuyueDetailActivity.class.getSimpleName());
    private static final int REQUEST_VEHICLE = 100;
    private static final int REQUEST_SERVICE_CATEGORY = 101;

    @Bind(R.id.vehicleNameTV)
    TextView mVehicleNameTV;
    @Bind(R.id.serviceCategoryET)
    EditText mServiceCategoryET;
    @Bind(R.id.timeTV)
    TextView mTimeTV;
    @Bind(R.id.titleTV)
    TextView mTitleTV;
    @Bind(R.id.remarkET)
    EditText mRemarkET;

    private String ownerId;

    private LoadingDialog loadingDialog;

    private ReservationContract presenter;
    private DateTimeDialog timePicker;

    /**
     * Taken from the intent and copied into the request unchanged, null if the extra is absent.
     */
    private String serviceShopId;

    /**
     * Holds the "ownerVehicleId" extra returned by the vehicle picker, not its "vehicleId" extra.
     */
    String vehicleId;
    /**
     * Kept comma-separated as returned by the picker; only the on-screen text is reformatted.
     */
    private String serviceCategory;
    /**
     * Starts as the formatted creation time and is sent as-is in the request.
     */
    String time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceShopId = getIntent().getStringExtra("serviceShopId");
        setContentView(R.layout.activity_yu_yue);
        // Binding must follow setContentView, since the fields are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        mTitleTV.setText("预约");
        ownerId = PreferenceHelper.getString(this.getApplicationContext(), "ownerId", "");
        // Runs after ownerId is read, because the vehicle query is built from that id.
        loadVehicles();
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("正在发布，请稍后");

        presenter = new YuYuePresenter(this);
        timePicker = new DateTimeDialog(this);
        timePicker.setOnDateTimeSetListener(new YuYueTimeSelectListener(this));

        // The pattern fixes the minutes at 30 while the hour comes from the current time: at 14:05
        // the text ends in "14:30".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:30");
        time = formatter.format(new Date());
        mTimeTV.setText(time);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VEHICLE) {
            if (resultCode == RESULT_OK) {
                String name = data.getStringExtra("name");
                vehicleId = data.getStringExtra("ownerVehicleId");
                mVehicleNameTV.setText(name);
            }
        } else if (requestCode == REQUEST_SERVICE_CATEGORY) {
            if (resultCode == RESULT_OK) {
                serviceCategory = data.getStringExtra("name");
                // For example "A,B" is shown as "A、B", while the comma form stays in
                // serviceCategory for the request.
                String displayText = serviceCategory.replace(",", "、");
                mServiceCategoryET.setText(displayText);
            }
        }
    }

    @OnClick(R.id.yuyueBtn)
    void clickYuYue() {
        // The vehicle is checked first, then the category; the time is always set from onCreate
        // and an empty remark is allowed.
        if (TextUtils.isEmpty(vehicleId)) {
            Toast.makeText(this, "请选择车辆", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(serviceCategory)) {
            Toast.makeText(this, "请选择服务种类", Toast.LENGTH_SHORT).show();
        } else {
            String remark = mRemarkET.getText().toString().trim();
            YuYueReqParams params = new YuYueReqParams();
            params.mOwnerId = ownerId;
            params.mServiceShopId = serviceShopId;
            params.mVehicleId = vehicleId;
            params.mServiceCategory = serviceCategory;
            params.mTime = time;
            params.mRemark = remark;

            // Results arrive through the InfoCallback methods below, which this activity
            // implements.
            presenter.submitReservation(params);
        }
    }

    @OnClick(R.id.vehicleRL)
    void clickSelectVehicle() {
        Intent intent = new Intent(this, VehicleManagerActivity.class);
        // The "selectVehicle" flag tells VehicleManagerActivity it was opened for picking.
        intent.putExtra("selectVehicle", true);
        startActivityForResult(intent, REQUEST_VEHICLE);
    }

    @OnClick(R.id.serviceCategoryRL)
    void clickSelectServiceCategory() {
        Intent intent = new Intent(this, SelectServiceCategoryActivity.class);
        // The current selection goes to the picker, null before the first choice.
        intent.putExtra("content", serviceCategory);
        startActivityForResult(intent, REQUEST_SERVICE_CATEGORY);
    }

    @OnClick(R.id.serviceCategoryET)
    void clickServiceCategoryET() {
        Intent intent = new Intent(this, SelectServiceCategoryActivity.class);
        intent.putExtra("content", serviceCategory);
        startActivityForResult(intent, REQUEST_SERVICE_CATEGORY);
    }

    @OnClick(R.id.timeRL)
    void clickSelectTime() {
        timePicker.show();
    }

    @OnClick(R.id.backBtn)
    void clickBack() {
        finish();
    }

    /**
     * 查询车辆
     */
    private void loadVehicles() {
        // Vehicle results go to YuYueVehicleLoadCallback rather than this activity's callback
        // methods.
        new VehicleListPresenter(ownerId, new YuYueVehicleLoadCallback(this)).on();
    }

    /**
     * 查询服务项目
     */
    private void loadServiceShops() {
        new CategoryPresenter2(new YuYueCategoryLoadCallback(this)).reload();
    }

    @Override
    public void onError(int code, Exception exception) {
        Toast.makeText(this, "预约失败,稍后重试", Toast.LENGTH_SHORT).show();
        logger.error("发布预约发生异常onExcepton:" + exception.getMessage());
    }

    @Override
    public void onMessage(String content) {
        Toast.makeText(this, "预约失败,稍后重试", Toast.LENGTH_SHORT).show();
        logger.error("发布预约发生异常onFailure:" + content);
    }

    @Override
    public void onLoadStart() {
        loadingDialog.show();
    }

    @Override
    public void onFinish() {
        loadingDialog.dismiss();
    }

    @Override
    public void onInfo(String first, String second, String yuyueId) {
        Intent intent = new Intent(this, YuYueFeedbackActivity.class);
        intent.putExtra("yuyueId", yuyueId);
        startActivity(intent);
        // Finishing takes the submitted form off the back stack, so going back from the feedback
        // screen does not return to it.
        finish();
    }
}
