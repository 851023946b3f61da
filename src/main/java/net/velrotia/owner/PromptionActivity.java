/*
 * Shows a web page whose address comes in the launching intent's "url" extra. The page loads in a
 * WebView that lays content out in one column, uses the page's wide viewport in overview mode, and
 * runs JavaScript. Page events go to a PromptionWebViewClient and the back button to a
 * PromptionBackListener, and both are given this activity. onDestroy releases the WebView and
 * closes the progress dialog if it is still showing.
 */
package net.velrotia.owner;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

public class PromptionActivity extends android.support.v7.app.AppCompatActivity {

    private String url;

    private TextView titleView;

    private WebView webView;

    /**
     * Created in onCreate with a loading message but never shown in this class; onDestroy
     * dismisses it only while it is showing.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        url = getIntent().getStringExtra("url");
        // finish() does not stop onCreate, so the return is needed; without it a missing url would
        // still inflate the layout and call loadUrl with null.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        setContentView(R.layout.activity_promption);

        titleView = (TextView) findViewById(R.id.titleTV);
        titleView.setText(R.string.promotion);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在加载，请稍等...");

        webView = (WebView) findViewById(R.id.webView);

        webView = (WebView) findViewById(R.id.webView);
//将图片调整到适合webview的大小
        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);

        webView.setWebViewClient(new PromptionWebViewClient(this));

        webView.loadUrl(url);

        findViewById(R.id.backBtn).setOnClickListener(new PromptionBackListener(this));
    }

    @Override
    protected void onDestroy() {
        // webView stays null when onCreate finished early for a missing url, so the check guards
        // that path.
        if (webView != null) {
            webView.destroy();
        }
        // Dismissing a dialog still open when the activity dies avoids a leaked window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
