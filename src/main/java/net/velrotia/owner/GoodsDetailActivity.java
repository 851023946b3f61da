/*
 * Shows the details of one goods item whose code arrives in the intent. onCreate binds the views,
 * sets the title and hands the code to a GoodsDetailPresenter, whose select call starts the load.
 * The presenter reports back through the GoodsDetailCallback methods here. onLoadStart shows the
 * loading layout, onGoodsDetail fills the text views, onError and onMessage show the failure
 * layout, and onFinish hides the loading layout.
 */
package net.velrotia.owner;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velrotia.owner.model.vo.GetGoodsDetailVO;
import net.velrotia.owner.presenter.GoodsDetailPresenter;
import net.velrotia.owner.presenter.Selectable;
import net.velrotia.owner.view.GoodsDetailCallback;
import net.velrotia.owner.widgets.LoadingDialog;

public class GoodsDetailActivity extends BaseActivity implements GoodsDetailCallback {

    @Bind(R.id.titleTV)
    TextView mTitleTV;

    @Bind(R.id.nameTV)
    TextView mNameTV;

    @Bind(R.id.brandTV)
    TextView mBrandTV;

    @Bind(R.id.merchantTV)
    TextView mMerchantTV;

    @Bind(R.id.xxCodeTV)
    TextView mXXCodeTV;

    @Bind(R.id.rukuDateTV)
    TextView mRuKuDateTV;

    @Bind(R.id.chukuDateTV)
    TextView mChuKuDateTV;

    @Bind(R.id.shiyongchelingTV)
    TextView mShiYongCheLiangTV;

    @Bind(R.id.sanbaoTV)
    TextView mSanBaoTV;

    @Bind(R.id.merchantNumTV)
    TextView mMerchantNumTV;

    @Bind(R.id.loadingLayout)
    RelativeLayout mLoadingRL;

    @Bind(R.id.failureLayout)
    RelativeLayout mFailureRL;

    private String goodsCode;

    private Selectable presenter;

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra yields null when the extra is absent, and that value goes to the
        // presenter unchanged.
        goodsCode = getIntent().getStringExtra("goodsCode");
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        mTitleTV.setText("商品详情");
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("正在加载，请稍等");
        // Created after binding because its callbacks write to the bound views.
        presenter = new GoodsDetailPresenter(goodsCode, this);
        presenter.select();
    }

    @OnClick(R.id.backBtn)
    void clickBack() {
        finish();
    }

    @Override
    public void onLoadStart() {
        // The failure layout is hidden at each start so an earlier failure does not stay on screen
        // during a new load.
        mFailureRL.setVisibility(View.GONE);
        mLoadingRL.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGoodsDetail(GetGoodsDetailVO.Data data) {
        mNameTV.setText(data.getProductName());
        mBrandTV.setText(data.getBrandName());
        mMerchantTV.setText(data.getFirmName());
        mXXCodeTV.setText(data.getProductSn());
        mMerchantNumTV.setText(data.getMemberSn());
        // When isStockOut is false, the three stock fields get fixed placeholder texts; otherwise
        // they show the service order date, stock-in date and vehicle number. The warranty line is
        // set in both cases.
        if (!data.isStockOut()) {
            mRuKuDateTV.setText("未入库");
            mChuKuDateTV.setText("未出库");
            mShiYongCheLiangTV.setText("未使用");
        } else {
            mChuKuDateTV.setText(data.getServiceOrderDate());
            mRuKuDateTV.setText(data.getStockInDate());
            mShiYongCheLiangTV.setText(data.getOwnerVehicleNumber());
        }
        mSanBaoTV.setText(data.getWarranty());
    }

    @Override
    public void onError(int errorCode, Exception error) {
        mFailureRL.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        // Hides only the loading layout; whether the failure layout shows is decided by onError or
        // onMessage.
        mLoadingRL.setVisibility(View.GONE);
    }

    @Override
    public void onMessage(String message) {
        mFailureRL.setVisibility(View.VISIBLE);
    }
}
