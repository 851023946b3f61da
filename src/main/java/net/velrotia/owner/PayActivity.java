/*
 * Shows an order's payment screen: the intent supplies the order, the price and the xiuchebi count
 * and availability, and the user can apply xiuchebi coins, choose Alipay or offline payment, and
 * submit. payPrice starts as shifuPrice; applyCoins recomputes it from a coin level and
 * checkXiuchebi resets it. coinsUsed follows the same path, and both go to the OrderPresenter.
 * Fields and handlers are wired by ButterKnife.bind through PayActivity$$ViewBinder, and presenter
 * results arrive through callback classes that are given this activity.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import net.velrotia.owner.bean.CoinLevel;
import net.velrotia.owner.media.SharedPrefUtils;
import net.velrotia.owner.model.MoneyCoinsInteractor;
import net.velrotia.owner.presenter.OrderContract;
import net.velrotia.owner.presenter.OrderPresenter;
import net.velrotia.owner.widgets.LoadingDialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayActivity extends android.support.v7.app.AppCompatActivity {

  /**
   * Keys for the intent extras read in onCreate.
   */
  public static final String EXTRA_IS_XIUCHEBI = "isXiuchebi";
  public static final String EXTRA_SHIFU_PRICE = "shifuPrice";
  public static final String EXTRA_SERVICE_CATEGORY = "serviceCategory";
  public static final String EXTRA_SN = "sn";
  public static final String EXTRA_ORDER_ID = "orderId";
  public static final String EXTRA_SHOPS_NAME = "shopsName";
  public static final String EXTRA_XIUCHEBI = "xiuchebi";
  public static final String EXTRA_XIUCHEBI_MONEY = "xiuchebiMoney";
  static final Logger LOG = LoggerFactory.getLogger(PayActivity.class);
  private static final int REQUEST_CODE_PAY = 100;
  /**
   * Stays 0 unless a coin level is applied; unchecking the coin box resets it, and submitPayment
   * sends it as a string.
   */
  int coinsUsed = 0; // 修车币数量
  @Bind(R.id.shopsNameTV)
  TextView mShopsNameTV;
  @Bind(R.id.priceTV)
  TextView mPriceTV;
  @Bind(R.id.xiuchebiPriceTV)
  TextView xiuchebiPriceTV;
  @Bind(R.id.shifuTV)
  TextView mShifuTV;
  @Bind(R.id.titleTV)
  TextView mTitleTV;
  @Bind(R.id.xiuchebiNumET)
  EditText mXiuchebiNumET;
  @Bind(R.id.xiuchebiMoneyTV)
  TextView mXiuchebiMoneyTV;
  @Bind(R.id.xiuchebiPromptTV)
  TextView mXiuchebiPromptTV;
  @Bind(R.id.xiuchebiNumLL)
  LinearLayout mXiuchebiNumLL;
  @Bind(R.id.alipayLL)
  LinearLayout mAlipayLL;
  @Bind(R.id.xiuchebiLL)
  LinearLayout mXiuchebiLL;
  @Bind(R.id.offlinePayLL)
  LinearLayout mOfflinePayLL;
  @Bind(R.id.payTypeLL)
  LinearLayout mPayTypeLL;
  @Bind(R.id.surePayBtn)
  Button mSurePayBtn;
  String orderId;
  String shifuPrice; // 支付前服务价格，如果考虑修车币将不等于payPrice
  String payPrice; // 支付金额，根据修车币使用和服务价格计算得出
  String serviceShopId; // 服务商
  int xiuchebiCount; // 修车币总数量
  private boolean xiuchebiEnabled; // 修车币是否可用，由Intent带上
  private String xiuchebiMoney;  // 修车币金额，由Intent带上
  private String sn;
  private String ownerId;
  LoadingDialog loadingDialog;
  private OrderContract payPresenter;
  /**
   * Created with the activity on the main thread, so anything posted to it runs on the UI thread.
   */
  Handler handler = new Handler();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Missing extras fall back to false, 0 or null; ownerId comes from shared preferences with an
    // empty default.
    xiuchebiEnabled = getIntent().getBooleanExtra(EXTRA_IS_XIUCHEBI, false);
    serviceShopId = getIntent().getStringExtra("serviceShopId");
    orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
    sn = getIntent().getStringExtra(EXTRA_SN);
    ownerId = SharedPrefUtils.getString(getApplicationContext(), "ownerId", "");
    xiuchebiCount = getIntent().getIntExtra(EXTRA_XIUCHEBI, 0);
    xiuchebiMoney = getIntent().getStringExtra(EXTRA_XIUCHEBI_MONEY);
    shifuPrice = getIntent().getStringExtra(EXTRA_SHIFU_PRICE);
    // payPrice starts equal to the full price, so paying without coins uses that amount unchanged.
    payPrice = new String(shifuPrice);
    setContentView(R.layout.activity_pay);
    ButterKnife.bind(this);
    String shopsNameStr = getIntent().getStringExtra(EXTRA_SHOPS_NAME);
    mTitleTV.setText(R.string.pay);
    mShopsNameTV.setText(shopsNameStr);
    String price = getResources().getString(R.string.price);
    mPriceTV.setText(String.format(price, shifuPrice));
    mShifuTV.setText(String.format(price, shifuPrice));
    loadingDialog = new LoadingDialog(this);
    loadingDialog.setMessage("正在提交数据，请稍等");
    // The presenter is keyed by order and owner; each later call passes its own callback object.
    payPresenter = new OrderPresenter(orderId, ownerId, null);
    // The coin section only appears when the intent says coins may be used.
    if (xiuchebiEnabled) {
      mXiuchebiLL.setVisibility(View.VISIBLE);
    } else {
      mXiuchebiLL.setVisibility(View.GONE);
    }
    // Each edit of the count field goes to PayXiuchebiTextWatcher, which is given this activity.
    mXiuchebiNumET.addTextChangedListener(new PayXiuchebiTextWatcher(this));
    StringBuilder sb = new StringBuilder();
    sb.append("可用").append(xiuchebiCount).append("个");
    mXiuchebiPromptTV.setText(sb.toString());
  }


  /**
   * Looks up the coin level for the entered count; PayMoneyCoinsCallback passes the result on.
   */
  void requestCoins(String xiuchebiCount) {
    new MoneyCoinsInteractor(xiuchebiCount).request(new PayMoneyCoinsCallback(this));
  }

  private void applyCoins(CoinLevel coinLevel) {
    // Subtracts the level's money from the full price and keeps two decimals, e.g. shifuPrice
    // "100" and money 15 give payPrice "85.00"; coinsUsed takes the level's coin count, not the
    // typed text.
    int xiuchebiMoney = coinLevel.getMoney();
    coinsUsed = coinLevel.getCoins();
    payPrice = String.format("%.2f", Double.valueOf(shifuPrice) - xiuchebiMoney);
    String price = getResources().getString(R.string.price);
    mShifuTV.setText(String.format(price, payPrice));
    xiuchebiPriceTV.setText("-" + String.format(price, String.valueOf(xiuchebiMoney)));
  }

  @OnClick(R.id.backBtn)
  void clickBack() {
    finish();
  }

  @OnCheckedChanged(R.id.xiuCheBiCB)
  void checkXiuchebi(boolean checked) {
    // Checking only reveals the coin input; the prices change once a level is applied.
    if (checked) {
      mOfflinePayLL.setVisibility(View.GONE);
      xiuchebiPriceTV.setVisibility(View.VISIBLE);
      mXiuchebiNumLL.setVisibility(View.VISIBLE);
    } else {
      // Unchecking undoes what a coin level changed: coinsUsed and payPrice go back to 0 and the
      // full price, the inputs are cleared, and the pay-type choices return in place of the
      // confirm button.
      coinsUsed = 0;
      mOfflinePayLL.setVisibility(View.VISIBLE);
      xiuchebiPriceTV.setVisibility(View.GONE);
      payPrice = shifuPrice;
      String price = getResources().getString(R.string.price);
      mShifuTV.setText(String.format(price, payPrice));
      mXiuchebiNumLL.setVisibility(View.GONE);
      mPayTypeLL.setVisibility(View.VISIBLE);
      mSurePayBtn.setVisibility(View.GONE);
      mXiuchebiNumET.setText(null);
      mXiuchebiMoneyTV.setText(null);
    }
  }

  @OnClick(R.id.alipayLL)
  void clickAlipay() {
    // The pay type codes are "zfb" and "offline"; each call gets a fresh callback holding this
    // activity.
    payPresenter.selectPayType(new PayAlipayCallback(this), "zfb");
  }

  @OnClick(R.id.offlinePayLL)
  void clickOfflinePayLL() {
    payPresenter.selectPayType(new PayOfflineCallback(this), "offline");
  }

  @OnClick(R.id.surePayBtn)
  void clickSurePay() {
    submitPayment();
  }

  final void payWithAlipay() {
    // Disables the Alipay row so a second tap cannot start another request while parameters load;
    // the amount sent is payPrice, so any applied coins are already deducted.
    mAlipayLL.setClickable(false);
    payPresenter.loadPayArgs("alipay", sn, orderId, payPrice, new PayOnlineParamsCallback(this));
  }

  void queryPayResult(String paySN) {
    // The result lookup runs on its own thread with the pay serial number.
    new AlipayPayThread(this, paySN).start();
  }

  final void submitPayment() {
    // Sends the coin-adjusted amount, the coin count and the "zfb" type to complete the order.
    mAlipayLL.setClickable(false);
    payPresenter.completeOrder(payPrice, String.valueOf(coinsUsed), "zfb", new PayNotifyServerCallback(this));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any other request code, or a cancelled result, leaves the screen open.
    if (requestCode == REQUEST_CODE_PAY && resultCode == RESULT_OK) {
      finish();
    }
  }
}
