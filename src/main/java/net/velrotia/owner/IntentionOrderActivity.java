/*
 * Shows the shop matched to one demand and lets the owner call it, navigate to it, or cancel the
 * demand. onCreate reads the demand id from the intent and the owner id from preferences, then
 * opens a SelectedShopsPresenter. The shop result arrives through onDemandShops, which stores it
 * in demandShops and fills the name, rating, price, address, phone, distance and category views.
 * Cancelling goes through a confirmation dialog, and a CancelDemandPresenter reports back through
 * the loading, success and failure callbacks. Success posts a DemandCancelledEvent and closes the
 * screen, and onDestroy disables and closes both presenters.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;

import java.util.List;

import net.velrotia.map.LocationEntity;
import net.velrotia.owner.domain.DemandShops;
import net.velrotia.owner.domain.ServiceCategoryAbbr;
import net.velrotia.owner.event.DemandCancelledEvent;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.presenter.CancelDemandPresenter;
import net.velrotia.owner.presenter.Dismissable;
import net.velrotia.owner.presenter.SelectedShopsPresenter;
import net.velrotia.owner.presenter.Toggleable;
import net.velrotia.owner.view.DemandShopsCallback;
import net.velrotia.owner.view.ViewCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IntentionOrderActivity extends BaseActivity
        implements View.OnClickListener, DemandShopsCallback, ViewCallback {

    private static final Logger logger = LoggerFactory.getLogger(IntentionOrderActivity.class);

    private String demandId;
    private String ownerId;
    private LinearLayout categoriesLayout;
    private TextView nameView;
    private TextView distanceView;
    private TextView reviewNumView;
    private TextView addressView;
    private TextView reviewNumPromptView;
    private TextView priceView;
    private TextView phoneNumView;
    private RatingBar ratingBar;
    /**
     * Opened in onCreate and closed in onDestroy; it stays null when onCreate exits early.
     */
    private Dismissable shopsPresenter;
    private MaterialDialog loadingDialog;
    /**
     * Created last in onCreate and disabled in onDestroy; it is null if onCreate finished early.
     */
    Toggleable cancelPresenter;
    /**
     * Null until onDemandShops runs, so a click that reads it before the shop loads must cope with
     * null: the phone handler checks for it, and the navigation handler relies on its catch-all.
     */
    DemandShops demandShops;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        demandId = getIntent().getStringExtra("demandId");
        ownerId = PreferenceHelper.getString(getApplicationContext(), "ownerId", "");
        // Both ids are needed by the presenters. Without either, the activity closes before
        // inflating its layout, so every view and presenter stays null, which is why onDestroy
        // null-checks.
        if(TextUtils.isEmpty(demandId) || TextUtils.isEmpty(ownerId)) {
                   finish();
                   return;
        }

        setContentView(R.layout.activity_intention_order);

        initViews();

        shopsPresenter = new SelectedShopsPresenter(demandId, this);
        shopsPresenter.open();

        // Indeterminate progress dialog that onShowLoading and onHideLoading show and hide while a
        // cancel request runs.
        loadingDialog = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .E(R.color.base_color)
                .content(R.string.cancelling)
                .progress(true, 100)
                .build();

        cancelPresenter = new CancelDemandPresenter(ownerId, demandId, this);
    }

    private void initViews() {
        nameView = (TextView)findViewById(R.id.nameTV);
        distanceView = (TextView)findViewById(R.id.distanceTV);
        reviewNumView = (TextView)findViewById(R.id.reviewNumTV);
        addressView = (TextView)findViewById(R.id.addressTV);
        reviewNumPromptView = (TextView)findViewById(R.id.reviewNumPromptTV);
        priceView = (TextView)findViewById(R.id.priceTV);
        phoneNumView = (TextView)findViewById(R.id.phoneNumTV);
        ratingBar = (RatingBar)findViewById(R.id.ratingBar);
        categoriesLayout = (LinearLayout)findViewById(R.id.serviceCategoriesLayout);

        findViewById(R.id.phoneNumLayout).setOnClickListener(this);
        findViewById(R.id.navTV).setOnClickListener(this);
        findViewById(R.id.backBtn).setOnClickListener(this);
        findViewById(R.id.cancelDemandBtn).setOnClickListener(this);
        // The top area gets its own listener object instead of this activity's onClick.
        findViewById(R.id.topLayout)
                .setOnClickListener(new IntentionOrderClickListener(this));
    }

    /**
     * Precondition: demandShops is already set; it is called only from onDemandShops.
     */
    private void showShopInfo() {
        nameView.setText(demandShops.getServiceShopName());

        ratingBar.setRating(demandShops.getReviewLevel());

        // With no reviews, the prompt label is hidden and the count view shows a fixed no-reviews
        // text instead of zero.
        int reviewNum = demandShops.getReviewNum();
        if (reviewNum > 0) {
            reviewNumPromptView.setVisibility(View.VISIBLE);
            reviewNumView.setText(String.valueOf(reviewNum));
        } else {
            reviewNumPromptView.setVisibility(View.GONE);
            reviewNumView.setText("暂无评价");
        }

        String price = demandShops.getPrice(); //实际价格
        String priceStr = "面议";
        // The price string is parsed as a float, and zero or less keeps the negotiable-price text.
        // For example, "0" keeps it, while "120" is formatted into the price resource.
        if(Float.valueOf(price) > 0) {
            priceStr = String.format(getResources().getString(R.string.price), price);
        }
        priceView.setText(priceStr);

        addressView.setText(demandShops.getServiceShopAddr());

        phoneNumView.setText(demandShops.getServiceShopPhone());
    }

    private void showDistance() {
        int distance = demandShops.getServiceShopDistance();
        String distanceStr;
        // Distances are in metres. For 1050, 1050/1000 gives "1", and the remainder 50 is padded
        // to "050", making "1.050", which is parsed as 1.05 and formatted with distance_km. An
        // exact 2000 has no remainder and becomes "2km" directly, and 850 goes through distance_m
        // as "850".
        if (distance >= 1000) {
            StringBuilder sb = new StringBuilder();
            sb.append(distance / 1000);
            int lessThanK = distance % 1000;
            if (lessThanK > 0) {
                // 余数补足三位，例如 1050 米为 1.050
                sb.append(".").append(lessThanK < 10 ? "00" : lessThanK < 100 ? "0" : "").append(lessThanK);
                // The padded text is parsed so that the distance_km format receives a number
                // rather than a string.
                double f = Double.valueOf(sb.toString());
                distanceStr = String.format(getResources().getString(R.string.distance_km), f);
            } else {
                sb.append("km");
                distanceStr = sb.toString();
            }

        } else {
            distanceStr = String.format(getResources().getString(R.string.distance_m), String.valueOf(distance));
        }
        distanceView.setText(distanceStr);
    }

    private void showCategories(List<ServiceCategoryAbbr> categoryAbbrs) {
        if(categoryAbbrs == null || categoryAbbrs.isEmpty()) {
            categoriesLayout.setVisibility(View.GONE);
            return;
        }

        // The layout must hold at least eight Button children. The loop always visits slots 0 to
        // 7, fills the first count with abbreviations and colours, and hides the rest, so
        // categories beyond eight are not shown. Color.parseColor throws IllegalArgumentException
        // for a colour string it cannot read.
        int count = categoryAbbrs.size();
        for(int i = 0; i < 8; i++) {
            Button button = (Button)categoriesLayout.getChildAt(i);
            if(i < count) {
                button.setVisibility(View.VISIBLE);
                ServiceCategoryAbbr categoryAbbr = categoryAbbrs.get(i);
                button.setText(categoryAbbr.getAbbr());
                button.setBackgroundColor(Color.parseColor(categoryAbbr.getColor()));
            } else {
                button.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn: {
                finish();
                break;
            }
            case R.id.cancelDemandBtn: {
                // The result of the confirmation dialog is handled by
                // IntentionOrderDialogCallback, which receives this activity.
                new MaterialDialog.Builder(this)
                        .theme(Theme.LIGHT)
                        .content("您已与商家达成初步意向，连续取消2次，未来48小时内不允许发布需求！确定取消需求？")
                        .E(R.color.base_color)
                        .negativeText("不取消")
                        .negativeColorRes(R.color.col1)
                        .positiveColorRes(R.color.col1)
                        .positiveText("确认取消")
                        .callback(new IntentionOrderDialogCallback(this))
                        .show();

                break;
            }
            case R.id.navTV: {
                // Any failure in this branch, such as no loaded shop, a malformed position or a
                // parse error, is caught and only printed.
                try {
                    AndroidApplication app = (AndroidApplication)getApplication();
                    LocationEntity currentLocation = app.getMapComponent().getLocationStorage().loadLocation();
                    // Without a stored current location, the tap does nothing.
                    if(currentLocation != null) {
                        LatLng startLatLng = new LatLng(currentLocation.latitude, currentLocation.longitude);
                        String serviceShopPos = demandShops.getServiceShopPos();
                        // The shop position is read as "longitude,latitude": the first part
                        // becomes the longitude and the second the latitude, while LatLng takes
                        // latitude first.
                        String[] strings = serviceShopPos.split(",");
                         double dLng = Double.valueOf(strings[0]);
                         double dLat = Double.valueOf(strings[1]);
                         LatLng endLatLng = new LatLng(dLat, dLng);
                        // If opening the installed map app throws, for example when it cannot
                        // navigate, the same route is opened in the web version.
                        try {
                            openBaiduNavi(startLatLng, endLatLng, demandShops.getServiceShopName());
                        } catch (Exception e) {
                            openWebNavi(startLatLng, endLatLng, demandShops.getServiceShopName());
                        }
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }

                break;
            }
            case R.id.phoneNumLayout: {
                if (demandShops == null) {
                    break;
                }
                String phoneNumStr =demandShops.getServiceShopPhone();
                if (!TextUtils.isEmpty(phoneNumStr)) {
                    // ACTION_DIAL only fills in the dialer and the user still places the call, so
                    // no call permission is needed.
                    Intent intent = new Intent(
                            Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumStr));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            }
        }
    }

    /**
     * 打开百度地图客户端路线规划功能
     */
    private void openBaiduNavi(LatLng startLatLng, LatLng endLatLng, String endName)
            throws BaiduMapAppNotSupportNaviException {
        NaviParaOption mNaviPara = new NaviParaOption()
                .startPoint(startLatLng).endPoint(endLatLng)
                .startName("我的位置").endName(endName);

        // Declared to throw BaiduMapAppNotSupportNaviException, which the navTV handler catches to
        // fall back to openWebNavi.
        BaiduMapNavigation.openBaiduMapNavi(mNaviPara, this);
    }

    /**
     * 打开百度地图网页版路线规划功能
     */
    public void openWebNavi(LatLng startLatLng, LatLng endLatLng, String endName) {
        NaviParaOption mNaviPara = new NaviParaOption()
                .startPoint(startLatLng)
                .startName("我的位置")
                .endPoint(endLatLng)
                .endName(endName);
        BaiduMapNavigation.openWebBaiduMapNavi(mNaviPara, this);
    }


    @Override
    public void onDemandShops(DemandShops demandShops) {
        // The field is stored before the show methods run because all of them read it.
        this.demandShops = demandShops;

        showShopInfo();
        showDistance();
        showCategories(demandShops.getCategorieAbbrs());
    }

    //取消订单
    @Override
    public void onFailure(int responseCode, Exception e) {
        // Shows the same cancel-failure toast as onCancelFailure; this one gets a response code
        // and exception, that one a message.
        Toast.makeText(this, R.string.cancel_failure, Toast.LENGTH_SHORT).show();
        logger.error("responseCode:" + responseCode + ",errorMsg:" + e.getMessage());
    }

    @Override
    public void onError(int responseCode, Exception e) {
    }

    @Override
    public void onMessage(String result) {
    }

    @Override
    public void onCancelFailure(String errorMsg) {
        Toast.makeText(this, R.string.cancel_failure, Toast.LENGTH_SHORT).show();
        logger.error("errorMsg:" + errorMsg);
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onShowLoading() {
        // The isShowing guards make repeated show or hide calls harmless.
        if(!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onHideLoading() {
        if(loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onCancelSuccess() {
        Toast.makeText(this, R.string.cancel_success, Toast.LENGTH_SHORT).show();
        // The event is posted on the InstanceHolder singleton before finish, so listeners
        // elsewhere learn of the cancellation.
        InstanceHolder.getInstance().post(new DemandCancelledEvent());
        finish();
    }


    @Override
    protected void onDestroy() {
        // The cancel presenter is disabled before the shops presenter is closed, and both null
        // checks cover the early-exit path in onCreate.
        if(cancelPresenter != null) {
            cancelPresenter.disable();
        }
        if(shopsPresenter != null) {
            shopsPresenter.close();
        }
        super.onDestroy();
    }
}
