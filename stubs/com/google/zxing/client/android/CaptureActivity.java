/* Stand-in for ZXing's CaptureActivity (com.google.zxing.client.android): no camera scanner here, just a screen saying no camera is available. */
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 扫码界面的替身：本设备没有可用相机，只显示一行提示，按返回键关闭。
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText("此设备没有可用的相机");
        message.setGravity(Gravity.CENTER);
        setContentView(message);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
