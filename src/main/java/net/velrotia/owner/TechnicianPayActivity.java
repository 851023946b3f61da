/*
 * Runs the payment step for a mechanic service order whose id arrives as the "orderId" extra.
 * onCreate binds views, registers on the event bus and fetches pay info on an IO thread.
 * bindPayInfo then stores the full price, the coin-discounted price, the coin count and the order
 * number that later steps read. The coin checkbox switches payAmount between the two prices and
 * chooses between the platform list in mAlipayLL and the coin-only sure-pay button. startPay sends
 * the chosen platform, the amount and optional coin JSON, while clickSurePayBtn pays with coins
 * alone. An OrderStatusEvent, a successful WeChatPayEvent or an OK result for payRequestCode
 * closes the screen.
 */
package net.velrotia.owner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.otto.Subscribe;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.velrotia.owner.api.ApiClient;
import net.velrotia.owner.api.CommentService;
import net.velrotia.owner.api.CouponApi;
import net.velrotia.owner.event.OrderStatusEvent;
import net.velrotia.owner.event.WeChatPayEvent;
import net.velrotia.owner.common.BusProvider;
import net.velrotia.owner.domain.PaymentPlatform;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.vo.PaymentVO;
import net.velrotia.owner.vo.technician.SearchPayInfoVO;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Retrofit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 支付界面
 */
public class TechnicianPayActivity extends BaseActivity {

    static final Logger LOG = LoggerFactory.getLogger(TechnicianPayActivity.class);

    CommentService orderApi; // 获取订单号相关的endpoint

    private CommentService payService; // 支付相关的endpoint

    /**
     * Required extra; when it is empty, onCreate closes the screen before the layout is set and
     * before registering on the bus.
     */
    private String orderId;
    @Bind(R.id.shopsNameTV)
    TextView mShopsNameTV;
    @Bind(R.id.priceTV)
    TextView mPriceTV;
    @Bind(R.id.shifuTV)
    TextView mShifuTV;
    @Bind(R.id.titleTV)
    TextView mTitleTV;
    @Bind(R.id.xiuchebiPromptTV)
    TextView mXiuchebiPromptTV;
    @Bind(R.id.xiuchebiTV)
    TextView mXiuchebiTV;
    @Bind(R.id.alipayLL)
    LinearLayout mAlipayLL;
    @Bind(R.id.xiuchebiLL)
    LinearLayout mXiuchebiLL;
    @Bind(R.id.payTypeLL)
    LinearLayout mPayTypeLL;
    @Bind(R.id.surePayBtn)
    Button mSurePayBtn;

    /**
     * Holds price until the coin box is checked and finalPrice while it is checked; startPay and
     * clickSurePayBtn send this value.
     */
    private float payAmount; // 支付金额

    private String ownerId;

    MaterialDialog loadingDialog;

    private int coin; // 可用的修车币

    /**
     * Filled by bindPayInfo; a value of exactly 0 means coins cover the whole order.
     */
    private float finalPrice;

    // 底层支付平台相关的属性
    private final static int payRequestCode = 100; // 支付后返回成功的requestCode


    IWXAPI wxApi;
    /**
     * Order number from the pay info, sent as the last argument of pay and payWithCoin; it stays
     * null until bindPayInfo runs.
     */
    private String orderSn;
    /**
     * Full price before coins; bindPayInfo sets it, and it is restored to payAmount when the coin
     * box is unchecked.
     */
    private float price;

    private CouponApi paymentService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        orderId = getIntent().getStringExtra("orderId");
        // Returning here skips setContentView, binding and bus registration, which is why
        // onDestroy checks orderId again.
        if (TextUtils.isEmpty(orderId)) {
            finish();
            return;
        }

        // Empty string when no owner id is stored; it is passed unchanged to the payment calls.
        ownerId = PreferenceHelper.getString(getApplicationContext(), "ownerId", "");

        setContentView(R.layout.activity_technician_pay);
        // Must come before initWeChat, which writes the title into the bound mTitleTV.
        ButterKnife.bind(this);

        initWeChat();
        BusProvider.getInstance().register(TechnicianPayActivity.this);

        // 加载提示
        loadingDialog = new MaterialDialog.Builder(this).O(R.color.base_color).content("正在加载...").progress(true, 100).build();

        // 加载支付页面
        loadPayInfo();

        // The two payment services are created only at this point, so startPay, loadPaymentTypes
        // and clickSurePayBtn depend on onCreate having reached these lines.
        Retrofit retrofit = ApiClient.getInstance(getApplicationContext()).getRetrofit();

        paymentService = retrofit.create(CouponApi.class);

        payService = retrofit.create(CommentService.class);

    }

    /**
     * 订单状态发生改变
     *
     * @param event 详情参见OrderStatusEvent
     */
    @Subscribe
    public void onOrderStatusChangedEvent(OrderStatusEvent event) {
        // Any non-null status event closes the page, whatever it carries.
        if (event != null) {
            finish(); // 退出支付页面
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the early return in onCreate, so only an instance that registered with the bus
        // unregisters.
        if (!TextUtils.isEmpty(orderId)) {
            BusProvider.getInstance().unregister(this);
        }
    }

    /**
     * 加载支付平台type
     */
    final void loadPaymentTypes() {
        // Requests the platforms for an owner paying a MechanicServiceOrder; PaymentTypesCallback
        // handles the response asynchronously.
        paymentService.getPaymentPlatforms("owner", "payment", "MechanicServiceOrder").enqueue(new PaymentTypesCallback(TechnicianPayActivity.this));
    }

    /**
     * 支付平台
     */
    void showPaymentPlatforms(List<PaymentPlatform> paymentPlatforms) {
        // With no platforms nothing is added, and mAlipayLL keeps whatever it already held.
        if (paymentPlatforms == null || paymentPlatforms.isEmpty()) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(TechnicianPayActivity.this);
        int itemCount = paymentPlatforms.size();
        for (int i = 0; i < itemCount; i++) {
            PaymentPlatform p = paymentPlatforms.get(i);

            View v = inflater.inflate(R.layout.layout_payment_item, null);
            ((TextView) v.findViewById(R.id.payment_name_tv)).setText(p.getPaymentName());

            ImageView payIv = (ImageView) v.findViewById(R.id.pay_iv);

            String pluginId = p.getPluginId();
            // An unrecognised plugin id leaves the icon without a background, but the name is
            // still shown.
            if (TextUtils.equals(pluginId, "pay99billPlugin")) {
                payIv.setBackgroundResource(R.drawable.icon_kuaiqian);
            } else if (TextUtils.equals(pluginId, "alipayMobilePlugin")) {
                payIv.setBackgroundResource(R.drawable.icon_alipay);
            } else if (TextUtils.equals(pluginId, "weixinpayMobilePlugin")) {
                payIv.setBackgroundResource(R.drawable.icon_wechat);
            }

            // Each row carries its own platform object, so a tap identifies which payment to
            // start.
            v.setOnClickListener(new PaymentPlatformClickListener(TechnicianPayActivity.this, p));

            View divideView = v.findViewById(R.id.divide_view);
            // For three platforms, only the row at index 2 hides its divider, so dividers appear
            // only between rows.
            if (i == itemCount - 1) {
                divideView.setVisibility(View.GONE); // 不要最后的一个分隔栏
            }

            // Rows are appended after any children mAlipayLL already has.
            mAlipayLL.addView(v);
        }
    }

    /**
     * 开始支付
     */
    void startPay(PaymentPlatform payment) {
        loadingDialog.show();

        // The amount is sent as text formatted by the price_no_unit resource, so its decimals
        // follow that format rather than the raw float.
        String amount = String.format(getResources().getString(R.string.price_no_unit), payAmount);

        String coinParam = null;
        // With the box checked, the coin count becomes JSON such as {"coin":5}; a failure while
        // building it leaves coinParam null.
        if (useCoin) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("coin", coin);
                coinParam = obj.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Call<PaymentVO> call;
        // A null coinParam, from an unchecked box or a JSON failure, selects the plain pay call;
        // otherwise payWithCoin also sends the coin JSON.
        if (TextUtils.isEmpty(coinParam)) {
            call = paymentService.pay(payment.getPaymentId(), "owner", ownerId, amount, "MechanicServiceOrder", orderSn); // 支付
        } else {
            call = paymentService.payWithCoin(payment.getPaymentId(), "owner", ownerId, amount, "MechanicServiceOrder", orderSn, coinParam); // 支付
        }

        call.enqueue(new PayCallback(TechnicianPayActivity.this, payment));
    }

    /**
     * 打开支付页面
     */
    void openPayPage(PaymentVO.Data data) {
        Intent intent = new Intent(TechnicianPayActivity.this, HtmlWithLinkActivity.class);

        try {
            // Builds requestUrl followed by every parameter as key=value&, URL-encoding only the
            // values in UTF-8. For requestUrl R and one parameter a = "x y", the result is
            // "R?a=x+y&", trailing ampersand included.
            Map<String, String> params = data.getParameters();

            StringBuilder sb = new StringBuilder();
            sb.append(data.getRequestUrl()).append("?");

            Set<String> keys = params.keySet();
            for (String k : keys) {
                sb.append(k).append("=").append(URLEncoder.encode(params.get(k), "UTF-8")).append("&");
            }
            intent.putExtra("url", sb.toString());

            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadPayInfo() {
        orderApi = ApiClient.getInstance(getApplicationContext()).getCommentService(); // 维修订单相关的endpoint

        // The request runs on an IO thread, and both result actions run on the main thread, where
        // they can touch views.
        orderApi.searchPayInfo(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PayInfoSuccessAction(TechnicianPayActivity.this), new PayInfoErrorAction(TechnicianPayActivity.this));
    }

    /**
     * Set only by checkXiuchebi and read by startPay to decide whether coins are included.
     */
    private boolean useCoin = false;

    @OnCheckedChanged(R.id.xiuCheBiCB)
    void checkXiuchebi(boolean isChecked) {
        useCoin = isChecked;

        // Example with price 100: a finalPrice of 0 hides the platforms and shows the sure-pay
        // button, a finalPrice of 30 keeps the platforms and sets payAmount to 30, and unchecking
        // restores 100.
        if (useCoin) {
            payAmount = finalPrice;

            // Exact float comparison, so only a finalPrice of exactly zero counts as fully
            // covered.
            if (payAmount == 0) { // 不需要支付
                mAlipayLL.setVisibility(View.GONE);
                mSurePayBtn.setVisibility(View.VISIBLE);

            } else {
                mAlipayLL.setVisibility(View.VISIBLE);
                mSurePayBtn.setVisibility(View.GONE);
            }

        } else {
            mAlipayLL.setVisibility(View.VISIBLE);
            mSurePayBtn.setVisibility(View.GONE);
            payAmount = price;
        }

        String priceFormat = getResources().getString(R.string.price_f);
        // The paid-amount label is refreshed from payAmount after each switch.
        mShifuTV.setText(String.format(priceFormat, payAmount));
    }

    void bindPayInfo(SearchPayInfoVO.Data data) {
        orderSn = data.getOrderSn();
        // The name and skill level are joined by a full-width space.
        mShopsNameTV.setText(data.getMechanicName() + "　" + data.getSkillLevelText());
        String priceFormat = getResources().getString(R.string.price_f);
        price = Float.valueOf(data.getPrice());

        // Kept aside and applied only when the coin box is checked.
        finalPrice = data.getPriceFinal(); // 使用修车币后的最终价格

        mPriceTV.setText("总额" + String.format(priceFormat, price));
        mShifuTV.setText(String.format(priceFormat, price));

        coin = data.getCoin(); // 可用的修车币
        if (coin > 0) {
            mXiuchebiLL.setVisibility(View.VISIBLE);
        } else {
            mXiuchebiLL.setVisibility(View.GONE);
        }

        float moneyForCoin = data.getCoin2money(); // 修车币可抵扣的金额

        // The prompt shows the money value of the coins, formatted the same way as the prices.
        String xiuchebiPrompt = String.format(priceFormat, moneyForCoin);
        mXiuchebiTV.setText("可用" + coin + "个修车币，" + "抵扣");
        mXiuchebiPromptTV.setText(xiuchebiPrompt);

        // Starts from the full price, matching an unchecked coin box.
        payAmount = price;

    }

    /**
     * 微信支付
     */
    void payWithWeChat(Map<String, String> data) {
        // Without an installed and supported WeChat client, the user is told so and no payment
        // thread starts.
        if (!isWeChatInstalled()) {
            Toast.makeText(TechnicianPayActivity.this, "请先安装微信，才可以使用微信支付", Toast.LENGTH_SHORT).show();
            return;
        }

        // The WeChat payment request runs off the main thread.
        new Thread(new WeChatPayRunnable(TechnicianPayActivity.this, data)).start();
    }

    /**
     * 微信支付返回结果
     */
    @Subscribe
    public void onWeChatPayFinish(WeChatPayEvent event) {
        // Only error code 0 closes the page; any other code leaves it open.
        if (event.getErrCode() == 0 /*＝＝支付成功*/) {
            // Posting also reaches this activity's own onOrderStatusChangedEvent as well as other
            // subscribers.
            BusProvider.getInstance().post(new OrderStatusEvent());
            LOG.info("支付成功");
            finish(); // 关闭支付页面
        }
    }

    private void pollPayResult(final String orderNo) {
        // Starts a WeChatPayThread for the given order number.
        new WeChatPayThread(TechnicianPayActivity.this, orderNo).start();
    }

    @OnClick(R.id.backBtn)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.surePayBtn)
    void clickSurePayBtn() {  // 只需要支付修车币的支付
        loadingDialog.show();
        // Sends the order id, payAmount as text (0 becomes "0.0"), the coin count and the fixed
        // value "zfb". subscribeOn still moves the request to an IO thread even though it follows
        // observeOn, and results arrive on the main thread.
        payService.payByCoin(orderId, String.valueOf(payAmount), coin, "zfb").observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new PaySuccessAction(TechnicianPayActivity.this), new PayErrorAction(TechnicianPayActivity.this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return for payRequestCode closes the page; other results are ignored.
        if (requestCode == payRequestCode && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    private boolean isWeChatInstalled() {
        // A new API instance is built and registered on every check; it needs both an installed
        // client and API support.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);

        String appId = "YOUR_WECHAT_APP_ID"; // 设置你的应用ID
        api.registerApp(appId);

        return api.isWXAppInstalled() && api.isWXAppSupportAPI();
    }

    /**
     * Needs views already bound, since the title is set here first.
     */
    private void initWeChat() {
        mTitleTV.setText(R.string.pay);

        String weChatAppId = "YOUR_WECHAT_APP_ID";
        // wxApi is built with the app id, while a separate application-context instance performs
        // the registration.
        wxApi = WXAPIFactory.createWXAPI(TechnicianPayActivity.this, weChatAppId);

        IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), null);
        String appId = "YOUR_WECHAT_APP_ID"; // 设置你的应用ID
        api.registerApp(appId);
    }
}
