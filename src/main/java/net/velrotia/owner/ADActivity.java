/*
 * Shows a web page whose address arrives in the launching intent under URL_EXTRA. It uses a
 * WebView with JavaScript on, a single-column layout and a wide viewport scaled to fit the screen.
 * The title starts empty, and the chrome client and web client both receive this activity; the
 * back button closes the screen.
 */
package net.velrotia.owner;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ADActivity extends BaseActivity {

    public static final String URL_EXTRA = "url";

    private String url;

    @Bind(R.id.titleTV)
    TextView mTitleTV;

    @Bind(R.id.webView)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The address is read before the layout is set; if the extra is absent, url stays null and
        // that value goes to loadUrl unchanged.
        url = getIntent().getStringExtra(URL_EXTRA);

        setContentView(R.layout.activity_ad);
        ButterKnife.bind(this);

        mTitleTV.setText(null);

        TitleChromeClient titleChromeClient = new TitleChromeClient(this);
        mWebView.setWebChromeClient(titleChromeClient);

        WebSettings settings = mWebView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);

        mWebView.setWebViewClient(new AdWebViewClient(this));
        mWebView.loadUrl(url);
    }

    @OnClick(R.id.backBtn)
    void clickBack() {
        ADActivity.this.finish();
    }
}
