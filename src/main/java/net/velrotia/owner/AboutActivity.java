/*
 * About screen: sets the title, shows the installed version name from the package manager with a v
 * prefix, and closes when the back button is tapped.
 */
package net.velrotia.owner;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * 关于页面：显示应用名称、当前版本号和客服电话，从设置页进入
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        TextView titleTV = (TextView) findViewById(R.id.titleTV);
        titleTV.setText(R.string.title_about);

        // 版本号取自安装包信息，与设置页“版本检查”一栏的显示方式相同（前面加 v）
        TextView versionTV = (TextView) findViewById(R.id.versionTV);
        try {
            // Looks up this app's own package with no flags; if it cannot be found, the version
            // line is hidden rather than left blank.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionTV.setText("v" + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            versionTV.setVisibility(View.GONE);
        }

        findViewById(R.id.backBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is given this listener, so any other id is ignored.
        if (v.getId() == R.id.backBtn) {
            finish();
        }
    }
}
