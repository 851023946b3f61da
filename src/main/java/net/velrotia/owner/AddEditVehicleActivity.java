/*
 * Shows a form that adds a new vehicle, or edits one passed in the intent, for the owner whose id
 * is also passed; without that id the screen closes at once. The user picks a brand in
 * VehicleBrandActivity, a plate prefix from a grid and a purchase date from a date dialog, and
 * types the plate, engine, frame and mileage values. Pressing save checks brand, prefix and plate,
 * copies the fields into vehicle and hands it to the presenter. The presenter was built with this
 * activity as its callback, and onVehicleSaved sends the vehicle back to the caller as the result.
 */
package net.velrotia.owner;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.regex.Pattern;

import net.velrotia.owner.adapter.CarPrefixAdapter;
import net.velrotia.owner.bean.Vehicle;
import net.velrotia.owner.media.KeyboardUtils;
import net.velrotia.owner.media.Logger2;
import net.velrotia.owner.presenter.AddEditVehicleContract;
import net.velrotia.owner.presenter.AddEditVehiclePresenter;
import net.velrotia.owner.view.TimeCallback;
import net.velrotia.owner.widgets.ExpandableHeightGridView;

/**
 * 添加或者编辑车辆
 */
public class AddEditVehicleActivity extends BaseActivity implements View.OnClickListener, TimeCallback {
    /**
     * Request code that ties the brand picker's result to the check in onActivityResult.
     */
    private static final int REQUEST_VEHICLE_BRAND = 100;
    private String ownerId;
    /**
     * Brand id kept as text. It is set from the edited vehicle or from the brand picker, and save
     * stops while it is empty.
     */
    private String brandId;
    /**
     * The vehicle passed in for editing, or null when a new one is being added; onVehicleSaved
     * uses this to decide whether to take the returned id.
     */
    private Vehicle originalVehicle;
    /**
     * Filled from the form on save and returned as the result; a fresh Vehicle is made in
     * onCreate.
     */
    private Vehicle vehicle;
    DatePickerDialog datePicker;

    /**
     * 车辆品牌型号
     */
    private TextView carTypeText;

    /**
     * 里程
     */
    private TextView mileageLabel;

    /**
     * 前缀
     */
    TextView carPrefixText;

    ExpandableHeightGridView prefixGridView;
    private CarPrefixAdapter prefixAdapter;

    /**
     * 购买时间
     */
    TextView buyDateText;

    /**
     * 车辆品牌未选信息显示
     */
    private TextView brandErrorText;
    /**
     * 车牌号信息显示
     */
    private TextView carNumberErrorText;
    EditText carNumberEdit;
    EditText vehicleMileageEdit;
    private EditText engineNumberEdit;
    private EditText frameNumberEdit;
    /**
     * onCreate fills this from the edited vehicle, and no other code in this class assigns it;
     * save copies it into vehicle as it is.
     */
    String mileage;

    private ProgressDialog progressDialog;
    /**
     * Built after the form is prefilled. save hands the vehicle to it.
     */
    AddEditVehicleContract vehicleSavePresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ownerId = getIntent().getStringExtra("ownerId");
        originalVehicle = getIntent().getParcelableExtra("vehicle");

        // Without an owner id the activity finishes before any layout is set, so no view, dialog
        // or presenter is created.
        if (TextUtils.isEmpty(ownerId)) {
            finish();
        } else {
            setContentView(R.layout.activity_add_edit_vehicle);
            initViews();

            //初始化日期选择器
            Calendar calendar = Calendar.getInstance();
            // The dialog starts at today's date, and AddEditVehicleDateSetListener receives this
            // activity to handle the date that is chosen.
            datePicker = new DatePickerDialog(AddEditVehicleActivity.this,
                    new AddEditVehicleDateSetListener(AddEditVehicleActivity.this),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));

            TextView title = new TextView(AddEditVehicleActivity.this);
            title.setText(R.string.select_date);
            title.setTextSize(20);
            title.setTextColor(getResources().getColor(R.color.col1));
            title.setPadding(10, 30, 10, 30);
            datePicker.setCustomTitle(title);

            //从DatePicker中隐藏掉日
            if (Build.VERSION.SDK_INT > 10) {
                ViewGroup rootView = (ViewGroup) datePicker.getDatePicker();
                int daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android");
                View dayPickerView = rootView.findViewById(daySpinnerId);
                if (dayPickerView != null) {
                    dayPickerView.setVisibility(View.GONE);
                }
            }

            vehicle = new Vehicle();
            // When editing, the original id and vehicle id are kept and the form is prefilled. A
            // new vehicle gets its id only in onVehicleSaved.
            if (originalVehicle != null) {
                //编辑车辆
                vehicle.setId(originalVehicle.getId());
                vehicle.setVehicleId(originalVehicle.getVehicleId());

                // brandId takes the vehicle id as text, so save passes the brand check without the
                // brand picker being opened again.
                brandId = String.valueOf(originalVehicle.getVehicleId());
                // The col1 colour marks a field that holds a real value; onActivityResult does the
                // same for a newly chosen brand.
                carTypeText.setTextColor(getResources().getColor(R.color.col1));
                carTypeText.setText(originalVehicle.getVehicleName());
                carPrefixText.setText(originalVehicle.getVehicleNumberPrefix());
                carNumberEdit.setText(originalVehicle.getVehicleNumber());

                String buyDate = originalVehicle.getBuyDate();
                if (!TextUtils.isEmpty(buyDate)) {
                    buyDateText.setTextColor(getResources().getColor(R.color.col1));
                    buyDateText.setText(buyDate);
                }

                String engineNumber = originalVehicle.getEngineNumber();
                if (!TextUtils.isEmpty(engineNumber)) {
                    engineNumberEdit.setText(engineNumber);
                }

                String vin = originalVehicle.getVin();
                if (!TextUtils.isEmpty(vin)) {
                    frameNumberEdit.setText(vin);
                }

                mileage = originalVehicle.getVehicleMileage();
                if (!TextUtils.isEmpty(mileage)) {
                    vehicleMileageEdit.setText(mileage);
                }

            }

            vehicleSavePresenter = new AddEditVehiclePresenter(ownerId, this);
            // The watcher is added after the mileage prefill above, so that setText does not reach
            // it.
            vehicleMileageEdit.addTextChangedListener(new MileageTextWatcher(this));
        }
    }

    private void initViews() {
        TextView titleTV = (TextView) findViewById(R.id.titleTV);
        titleTV.setText(R.string.car_info);
        carTypeText = (TextView) findViewById(R.id.carTypeText);
        carPrefixText = (TextView) findViewById(R.id.carPrefixText);
        mileageLabel = (TextView) findViewById(R.id.kmTV);
        buyDateText = (TextView) findViewById(R.id.buyDateText);
        brandErrorText = (TextView) findViewById(R.id.selectBrandText);
        carNumberErrorText = (TextView) findViewById(R.id.inputCarNumberText);
        carNumberEdit = (EditText) findViewById(R.id.carNumberEdit);
        vehicleMileageEdit = (EditText) findViewById(R.id.vehicleMileageEdit);
        engineNumberEdit = (EditText) findViewById(R.id.engineNumberEdit);
        frameNumberEdit = (EditText) findViewById(R.id.frameNumberEdit);
        prefixGridView = (ExpandableHeightGridView) findViewById(R.id.gridView);
        prefixGridView.setExpanded(true);

        findViewById(R.id.vehicleModelFL).setOnClickListener(this);
        findViewById(R.id.carPrefixLayout).setOnClickListener(this);
        findViewById(R.id.purchaseTimeLayout).setOnClickListener(this);
        findViewById(R.id.saveBtn).setOnClickListener(this);
        findViewById(R.id.backBtn).setOnClickListener(this);
        findViewById(R.id.vehicleMileageLayout).setOnClickListener(this);

        // The prefix choices come from the car_prefix array, and its fifth entry (index 4) is the
        // default; the array needs at least five entries.
        String[] prefixs = getResources().getStringArray(R.array.car_prefix);
        carPrefixText.setText(prefixs[4]);
        prefixAdapter = new CarPrefixAdapter(this, prefixs);
        prefixGridView.setAdapter(prefixAdapter);
        prefixAdapter.setOnPrefixSelectedListener(new AddEditVehiclePrefixSelectListener(this));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.saving));
        progressDialog.setOnCancelListener(new AddVehicleCancelListener(this));

        // This watcher is attached before onCreate prefills the plate, so the edited vehicle's
        // plate passes through it.
        carNumberEdit.addTextChangedListener(new PlateNumberUpperCaseWatcher(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.backBtn:
                finish();
                break;

            case R.id.vehicleModelFL:
                //选择品牌
                Intent intent = new Intent(AddEditVehicleActivity.this, VehicleBrandActivity.class);
                startActivityForResult(intent, REQUEST_VEHICLE_BRAND);
                break;

            case R.id.carPrefixLayout:
                // The grid is made visible here; onKeyDown hides it again when the back key is
                // pressed.
                prefixGridView.setVisibility(View.VISIBLE);
                break;

            case R.id.purchaseTimeLayout:
                datePicker.show();
                break;

            case R.id.vehicleMileageLayout:
                vehicleMileageEdit.requestFocus();
                KeyboardUtils.showKeyboard(this, vehicleMileageEdit);
                break;

            case R.id.saveBtn:

                // The checks run brand, then prefix, then plate; the first failure shows its hint
                // or toast and returns before anything is sent.
                if (TextUtils.isEmpty(brandId)) {
                    brandErrorText.setVisibility(View.VISIBLE);
                    return;
                }

                String prefix = carPrefixText.getText().toString().trim();
                // An empty prefix shows the same hint as a missing plate number.
                if (TextUtils.isEmpty(prefix)) {
                    carNumberErrorText.setVisibility(View.VISIBLE);
                    return;
                }

                String carNumber = carNumberEdit.getText().toString().trim();
                String hint = getResources().getString(R.string.prompt_input_car_number);
                // A plate equal to the prompt text counts as empty.
                if (TextUtils.isEmpty(carNumber) || hint.equals(carNumber)) {
                    carNumberErrorText.setVisibility(View.VISIBLE);
                    return;
                } else {
                    // The plate without its prefix must be exactly six characters: one upper-case
                    // letter, then five upper-case letters, digits or underscores. For example
                    // "A12345" matches, while "a12345" and "A1234" fail.
                    String str = "[A-Z]{1}[A-Z_0-9]{5}";
                    Pattern pattern = Pattern.compile(str);
                    boolean flag = pattern.matcher(carNumber).matches();
                    if (!flag) {
                        Toast.makeText(AddEditVehicleActivity.this, "车牌号不合法", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }


                // Both name fields take the brand text shown in carTypeText.
                vehicle.setName(carTypeText.getText().toString());
                vehicle.setVehicleName(carTypeText.getText().toString());
                // Long.valueOf throws NumberFormatException if brandId is not a decimal number.
                vehicle.setVehicleId(Long.valueOf(brandId));
                vehicle.setVehicleNumberPrefix(prefix);
                vehicle.setVehicleNumber(carNumber);

                // Optional fields are copied only when non-blank; otherwise they keep whatever
                // vehicle already holds, which for the first save is the default of the new
                // Vehicle.
                String buyDate = buyDateText.getText().toString().trim();
                if (!TextUtils.isEmpty(buyDate)) {
                    vehicle.setBuyDate(buyDate);
                }

                String engineNumber = engineNumberEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(engineNumber)) {
                    vehicle.setEngineNumber(engineNumber);
                }

                String vin = frameNumberEdit.getText().toString();
                if (!TextUtils.isEmpty(vin)) {
                    vehicle.setVin(vin);
                }

                vehicle.setVehicleMileage(mileage);

                // The presenter does the saving and reports through the callback methods below.
                vehicleSavePresenter.save(vehicle);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the brand picker is used. It carries the brand name and id as the
        // string extras "name" and "vehicleId", and the id becomes brandId for save.
        if (requestCode == REQUEST_VEHICLE_BRAND && resultCode == Activity.RESULT_OK) {
            brandErrorText.setVisibility(View.GONE);
            String name = data.getStringExtra("name");
            brandId = data.getStringExtra("vehicleId");
            carTypeText.setText(name);
            carTypeText.setTextColor(getResources().getColor(R.color.col1));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first closes an open prefix grid and consumes the event; only when the grid
        // is hidden does the key pass to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //点击返回键时，车牌前缀列表可见的话就隐藏
            if (prefixGridView.getVisibility() == View.VISIBLE) {
                prefixGridView.setVisibility(View.GONE);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are null when onCreate finished early for a missing owner id, hence the
        // null checks.
        if (datePicker != null) {
            datePicker.dismiss();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onVehicleSaved(long vehicleId) {
        // A new vehicle takes a positive returned id. An edited vehicle keeps its original id. A
        // zero or negative id leaves a new vehicle without one.
        if (originalVehicle == null && vehicleId > 0) {
            vehicle.setId(vehicleId);
        }

        // The result carries the filled vehicle under "vehicle", the same key used to pass one in
        // for editing.
        Intent intent = new Intent();
        intent.putExtra("vehicle", vehicle);
        setResult(Activity.RESULT_OK, intent);

        finish();
    }

    @Override
    public void onError(int code, Exception e) {
        // The error's message is shown and logged; the form stays open with its values.
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        Logger2.error(e.getMessage());
    }

    @Override
    public void onMessage(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        Logger2.error(error);
    }

    @Override
    public void onLoadStart() {
        // Shown while the presenter works; onFinish dismisses it.
        progressDialog.show();
    }

    @Override
    public void onFinish() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
