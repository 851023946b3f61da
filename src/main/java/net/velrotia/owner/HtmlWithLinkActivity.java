/*
 * Hosts a WebView whose link handling, title updates and back button are handled by three helper
 * classes that read this activity's webView and titleView fields. onCreate attaches them before
 * loading the URL. onBackPressed and onDestroy check for a null webView, because an activity
 * finished for lack of a URL never sets it.
 */
package net.velrotia.owner;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * 显示 "url" 给出的网页（支付页面、订单页里的链接）。网页中的 http/https 链接在本页打开，
 * 其它协议的链接（如 tel:、支付应用的链接）交给系统里能处理它的应用。
 * 标题栏跟随网页标题；返回键先在网页历史中后退，标题栏的返回按钮直接关闭页面。
 */
public class HtmlWithLinkActivity extends BaseActivity {

    public static final String EXTRA_URL = "url";

    /**
     * Package-visible so the helper classes can reach them. Both stay null if onCreate finished
     * early.
     */
    WebView webView;
    TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // 没有地址时在设置布局之前关闭
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_html_with_link);

        titleView = (TextView) findViewById(R.id.titleTV);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Pages are loaded without the cache, so reopening a page fetches it again.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new HtmlWithLinkViewClient(this));
        webView.setWebChromeClient(new HtmlWithLinkChromeClient(this));
        findViewById(R.id.backBtn).setOnClickListener(new HtmlWithLinkBackClickListener(this));

        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
