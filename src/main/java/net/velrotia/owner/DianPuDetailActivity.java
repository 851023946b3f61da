/*
 * Shows the details of one service shop for the "serviceShopId" extra, and closes at once when
 * that extra is empty. onCreate binds the views and builds a ShopDetailPresenter, and
 * loadShopDetail asks it to load through tick() when the network is up. As its ShopInfoCallback
 * the activity shows a progress dialog while a load runs, writes a floor-space line and appends
 * one name/value row per ShopInfo, or shows a failure layout that retries when tapped. The
 * progress dialog is dismissed in onFinish and again in onDestroy.
 */
package net.velrotia.owner;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import net.velrotia.owner.bean.ShopInfo;
import net.velrotia.owner.media.Logger2;
import net.velrotia.owner.presenter.ShopDetailPresenter;
import net.velrotia.owner.presenter.Tickable;
import net.velrotia.owner.view.ShopInfoCallback;

/**
 * 服务商店铺详情页
 */
public class DianPuDetailActivity extends BaseActivity implements View.OnClickListener, ShopInfoCallback {

    private String serviceShopId;
    /**
     * Held only as a Tickable, so tick() is the one call this screen makes to start a load.
     */
    private Tickable presenter;
    private TextView floorSpaceText;
    private RelativeLayout failureLayout;
    private LinearLayout shopInfoLayout;
    private ProgressDialog progressDialog;
    private TextView failureText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        serviceShopId = getIntent().getStringExtra("serviceShopId");
        if (TextUtils.isEmpty(serviceShopId)) {
            finish();
        } else {
            setContentView(R.layout.activity_shop_detail);
            floorSpaceText = (TextView) findViewById(R.id.floorSpaceText);
            shopInfoLayout = (LinearLayout) findViewById(R.id.shopInfoLayout);
            TextView titleTV = (TextView) findViewById(R.id.titleTV);
            titleTV.setText(R.string.shop_detail);
            findViewById(R.id.backBtn).setOnClickListener(this);
            failureText = (TextView) findViewById(R.id.failureText);
            failureLayout = (RelativeLayout) findViewById(R.id.failureLayout);
            // The failure layout doubles as the retry button, and onClick sends it back to
            // loadShopDetail.
            failureLayout.setOnClickListener(this);
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString(R.string.loading));
            presenter = new ShopDetailPresenter(serviceShopId, this);
            loadShopDetail();
        }
    }

    @Override
    public void onShopCount(int count) {
        String floorSpaceStr;
        // A count of 0 is shown as "unknown" rather than as zero; any other count is put into the
        // floor_space format, e.g. 120 fills its placeholder with 120.
        if (count == 0) {
            floorSpaceStr = getResources().getString(R.string.floor_space_unknown);
        } else {
            floorSpaceStr = String.format(getResources().getString(R.string.floor_space), count);
        }
        floorSpaceText.setText(floorSpaceStr);
    }

    @Override
    public void onShopInfos(List<ShopInfo> shops) {
        failureLayout.setVisibility(View.GONE);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Each row is appended to shopInfoLayout and nothing is removed first, so rows added by an
        // earlier successful call stay in place.
        for (ShopInfo shop : shops) {
            View view = inflater.inflate(R.layout.layout_shop_detail, null);
            TextView nameTV = (TextView) view.findViewById(R.id.shopsNameTV);
            nameTV.setText(shop.getName());
            TextView valueTV = (TextView) view.findViewById(R.id.valueText);
            valueTV.setText(shop.getValue());
            shopInfoLayout.addView(view);
        }
    }

    @Override
    public void onError(int status, Exception e) {
        // Only a non-empty exception message is logged; the user always gets the same generic
        // failure prompt.
        String message = e.getMessage();
        if (!TextUtils.isEmpty(message)) {
            Logger2.error(message);
        }
        failureText.setText(R.string.failure_prompt);
        failureLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMessage(String message) {
        // A server message is shown as a toast only when it has text, and the failure layout is
        // shown either way.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        failureText.setText(R.string.failure_prompt);
        failureLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadStart() {
        // The isShowing check keeps a second onLoadStart from calling show again on a dialog
        // already on screen.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed would leak its window, so it is
        // dismissed here too.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.failureLayout:
                loadShopDetail();
                break;
        }
    }

    private void loadShopDetail() {
        // Without a network the presenter is never called; the failure layout shows a network
        // message and stays tappable for a retry.
        if (isNetworkAvailable()) {
            presenter.tick();
        } else {
            Toast.makeText(this, R.string.check_network, Toast.LENGTH_SHORT).show();
            failureText.setText(R.string.network_exception);
            failureLayout.setVisibility(View.VISIBLE);
        }
    }
}
