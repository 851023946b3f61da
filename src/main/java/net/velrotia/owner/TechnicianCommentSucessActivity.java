/*
 * Shows a web page after a comment is sent and lets that page's JavaScript call back into the app.
 * JavaScript is enabled and this activity is registered under the name "sharing", so page scripts
 * can reach callNativeApp.
 */
package net.velrotia.owner;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import net.velrotia.owner.vo.IJsObject;

public class TechnicianCommentSucessActivity extends BaseActivity implements IJsObject {

	TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_technician_comment_sucess);
		titleView = (TextView) findViewById(R.id.titleTV);

		WebView webView = (WebView) findViewById(R.id.web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(TechnicianCommentSucessActivity.this, "sharing");
		webView.loadUrl("https://m.carservice.example/sharing/comment_response.html");
		webView.setWebChromeClient(new WebChromeClientImpl(TechnicianCommentSucessActivity.this));

		findViewById(R.id.backBtn).setOnClickListener(new SuccessBackClickListener(this));
	}

	@Override
	@JavascriptInterface
	public void callNativeApp(String msg) {
		// WebView calls JavaScript interface methods on a background thread, so the message is
		// handed to a NativeCallRunnable on the UI thread.
		runOnUiThread(new NativeCallRunnable(this, msg));
	}

}
