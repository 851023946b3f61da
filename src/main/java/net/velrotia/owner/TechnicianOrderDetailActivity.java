/*
 * Shows one order's details in a WebView page built from the orderId extra and lets that page call
 * into the app through a JavaScript bridge. callNativeApp maps the page's command strings to
 * paying, cancelling after a confirmation dialog, completing, or opening a link. Cancel and
 * complete go through CommentService and reload the page when rc is 0. From onCreate to onDestroy
 * the activity is on the event bus, so new-message and order-status events reload the page, as
 * does a swipe refresh.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.velrotia.owner.api.ApiClient;
import net.velrotia.owner.api.CommentService;
import net.velrotia.owner.common.EventBus;
import net.velrotia.owner.event.OrderStatusEvent;
import net.velrotia.owner.push.event.NewMessageEvent;
import net.velrotia.owner.vo.IJsObject;
import net.velrotia.owner.widgets.LoadingDialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.schedulers.Schedulers;

/**
 * Description:技师订单详情
 */
public class TechnicianOrderDetailActivity extends AppBaseActivity implements SwipeRefreshLayout.OnRefreshListener,IJsObject {

    static final Logger LOG = LoggerFactory.getLogger(TechnicianOrderDetailActivity.class);

    WebView webView;
    SwipeRefreshLayout swipeRefreshLayout;
    RelativeLayout loadingLayout;
    RelativeLayout failureLayout;
    TextView titleView;
    LoadingDialog progressDialog;

    private String orderId;

    private CommentService service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Used in the page URL and in every order action. If the extra is missing, string
        // concatenation puts "null" into the URL.
        orderId = getIntent().getStringExtra("orderId");
        setContentView(R.layout.activity_technician_order_detail);

        initViews();
        // Lets the two Subscribe methods receive events. It must be paired with the unregister in
        // onDestroy, or the bus keeps delivering to a destroyed activity.
        EventBus.getInstance().register(this);
        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Every finished page stops the swipe spinner, but the progress dialog is
                // dismissed only for URLs on the order site's host.
                swipeRefreshLayout.setRefreshing(false);
                if (url.contains("autorepair.example")) {
                    if (null != progressDialog) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
        // Loaded after both clients are set, so their callbacks also cover this first load.
        this.webView.loadUrl("http://m.autorepair.example/sharing/ownerOrderDetail.html?orderId=" + orderId);

        service = ApiClient.getInstance(getApplicationContext()).getCommentService();
    }

    @com.squareup.otto.Subscribe
    public void onNewMessageEvent(NewMessageEvent newMessageEvent) {
        if (newMessageEvent != null) {
            // Only events that carry a message trigger a reload.
            if (newMessageEvent.message != null) {
                webView.reload();
            }
        }
    }

    @com.squareup.otto.Subscribe
    public void onOrderStatusChangedEvent(OrderStatusEvent orderStatusEvent) {
        if (orderStatusEvent != null) {
            webView.reload();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    @JavascriptInterface
    public void callNativeApp(final String method) {
        // JavascriptInterface methods are called on a WebView background thread, so the work is
        // posted to the UI thread, where views, dialogs and activity starts belong. An empty
        // command is ignored.
        runOnUiThread(() -> {
            if (TextUtils.isEmpty(method)) {
                return;
            }
            switch (method) {
                // Both payment commands open the same pay screen.
                case "appPay":
                    payOrder(orderId);
                    break;
                case "alipay":
                    payOrder(orderId);
                    break;
                case "cancel":
                    confirmCancelOrder(orderId);
                    break;
                case "complete":
                    finishOrder(orderId);
                    break;
                // Any other non-empty string is treated as a URL and shown in
                // HtmlWithLinkActivity.
                default:
                    // 其余参数作为链接打开
                    openLink(method);
                    break;
            }
        });

    }

    private void openLink(String url) {
        Intent intent = new Intent(this, HtmlWithLinkActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    final void confirmCancelOrder(String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        // The cancelling choice "确认取消" is on the negative button and runs cancelOrder. The
        // positive "不取消" only closes the dialog.
        new com.afollestad.materialdialogs.MaterialDialog.Builder(this).theme(com.afollestad.materialdialogs.Theme.LIGHT)
                .content("确定取消订单吗？")
                .l(R.color.col1)
                .negativeText("确认取消")
                .B(R.color.col2)
                .positiveText("不取消")
                .x(R.color.base_color)
                .onNegative((materialDialog, which) -> cancelOrder(orderId))
                .onPositive((materialDialog, which) -> {
                }).show();
    }

    final void finishOrder(String orderId) {
        // On rc 0 the page is reloaded to show the new state. Errors are only logged, and the user
        // sees nothing.
        service.finishOrder(orderId, orderId).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(data -> {
            if (data != null) {
                if (data.rc == 0) {
                    webView.reload();
                }
            }
        }, error -> LOG.error("finishOrder failed", error));
    }

    final void cancelOrder(String orderId) {
        service.cancelOrder(orderId, orderId).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(data -> {
            if (data != null) {
                if (data.rc == 0) {
                    //取消订单成功
                    webView.reload();
                }
            }
        }, error -> LOG.error("cancelOrder failed", error));
    }

    final void payOrder(String orderId) {
        Intent intent = new Intent(this, TechnicianPayActivity.class);
        // The extra comes from the orderId field set in onCreate.
        intent.putExtra("orderId", this.orderId);
        startActivity(intent);
    }

    final void callPhone(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            // Opens the dialer with the number filled in. An empty or null mobile does nothing.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.titleTV);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        swipeRefreshLayout.setOnRefreshListener(this);
        webView = (WebView) findViewById(R.id.web_view);
        // JavaScript must be on for both the page and the bridge. LOAD_NO_CACHE makes every load
        // and reload fetch the current order state.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Exposes this activity to page scripts as the object "sharing". Only methods marked
        // @JavascriptInterface can be called from the page.
        webView.addJavascriptInterface(this, "sharing");

        findViewById(R.id.backBtn).setOnClickListener(v -> {
            finish();
        });
        loadingLayout = (RelativeLayout) findViewById(R.id.loadingLayout);
        failureLayout = (RelativeLayout) findViewById(R.id.failureLayout);
        // Created once here and reused.
        progressDialog = new LoadingDialog(this).setMessage(getResources().getString(R.string.submitting));
    }

    @Override
    public void onRefresh() {
        // The spinner started by the swipe is stopped in onPageFinished.
        webView.reload();
    }
}
