/*
 * Shows the bundled protocol.html asset in a WebView with the same settings: single-column layout,
 * wide viewport in overview mode, and JavaScript enabled. Page events go to a
 * ProtocolWebViewClient and the back button to a ProtocolBackListener. No teardown is done in this
 * class.
 */
package net.velrotia.owner;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

public class ProtocolActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_protocol);

        TextView title = (TextView) findViewById(R.id.titleTV);
        title.setText(R.string.title_activity_protocol);

        findViewById(R.id.backBtn).setOnClickListener(new ProtocolBackListener(this));

        webView = (WebView) findViewById(R.id.webView);

        //将图片调整到适合webview的大小
        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);

        webView.setWebViewClient(new ProtocolWebViewClient(this));

        webView.loadUrl("file:///android_asset/protocol.html");

    }
}
