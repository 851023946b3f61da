/*
 * Shows one web page in a WebView, taking its address and a pull-to-refresh switch from the
 * launching intent. onCreate reads both extras and closes the screen when no address was given. It
 * then inflates the layout, wires the views through initViews, attaches the chrome and page
 * clients and starts loading. A swipe gesture calls onRefresh, which reloads the page.
 */
package net.velrotia.owner.common.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import net.velrotia.owner.R;

public class HtmlActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Intent extra keys; the refresh switch defaults to true when absent.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_ENABLE_REFRESH = "enableRefresh";
    public WebView webView;
    TextView titleView;
    SwipeRefreshLayout refreshLayout;
    public String url;
    private boolean refreshEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra(EXTRA_URL);
        refreshEnabled = getIntent().getBooleanExtra(EXTRA_ENABLE_REFRESH, true);
        // With a null or empty address the activity finishes before setContentView, so no views
        // exist and initViews never runs.
        if (TextUtils.isEmpty(url)) {
            finish();
        } else {
            // An address is treated as a path under the site base unless it starts with "http://"
            // or "https://"; for example "a/b.html" becomes the base plus "a/b.html".
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://m.velrotia.net/" + url;
            }
            // The layout must be inflated before initViews, because findViewById only finds views
            // in the inflated layout.
            setContentView(R.layout.activity_html);
            initViews();
            webView.setWebChromeClient(new HtmlChromeClient(this));
            webView.setWebViewClient(new HtmlViewClient(this));
            webView.loadUrl(url);
            // Disabling the layout turns off the swipe gesture, so onRefresh is no longer
            // triggered from it.
            if (!refreshEnabled) {
                refreshLayout.setEnabled(false);
            }
        }
    }

    private void initViews() {
        webView = (WebView) findViewById(R.id.web_view);
        // Pages always come from the network, never from the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // A wide viewport plus overview mode makes the page start zoomed out to fit the screen
        // width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        titleView = (TextView) findViewById(R.id.titleTV);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeResources(R.color.base_color);
        refreshLayout.setOnRefreshListener(this);
        findViewById(R.id.backBtn).setOnClickListener(new BackClickListener(this));

    }

    @Override
    public void onRefresh() {
        // Reloads whatever page is showing now, which after link navigation may no longer be the
        // starting url.
        webView.reload();
    }
}
