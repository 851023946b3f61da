/*
 * Form that registers a mobile number and a licence plate with a remote service. onCreate binds
 * the views, attaches a watcher to the plate suffix, and fills the prefix grid with the fifth
 * prefix as the default. It also prefills the mobile number from preferences and, when an owner is
 * logged in, starts a VehicleListPresenter that reports to RegisterVehicleCallback. clickRegister
 * checks the mobile number first and then the plate suffix, stopping at the first failure with a
 * toast. It joins the chosen prefix to the suffix, shows the loading dialog and sends the request,
 * with RegisterCallback receiving the result on the main thread. onDestroy cancels a pending
 * request.
 */
package net.velrotia.owner;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.regex.Pattern;

import net.velrotia.owner.adapter.CarPrefixAdapter;
import net.velrotia.owner.presenter.VehicleListPresenter;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.widgets.ExpandableHeightGridView;
import net.velrotia.owner.widgets.LoadingDialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Register114Activity extends BaseActivity {

    final static Logger logger = LoggerFactory.getLogger(Register114Activity.class.getSimpleName());

    @Bind(R.id.titleTV)
    TextView mTitleTV;

    @Bind(R.id.vehicleNumPrefixLL)
    LinearLayout mVehicleNumPrefixLL;

    @Bind(R.id.vehicleNumPrefixTV)
    TextView mVehicleNumPrefixTV;

    @Bind(R.id.vehicleNumSuffixET)
    EditText mVehicleNumSuffixET;

    @Bind(R.id.mobileET)
    EditText mMobileET;

    @Bind(R.id.gridView)
    ExpandableHeightGridView mGridView;

    private CarPrefixAdapter prefixAdapter;

    LoadingDialog loadingDialog;

    private Subscription registerSubscription;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_register_besttone);

        ButterKnife.bind(this);

        mTitleTV.setText("电信登记");

        // The plate check below accepts only uppercase letters, digits and underscore, so a
        // lowercase suffix fails unless this watcher changes it.
        mVehicleNumSuffixET.addTextChangedListener(new PlateSuffixUpperCaseWatcher(this));

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("正在登记，请稍等");

        setupPrefixGrid();

        String mobile = PreferenceHelper.getString(getApplicationContext(), "mobile", "");
        mMobileET.setText(mobile);

        fetchOwnerData();
    }

    private void fetchOwnerData() {
        String ownerId = PreferenceHelper.getString(getApplicationContext(), "ownerId", "");
        if (!TextUtils.isEmpty(ownerId)) {
            // With no ownerId the vehicle list is not requested and the plate fields keep their
            // defaults.
            new VehicleListPresenter(ownerId, new RegisterVehicleCallback(this)).on();
        }
    }

    @OnClick(R.id.vehicleNumPrefixLL)
    void clickSelctVehiclePrefix() {
        // Any state other than GONE, including INVISIBLE, counts as shown, so a tap on the prefix
        // row hides the grid.
        if (mGridView.getVisibility() == View.GONE) {
            mGridView.setVisibility(View.VISIBLE);
        } else {
            mGridView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.registerBtn)
    void clickRegister() {
        // trim lets a number typed with stray spaces pass the pattern, for example " 13812345678
        // ".
        String mobileNum = mMobileET.getText().toString().trim();
        if (TextUtils.isEmpty(mobileNum)) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (!isValidMobile(mobileNum)) {
            Toast.makeText(this, R.string.error_number, Toast.LENGTH_SHORT).show();
            return;
        }

        String vehicleNumSuffix = mVehicleNumSuffixET.getText().toString().trim();

        if (TextUtils.isEmpty(vehicleNumSuffix)) {
            Toast.makeText(this, "车牌号不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (!Pattern.compile("[A-Z]{1}[A-Z_0-9]{5}").matcher(
                vehicleNumSuffix).matches()) {
            Toast.makeText(this, "车牌号不合法", Toast.LENGTH_SHORT).show();
            return;
        }

        StringBuilder sb = new StringBuilder();
        // The prefix is the label's current text, so the stored plate is that text followed by the
        // suffix, for example a prefix plus "A12345".
        sb.append(mVehicleNumPrefixTV.getText().toString()).append(vehicleNumSuffix);
        loadingDialog.show();
        // Any earlier subscription is overwritten without being cancelled, so onDestroy cancels
        // only the latest request.
        registerSubscription = ((AndroidApplication) getApplication())
                .getDataComponent()
                .commonApi()
                .registerBesttone(mobileNum, sb.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegisterCallback(this));
    }

    private boolean isValidMobile(String mobileNum) {
        // Requires exactly 11 digits starting with 1: the group takes three digits and \d{8} eight
        // more. "13812345678" passes; "+8613812345678" and "1381234567" fail.
        return Pattern.compile("^(1[0-9][0-9])\\d{8}$").matcher(mobileNum).matches();
    }

    @OnClick(R.id.backBtn)
    void clickBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (registerSubscription != null) {
            registerSubscription.unsubscribe();
            // Set to null so the subscription is not used again after it has been cancelled.
            registerSubscription = null;
        }
        super.onDestroy();
    }

    private void setupPrefixGrid() {
        String[] prefix = getResources().getStringArray(R.array.car_prefix);
        // prefix[4] is the fifth entry, so car_prefix must hold at least five items or this throws
        // ArrayIndexOutOfBoundsException.
        mVehicleNumPrefixTV.setText(prefix[4]);
        prefixAdapter = new CarPrefixAdapter(this, prefix);
        mGridView.setAdapter(prefixAdapter);
        prefixAdapter.setOnPrefixSelectedListener(new RegisterPrefixSelectListener(this));
    }
}
