/*
 * Shows the web page named by the launching intent's "url" extra, with JavaScript enabled and the
 * page scaled to fit. The title starts empty, and both a StoryWebChromeClient and a
 * StoryWebViewClient receive this activity.
 */
package net.velrotia.owner;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class StoryActivity extends android.support.v7.app.AppCompatActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    @Bind(R.id.titleTV)
    TextView mTitleTV;
    @Bind(R.id.webView)
    WebView mWebView;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra(EXTRA_URL);
        setContentView(R.layout.activity_story);
        ButterKnife.bind(this);
        mTitleTV.setText(null);
        StoryWebChromeClient client = new StoryWebChromeClient(this);
        mWebView.setWebChromeClient(client);
        //设置自适应屏幕，两者合用
        WebSettings settings = mWebView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局
        // Together with overview mode on the next line, the wide viewport fits the page width to
        // the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true); //缩放至屏幕的大小
        settings.setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new StoryWebViewClient(this));
        mWebView.loadUrl(url);
    }

    @OnClick(R.id.backBtn)
    void clickBack() {
        finish();
    }
}
