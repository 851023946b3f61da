/*
 * Shows the warranty details of one part, looked up by the xxCode intent extra. The activity
 * builds a GoodsDetailPresenter with that code and itself as callback, and load starts the request
 * through select. The presenter's start, finish, error and message callbacks toggle a loading
 * layout and a failure layout, and onGoodsDetail fills the text views. The failure layout also
 * acts as a retry button, and deselect runs on destroy.
 */
package net.velrotia.owner;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.velrotia.owner.model.vo.GetGoodsDetailVO;
import net.velrotia.owner.presenter.GoodsDetailPresenter;
import net.velrotia.owner.presenter.Selectable;
import net.velrotia.owner.view.GoodsDetailCallback;

/**
 * 配件保修：按订单配件的 xxCode（"修"标志码）加载配件信息，显示名称、品牌、厂家、标志码和三包保修说明
 */
public class PeijianBaoxiuActivity extends BaseActivity implements GoodsDetailCallback, View.OnClickListener {

    private String xxCode;
    private Selectable presenter;

    private RelativeLayout loadingLayout;
    private RelativeLayout failureLayout;
    private TextView nameTV;
    private TextView brandTV;
    private TextView merchantTV;
    private TextView xxCodeTV;
    private TextView sanbaoTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        xxCode = getIntent().getStringExtra("xxCode");
        // With no code there is nothing to look up, so the activity closes before any view or
        // presenter exists.
        if (TextUtils.isEmpty(xxCode)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_peijian_baoxiu);
        TextView titleTV = (TextView) findViewById(R.id.titleTV);
        titleTV.setText(R.string.title_peijian_baoxiu);
        findViewById(R.id.backBtn).setOnClickListener(this);

        loadingLayout = (RelativeLayout) findViewById(R.id.loadingLayout);
        failureLayout = (RelativeLayout) findViewById(R.id.failureLayout);
        nameTV = (TextView) findViewById(R.id.nameTV);
        brandTV = (TextView) findViewById(R.id.brandTV);
        merchantTV = (TextView) findViewById(R.id.merchantTV);
        xxCodeTV = (TextView) findViewById(R.id.xxCodeTV);
        sanbaoTV = (TextView) findViewById(R.id.sanbaoTV);
        failureLayout.setOnClickListener(this);

        presenter = new GoodsDetailPresenter(xxCode, this);
        load();
    }

    private void load() {
        // When offline, no request is made: the failure layout shows at once, and tapping it calls
        // load again.
        if (isNetworkAvailable()) {
            presenter.select();
        } else {
            loadingLayout.setVisibility(View.GONE);
            failureLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.failureLayout:
                load();
                break;
        }
    }

    @Override
    public void onGoodsDetail(GetGoodsDetailVO.Data data) {
        nameTV.setText(data.getProductName());
        brandTV.setText(data.getBrandName());
        merchantTV.setText(data.getFirmName());
        // If the response has no product SN, the code from the intent is shown instead, and
        // onCreate guarantees that code is not empty.
        xxCodeTV.setText(TextUtils.isEmpty(data.getProductSn()) ? xxCode : data.getProductSn());
        sanbaoTV.setText(data.getWarranty());
    }

    @Override
    public void onLoadStart() {
        // The failure layout is hidden on every new load, so a retry never shows both layouts at
        // once.
        failureLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onError(int errorCode, Exception e) {
        // The code and exception are ignored here; errors and server messages alike just show the
        // retry layout.
        failureLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMessage(String message) {
        failureLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // presenter is still null when onCreate returned early for a missing code, but onDestroy
        // runs anyway.
        if (presenter != null) {
            presenter.deselect();
        }
        super.onDestroy();
    }
}
