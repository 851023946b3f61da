/*
 * Shows one service order and lets the owner act on it according to its status: confirm, stop,
 * pay, comment, or call the shop or the service line. onCreate reads the order id, binds the views
 * and builds an OrderPresenter with this activity as its ServiceOrderCallback, then asks it to
 * load. onServiceOrder fills the views, keeps the values later click handlers need, and calls
 * updateStatusView, which picks the visible buttons by where the status code sits in the
 * order_status_code array. Bus events through InstanceHolder, the pull-down header and taps on the
 * failure layout all lead to another loadDetail. The activity registers on the bus in onCreate and
 * unregisters and cancels loading in onDestroy.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import net.velrotia.owner.bean.ServiceOrder;
import net.velrotia.owner.event.CloseOrderDetailEvent;
import net.velrotia.owner.event.CloseOrderListEvent;
import net.velrotia.owner.event.OrderStatusChangedEvent;
import net.velrotia.owner.event.OrderStatusNativeEvent;
import net.velrotia.owner.presenter.OrderContract;
import net.velrotia.owner.presenter.OrderPresenter;
import net.velrotia.owner.push.event.NewMessageEvent;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.view.ServiceOrderCallback;
import net.velrotia.owner.widgets.CommonDialog;
import net.velrotia.owner.widgets.LoadingDialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 订单详情
 *
 */

public class OrderDetailActivity extends BaseActivity implements ServiceOrderCallback {

    /**
     * Created in onCreate only once an order id is present, so a null value here marks an activity
     * that closed early; onDestroy relies on that.
     */
    OrderContract orderService;
    @Bind(R.id.shifuTV)
    TextView shifuTV;
    @Bind(R.id.youhuiTV)
    TextView youhuiTV;
    @Bind(R.id.totalTV)
    TextView totalTV;

    @Bind(R.id.failureLayout)
    RelativeLayout failureLayout;
    @Bind(R.id.loadingLayout)
    RelativeLayout loadingLayout;
    @Bind(R.id.shopsNameTV)
    TextView shopsNameTV;
    @Bind(R.id.nameAndNumTV)
    TextView nameAndNumTV;
    /**
     * Bound to the numberTV view but used to show the order status text.
     */
    @Bind(R.id.numberTV)
    TextView statusTV;
    @Bind(R.id.startTimeTV)
    TextView startTimeTV;
    @Bind(R.id.endTimeTV)
    TextView endTimeTV;
    @Bind(R.id.snTV)
    TextView snTV;

    @Bind(R.id.checkFeeTV)
    TextView checkFeeTV;
    @Bind(R.id.checkFee1TV)
    TextView checkFee1TV;
    @Bind(R.id.fuwWanChengKeMianTV)
    TextView fuwWanChengKeMianTV;
    @Bind(R.id.fuwWanChengKeMian1TV)
    TextView fuwWanChengKeMian1TV;


    @Bind(R.id.servicesLL)
    LinearLayout servicesLL;
    @Bind(R.id.waitServiceLL)
    LinearLayout waitServiceLL;
    @Bind(R.id.payNowLL)
    LinearLayout payNowLL;

    @Bind(R.id.checkFeeRL)
    RelativeLayout checkFeeRL;

    @Bind(R.id.checkFreeItemRL)
    RelativeLayout checkFreeItemRL;
    @Bind(R.id.costLL)
    LinearLayout costLL;

    @Bind(R.id.sureServiceBtn)
    Button sureServiceBtn;

    @Bind(R.id.arbitrationTV)
    TextView arbitrationTV;
    @Bind(R.id.commentBtn)
    TextView commentBtn;
    @Bind(R.id.jinXiuLiChengTV)
    TextView jinXiuLiChengTV;
    @Bind(R.id.changePayTypeTV)
    TextView changePayTypeTV;
    @Bind(R.id.payNowBtn)
    Button payNowBtn;

    LoadingDialog loadingDialog;

    /**
     * Loaded from the order_status_code array. updateStatusView and clickStopService compare
     * orderStatusCode against its entries by index, and the later branches read up to index 6.
     */
    String[] statusCodes;
    @Bind(R.id.ptrClassicFrametLayout)
    PtrClassicFrameLayout ptrFrameLayout;
    /**
     * Not bound by ButterKnife; initViews looks these two summary views up by id, and
     * onServiceOrder writes the labour and parts totals into them.
     */
    private TextView chargeMeTV;
    private TextView partsTV;
    /**
     * Starts as the intent extra and is replaced by each loaded order or matching native status
     * event. clickStopService and updateStatusView call equals on it, so it must be non-null when
     * they run.
     */
    private String orderStatusCode;

    private String sn;
    private String ownerId;
    /**
     * Paid total of the last loaded order, kept as the string the server sent. completeService
     * passes it back, and the discount calculation parses it as a double.
     */
    private String totalPrice;

    private boolean reviewed;

    private String shopName;
    private String shopMobile;

    String orderStatusName;


    private String serviceShopId;
    /**
     * Request code for the comment screen; onActivityResult reacts only to results carrying it.
     */
    private final static int REQUEST_COMMENT = 100;

    String orderId;

    /**
     * Coin count from the last loaded order; clickPayNow passes it on and sets the coin flag when
     * it is above zero.
     */
    private int coins;

    /**
     * Set to true by addServiceItems when a part has no xxCode. clickSureService reads it to
     * decide whether the warning dialog comes first.
     */
    private boolean hasUnmarkedParts;
    @Bind(R.id.scrollView)
    ScrollView scrollView;


    static final Logger LOG = LoggerFactory.getLogger(OrderDetailActivity.class);

    /**
     * The last order delivered to onServiceOrder. It is null until the first load succeeds, which
     * is why clickServceShopsRL checks it.
     */
    private ServiceOrder order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both extras come from whoever started the screen. Only a missing order id stops the
        // screen; the status code may be absent.
        orderId = getIntent().getStringExtra("orderId");
        orderStatusCode = getIntent().getStringExtra("orderStatusCode");

        // Without an order id nothing can be loaded, so the activity closes before inflating its
        // layout, building the presenter or registering on the bus.
        if (TextUtils.isEmpty(orderId)) {
            finish();
            return;
        }

        setContentView(R.layout.activity_order_detail);
        // Fields must be bound before initViews, which styles arbitrationTV.
        ButterKnife.bind(this);

        initViews();


        // statusCodes must be loaded before any load result arrives, because onServiceOrder ends
        // in updateStatusView, which indexes it.
        statusCodes = getResources().getStringArray(R.array.order_status_code);

        ownerId = PreferenceHelper.getString(getApplicationContext(), "ownerId", "");

        orderService = new OrderPresenter(orderId, ownerId, this);
        loadingDialog = new LoadingDialog(this);
        // When offline, the failure layout is shown instead of starting a load. Tapping it
        // retries, but only once the network is back.
        if (isNetworkAvailable()) {
            orderService.loadDetail();
        } else {
            failureLayout.setVisibility(View.VISIBLE);
        }

        failureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    orderService.loadDetail();
                }
            }
        });

        setupPullRefresh();
        // Registering last means bus events reach the activity only after the presenter and the
        // views their handlers use are ready.
        InstanceHolder.getInstance().register(this);
    }

    /**
     * Hooks the pull-down header to loadDetail; onFinish ends the refresh animation when that load
     * completes.
     */
    private void setupPullRefresh() {
        ptrFrameLayout.setLastUpdateTimeRelateObject(this);

        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                orderService.loadDetail();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the scroll view rather than the content argument, so a pull refreshes
                // only when the scroll view is already at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, scrollView, header);
            }
        });

        // The header moves at 1/1.7 of the finger distance and must be pulled to 1.2 times its
        // height to refresh. The two durations, in milliseconds, time the header's return after
        // release and its closing after a refresh.
        ptrFrameLayout.setResistance(1.7f);
        ptrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrFrameLayout.setDurationToClose(200);
        ptrFrameLayout.setDurationToCloseHeader(1000);

        // With pull-to-refresh off, the refresh starts on release rather than as soon as the
        // threshold is crossed. The header then stays shown until refreshComplete.
        ptrFrameLayout.setPullToRefresh(false);
        ptrFrameLayout.setKeepHeaderWhenRefresh(true);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {
            String orderId = intent.getStringExtra("orderId");

            // A different non-empty order id opens a new detail screen on top of this one, copying
            // the status extras. An intent for the same order, or one without an id, changes
            // nothing here.
            if (!TextUtils.isEmpty(orderId) && !this.orderId.equals(orderId)) {
                String orderStatusCode = intent.getStringExtra("orderStatusCode");
                String orderStatusName = intent.getStringExtra("orderStatusName");
                Intent newIntent = new Intent(this, OrderDetailActivity.class);
                newIntent.putExtra("orderId", orderId);
                newIntent.putExtra("orderStatusCode", orderStatusCode);
                newIntent.putExtra("orderStatusName", orderStatusName);
                startActivity(newIntent);
            }
        } else {
            orderService.loadDetail();
        }
    }

    /**
     * Shows the service phone number underlined in arbitrationTV, the view whose click dials that
     * same number.
     */
    private void initViews() {
        String servicePhoneNumber = getResources().getString(R.string.service_phone_number);
        arbitrationTV.setText(servicePhoneNumber);
        arbitrationTV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        arbitrationTV.getPaint().setAntiAlias(true);

        // Looks up the same numberTV view ButterKnife already bound, so statusTV keeps the same
        // view.
        statusTV = (TextView) findViewById(R.id.numberTV);

        chargeMeTV = (TextView) findViewById(R.id.chargeMeText);
        partsTV = (TextView) findViewById(R.id.partsText);
    }


    /**
     * Needs a loaded order to know the shop id, so before the first load the click does nothing.
     */
    @OnClick(R.id.servceShopsRL)
    void clickServceShopsRL() {
        if (order != null) {
            Intent intent = new Intent(this, ShopsDetailActivity.class);
            intent.putExtra("serviceShopId", String.valueOf(order.getServiceShopId()));
            startActivity(intent);
        }
    }


    @OnClick(R.id.contactShopsBtn)
    void clickContactShopsBtn() {
        // shopMobile is set only by onServiceOrder, so nothing happens before a load or when the
        // shop has no number. ACTION_DIAL opens the dialer with the number filled in, without
        // placing the call.
        if (!TextUtils.isEmpty(shopMobile)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shopMobile));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Both contact buttons share one behaviour.
     */
    @OnClick(R.id.contactBtn)
    void clickContact() {
        clickContactShopsBtn();
    }

    @OnClick(R.id.sureServiceBtn)
    void clickSureService() {

        // If any part lacks the xxCode mark, the owner first sees a one-button warning, and the
        // dialog's positive listener takes over from there. Otherwise the confirmation is sent at
        // once.
        if (hasUnmarkedParts) {
            final CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.setMessage("订单中部分配件不含”修“标志，此类配件我平台不提供任何品质与服务保证。");
            commonDialog.setTitleVisibility(View.GONE);
            commonDialog.setPositiveText("我知道了");
            commonDialog.hideNegativeButton(View.GONE);
            commonDialog.setPositiveClickListener(new OrderDetailDialogConfirmServiceClickListener(this, commonDialog));
            commonDialog.show();
        } else {
            confirmService();
        }
    }

    /**
     * On success the status code and name returned by the server are posted as a native event on
     * the same bus, so other screens and this activity's native-event subscriber both see the new
     * status. Errors leave the screen unchanged.
     */
    final void confirmService() {
        orderService.confirm(new OrderDetailConfirmServiceCallback(this));
    }

    @OnClick(R.id.stopServiceBtn)
    void clickStopService() {
        // Stopping is offered only for the first three status codes, and the dialogs differ in
        // their buttons. For index 0 and 2, confirming goes to a cancel-order listener; for index
        // 1 it completes the service instead. Backing out uses a different listener in each case.
        // Any other status ignores the click.
        if (orderStatusCode.equals(statusCodes[0])) {
            final CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.setTitleVisibility(View.GONE)
                    .setMessage("确定终止服务?")
                    .setPositiveText("终止服务")
                    .setNegativeText("返回详情")
                    .setPositiveClickListener(new OrderDetailDialogCancelOrderClickListener(this, commonDialog))
                    .setNegativeClickListener(new OrderDetailDialogCancelClickListener(this, commonDialog));
            commonDialog.setCancelable(true);
            commonDialog.show();
        } else if (orderStatusCode.equals(statusCodes[1])) {
            final CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.setTitleVisibility(View.GONE)
                    .setMessage("确定终止服务?")
                    .setPositiveText("终止服务")
                    .setNegativeText("返回详情")
                    .setPositiveClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Dismissing first keeps the dialog from staying on screen while the
                            // completion request runs.
                            commonDialog.dismiss();
                            completeService();
                        }
                    })
                    .setNegativeClickListener(new CancelStopServicingListener(this, commonDialog));
            commonDialog.setCancelable(true);
            commonDialog.show();


        } else if (orderStatusCode.equals(statusCodes[2])) {
            final CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.setTitleVisibility(View.GONE)
                    .setMessage("确定终止服务?")
                    .setPositiveText("终止服务")
                    .setNegativeText("返回详情")
                    .setPositiveClickListener(new OrderDetailDialogCancelOrderClickListener(this, commonDialog))
                    .setNegativeClickListener(new OrderDetailDialogRefreshClickListener(this, commonDialog));
            commonDialog.setCancelable(true);
            commonDialog.show();
        }
    }

    /**
     * Sends the cancel request; the callback object gets a reference back to this activity so it
     * can act on the result.
     */
    final void cancelOrder() {
        orderService.cancelService(new OrderDetailCancelServiceCallback(this));
    }


    /**
     * Depends on a loaded order: it reads the order's shop id, paid total, shop name and coin
     * money, so it must not run before onServiceOrder. The sn and coin count come from fields that
     * onServiceOrder set.
     */
    @OnClick(R.id.payNowBtn)
    void clickPayNow() {
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("xiuchebi", coins);
        intent.putExtra("sn", sn);
        intent.putExtra("serviceShopId", String.valueOf(order.getServiceShopId()));
        intent.putExtra("shifuPrice", order.getTotalPrice());
        intent.putExtra("orderId", orderId);
        intent.putExtra("shopsName", order.getServiceShopName());

        intent.putExtra("xiuchebiMoney", order.getMoney4Coins());

        // The coin flag is derived rather than loaded: 0 coins sends false, 15 coins sends true.
        intent.putExtra("isXiuchebi", coins > 0);

        startActivity(intent);
    }

    /**
     * Changing the pay type opens the same pay screen as paying now.
     */
    @OnClick(R.id.changePayTypeTV)
    void clickChangePayTypeTV() {
        clickPayNow();
    }

    /**
     * Dials the same number initViews put into arbitrationTV, read again from resources.
     */
    @OnClick(R.id.arbitrationTV)
    void clickArbitration() {
        String servicePhoneNumber = getResources().getString(R.string.service_phone_number);
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + servicePhoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.backBtn)
    void clickBackBtn() {
        finish();
    }

    @OnClick(R.id.commentBtn)
    void clickComment() {
        Intent intent = new Intent(this, CommentAddActivity.class);
        intent.putExtra("ownerId", ownerId);
        intent.putExtra("orderId", orderId);
        // serviceShopId is the string copy of the loaded order's shop id. Before any load this
        // extra is null.
        intent.putExtra("serviceShopId", serviceShopId);

        // The result comes back to onActivityResult under REQUEST_COMMENT.
        startActivityForResult(intent, REQUEST_COMMENT);
    }

    @Subscribe
    public void onNewMessageEvent(NewMessageEvent messageEvent) {

        if (messageEvent != null && messageEvent.message != null) {
            String actionURL = messageEvent.message.getActionUrl();
            // Only messages whose action URL is exactly serviceOrderDetail trigger a reload. The
            // message is not matched against orderId, so any such message reloads the order shown.
            if (!TextUtils.isEmpty(actionURL) && TextUtils.equals(actionURL, "serviceOrderDetail")) {
                orderService.loadDetail();
            }
        }
    }

    @Subscribe
    public void onOrderStatusChangedEvent(OrderStatusChangedEvent event) {
        // Reloads only when the event names this activity's order; an event with an empty id is
        // ignored.
        if (!TextUtils.isEmpty(event.orderId)) {
            if (orderId.equals(event.orderId)) {
                orderService.loadDetail();
            }
        }
    }

    @Subscribe
    public void onCloseOrderDetailEvent(CloseOrderDetailEvent event) {
        // Closes this screen, then posts CloseOrderListEvent on the same bus.
        finish();

        InstanceHolder.getInstance().post(new CloseOrderListEvent());
    }

    @Subscribe
    public void onOrderStatusChangedNativeEvent(OrderStatusNativeEvent event) {
        // Applies a status posted on the bus without a server round trip. For the matching order
        // it replaces the local code and name and redraws the buttons using the event's reviewed
        // flag.
        if (!TextUtils.isEmpty(event.orderId)) {
            if (orderId.equals(event.orderId)) {
                orderStatusCode = event.statusCode;
                orderStatusName = event.statusName;
                updateStatusView(event.reviewed);
            }
        }
    }

    /**
     * A successful completion moves the order to statusCodes[4], the only state that shows the
     * comment button. Nothing is paid here, so no coins and no pay platform are sent.
     */
    private void completeService() {
        orderService.completeOrder(totalPrice, "0", null, new OrderDetailTerminateServiceCallback(this));
    }

    /**
     * Leaves the local status unchanged and reloads the order, so the items and status are redrawn
     * from the server.
     */
    final void refreshItems() {
        orderService.loadDetail();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished comment returns RESULT_OK. The activity then posts the order as completed and
        // reviewed on the bus before closing, so listening screens can show the reviewed state.
        // Any other result leaves this screen open.
        if (requestCode == REQUEST_COMMENT) {
            if (resultCode == RESULT_OK) {
                // The completed code and its name are fixed values here, not read from the loaded
                // order.
                OrderStatusNativeEvent event = new OrderStatusNativeEvent("completed", "服务完成", orderId);
                event.reviewed = true;
                InstanceHolder.getInstance().post(event);

                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // orderService is null only when onCreate closed early, and then the activity never
        // registered, so unregistering is skipped with it. cancelLoad asks the presenter to drop
        // any pending load.
        if (orderService != null) {
            InstanceHolder.getInstance().unregister(this);
            orderService.cancelLoad();
        }
        super.onDestroy();
    }

    @Override
    public void onServiceOrder(final ServiceOrder order) {

        // Stores the values the click handlers read later, then fills the views. The status code
        // and name must be set before updateStatusView runs at the end.
        this.order = order;
        orderStatusCode = order.getOrderStatusCode();
        orderStatusName = order.getOrderStatusName();
        serviceShopId = String.valueOf(order.getServiceShopId());
        sn = order.getSn();

        snTV.setText("( 订单号" + sn + " )");
        shopName = order.getServiceShopName();
        shopsNameTV.setText(shopName);
        nameAndNumTV.setText(order.getBringer() + "　" + order.getBringerPhone());
        startTimeTV.setText(order.getReceptionDate());
        endTimeTV.setText(order.getExpectReturnDate());

        // Previously added item rows are removed so that a reload does not stack a second copy of
        // the list.
        if (servicesLL.getChildCount() > 0) {
            servicesLL.removeAllViews();
        }


        String price = getResources().getString(R.string.price);
        List<ServiceOrder.Category> items = order.getItems();
        // With no items, the check-fee block shows only when the order carries a check fee, and
        // the cost breakdown hides. With items, the breakdown shows and each item gets its own
        // row.
        if (items == null || items.isEmpty()) {
            if (order.isCheckFee()) {
                checkFeeRL.setVisibility(View.VISIBLE);
            } else {
                checkFeeRL.setVisibility(View.GONE);
            }
            costLL.setVisibility(View.GONE);
        } else {
            checkFeeRL.setVisibility(View.GONE);
            costLL.setVisibility(View.VISIBLE);
            addServiceItems(items, price);
        }

        jinXiuLiChengTV.setText(String.valueOf(order.getVehicleMileage()));

        // A charged check fee shows its row with the same amount in both fee texts. The waiver
        // notes show only when that fee is waived.
        if (order.isCheckFee()) {
            checkFreeItemRL.setVisibility(View.VISIBLE);

            if (order.isCheckFeeFree()) {
                fuwWanChengKeMianTV.setVisibility(View.VISIBLE);
                fuwWanChengKeMian1TV.setVisibility(View.VISIBLE);
            } else {
                fuwWanChengKeMianTV.setVisibility(View.GONE);
                fuwWanChengKeMian1TV.setVisibility(View.GONE);
            }

            String checkFeeStr = String.format(price, order.getCheckFee());
            checkFeeTV.setText(checkFeeStr);
            checkFee1TV.setText(checkFeeStr);
        } else {
            checkFreeItemRL.setVisibility(View.GONE);
        }
        // price is a format template from resources, applied to each amount string.
        chargeMeTV.setText(String.format(price, order.getWorkingTotal()));
        partsTV.setText(String.format(price, order.getPartTotal()));
        totalPrice = order.getTotalPrice();
        shifuTV.setText(String.format(price, totalPrice));// 实付

        totalTV.setText(String.format(price, order.getDueCharge())); // 应付

        // The discount is the amount due minus the amount paid, never below zero. Due 120.00 and
        // paid 100.50 give 19.50, and a paid amount above the due amount gives 0.00. Both strings
        // must parse as numbers, or Double.valueOf throws.
        double dueChargeDouble = Double.valueOf(order.getDueCharge());
        double totalPriceDouble = Double.valueOf(totalPrice);
        double youhuiDouble = dueChargeDouble - totalPriceDouble;
        if (youhuiDouble < 0) {
            youhuiDouble = 0;
        }
        String youhuiStr = String.format("%.2f", youhuiDouble);
        youhuiTV.setText(String.format(price, youhuiStr)); // 优惠


        shopMobile = order.getServiceShopMobile();

        reviewed = order.isReviewed();

        // Both branches pass the reviewed flag through, so a reviewed order always shows the
        // reviewed state whatever its status code.
        if (reviewed) {
            updateStatusView(reviewed);
        } else {
            updateStatusView(false);
        }

        coins = this.order.getCoins();
    }

    /**
     * Inflates one row per category into servicesLL, in list order; the caller has already emptied
     * it. Rows are inflated without a parent, so servicesLL gives them default layout params when
     * it adds them.
     */
    private void addServiceItems(List<ServiceOrder.Category> categories, String price) {

        LayoutInflater layoutInflater = LayoutInflater.from(this);

        if (categories != null && !categories.isEmpty()) {
            for (final ServiceOrder.Category category : categories) {
                View tempView = layoutInflater.inflate(R.layout.layout_service_project_item, null);
                TextView numText = (TextView) tempView.findViewById(R.id.numTV);
                // A zero or negative quantity hides the count, and a quantity of 3 shows as x3.
                if (category.getQuantity() > 0) {
                    numText.setVisibility(View.VISIBLE);
                    numText.setText("x" + category.getQuantity());
                } else {
                    numText.setVisibility(View.GONE);
                }

                ImageView arrowIV = (ImageView) tempView.findViewById(R.id.arrowImg);
                ImageView xiuIV = (ImageView) tempView.findViewById(R.id.xxCodeIV);

                // Items with an xxCode show the mark and the arrow and open the warranty screen
                // for that code on tap. Items without one get no click listener.
                if (!TextUtils.isEmpty(category.getXxCode())) {
                    xiuIV.setVisibility(View.VISIBLE);
                    arrowIV.setVisibility(View.VISIBLE);


                    tempView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(OrderDetailActivity.this, PeijianBaoxiuActivity.class);
                            intent.putExtra("xxCode", category.getXxCode());

                            startActivity(intent);
                        }
                    });
                } else {
                    xiuIV.setVisibility(View.GONE);
                    arrowIV.setVisibility(View.GONE);
                    tempView.setOnClickListener(null);
                }

                TextView servicenNameText = (TextView) tempView.findViewById(R.id.servicenNameText);
                servicenNameText.setText(category.getName());

                ImageView flagIV = (ImageView) tempView.findViewById(R.id.flagIV);
                String itemStatus = category.getItemStatus();
                // An add status shows the flag, and a delete status shows the name struck through
                // in a muted colour. Any other status leaves the row plain.
                if (!TextUtils.isEmpty(itemStatus)) {
                    if (itemStatus.equals("add")) {
                        flagIV.setVisibility(View.VISIBLE);
                    } else if (itemStatus.equals("delete")) {
                        servicenNameText.setTextColor(getResources().getColor(R.color.col13));
                        servicenNameText.getPaint().setAntiAlias(true);
                        servicenNameText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                }


                String type = category.getType();

                String serviceLabel = getResources().getString(R.string.service);
                TextView chargeMeText = (TextView) tempView.findViewById(R.id.chargeMeText);

                // This local is the item's own price and hides the field of the same name inside
                // the loop.
                String totalPrice = category.getTotalPrice();
                // The type is compared against the service string resource. Every other type, null
                // included, is shown as a part, and a part without an xxCode sets
                // hasUnmarkedParts.
                if (serviceLabel.equals(type)) { // 如果是服务
                    chargeMeText.setText("服务费");
                    chargeMeText.setTextColor(getResources().getColor(R.color.col14));
                    chargeMeText.setBackgroundResource(R.drawable.bg_service_item);
                } else { // 如果是配件
                    chargeMeText.setText("配件费");
                    chargeMeText.setTextColor(getResources().getColor(R.color.col15));
                    chargeMeText.setBackgroundResource(R.drawable.bg_peijian_item);

                    if (TextUtils.isEmpty(category.getXxCode())) {
                        hasUnmarkedParts = true;
                    }
                }

                TextView chargesText = (TextView) tempView.findViewById(R.id.chargesText);
                chargesText.setText(String.format(price, totalPrice));

                servicesLL.addView(tempView);
            }
        }
    }

    @Override
    public void onError(int code, Exception e) {
        // A failed load shows the failure layout, whose tap handler retries; the error message is
        // only logged.
        failureLayout.setVisibility(View.VISIBLE);
        LOG.error(e.getMessage());
    }

    @Override
    public void onMessage(String message) {
        // A message from the presenter is shown as a toast and closes the screen.
        failureLayout.setVisibility(View.VISIBLE);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        finish();
        LOG.error(message);
    }

    @Override
    public void onLoadStart() {
        // Each load hides the failure layout and shows the loading layout; onFinish hides the
        // loading layout again.
        failureLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        loadingLayout.setVisibility(View.GONE);

        // Ends the header only when the load came from a pull; loads started any other way have no
        // refresh to complete.
        if (ptrFrameLayout.isRefreshing()) {
            ptrFrameLayout.refreshComplete();
        }
    }

    /**
     * 更新订单状态
     *
     * @param reviewed 是否已服务评价
     */
    private void updateStatusView(final boolean reviewed) {
        // Reviewed wins over any status code: it shows a fixed label and hides the waiting block,
        // the confirm button and the comment button.
        if (reviewed) {
            statusTV.setText("已评价");
            statusTV.setVisibility(View.VISIBLE);
            statusTV.setTextColor(getResources().getColor(R.color.servering));
            waitServiceLL.setVisibility(View.GONE);
            sureServiceBtn.setVisibility(View.GONE);
            commentBtn.setVisibility(View.GONE);
        } else {
            statusTV.setText(orderStatusName);
            // Index 0 and index 2 both show the waiting block with the confirm button and differ
            // only in its text. Index 1 shows the block without the button.
            if (orderStatusCode.equals(statusCodes[0])) {
                statusTV.setTextColor(getResources().getColor(R.color.servering));
                waitServiceLL.setVisibility(View.VISIBLE);
                sureServiceBtn.setVisibility(View.VISIBLE);
                sureServiceBtn.setText("确认服务");

                payNowLL.setVisibility(View.GONE);
                commentBtn.setVisibility(View.GONE);
            }
            else if (orderStatusCode.equals(statusCodes[1])) {
                statusTV.setTextColor(getResources().getColor(R.color.servering));
                waitServiceLL.setVisibility(View.VISIBLE);
                sureServiceBtn.setVisibility(View.GONE);
                payNowLL.setVisibility(View.GONE);
                commentBtn.setVisibility(View.GONE);
            }
            else if (orderStatusCode.equals(statusCodes[2])) {
                statusTV.setTextColor(getResources().getColor(R.color.servering));
                waitServiceLL.setVisibility(View.VISIBLE);
                sureServiceBtn.setVisibility(View.VISIBLE);
                sureServiceBtn.setText("确认服务变更项");

                payNowLL.setVisibility(View.GONE);
                commentBtn.setVisibility(View.GONE);

            }
            else if (orderStatusCode.equals(statusCodes[3])) {
                statusTV.setTextColor(getResources().getColor(R.color.servering));
                changePayTypeTV.setVisibility(View.GONE);
                payNowBtn.setVisibility(View.VISIBLE);
                waitServiceLL.setVisibility(View.GONE);
                payNowLL.setVisibility(View.VISIBLE);
                commentBtn.setVisibility(View.GONE);
            }
            else if (orderStatusCode.equals(statusCodes[4])) {
                statusTV.setTextColor(getResources().getColor(R.color.servering));
                waitServiceLL.setVisibility(View.GONE);
                payNowLL.setVisibility(View.GONE);
                commentBtn.setVisibility(View.VISIBLE);
            }
            else if (orderStatusCode.equals(statusCodes[5])) {
                statusTV.setTextColor(getResources().getColor(R.color.servering));
                waitServiceLL.setVisibility(View.GONE);
                payNowLL.setVisibility(View.GONE);
                commentBtn.setVisibility(View.GONE);
            }
            else if (orderStatusCode.equals(statusCodes[6])) {
                statusTV.setTextColor(getResources().getColor(R.color.servering));
                statusTV.setText("服务关闭");
                waitServiceLL.setVisibility(View.GONE);
                payNowLL.setVisibility(View.GONE);
                commentBtn.setVisibility(View.GONE);
            }
            // 其他状态
            else {
                // An unknown code keeps the server's status name but hides every action block and
                // leaves the text colour as it was.
                waitServiceLL.setVisibility(View.GONE);
                payNowLL.setVisibility(View.GONE);
                commentBtn.setVisibility(View.GONE);
            }
        }
    }
}
