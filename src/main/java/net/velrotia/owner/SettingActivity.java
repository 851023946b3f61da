/*
 * Settings screen that shows the app version, dials the number found in the shop name, opens the
 * about page, checks for and downloads updates, and logs the owner out. onCreate starts a version
 * check through the presenter, which reports back through the ResultCallback methods. onLoadStart
 * and onFinish set the versionChecking and initialCheck flags: the first stops a second check from
 * starting while one runs, and the second keeps the first automatic check from showing a dialog or
 * toast. A found update is kept in latestVersion, so later taps on the version row open the update
 * dialog, and its confirm button queues the APK download.
 */
package net.velrotia.owner;

import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import java.io.File;
import java.util.regex.Pattern;

import net.velrotia.owner.event.LogoutEvent;
import net.velrotia.owner.event.VersionInfo;
import net.velrotia.owner.presenter.AppVersionPresenter;
import net.velrotia.owner.presenter.DrawerContract;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.view.ResultCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.android.schedulers.AndroidSchedulers;

public class SettingActivity extends BaseActivity implements View.OnClickListener,ResultCallback {

    static final Logger LOG = LoggerFactory.getLogger(SettingActivity.class);

    private DrawerContract versionPresenter;

    private TextView shopsNameView;
    /**
     * Holds the last update a successful check reported and is null until then; it decides whether
     * a tap on the version row shows the dialog or starts a new check.
     */
    VersionInfo latestVersion;
    private boolean versionChecking = false;
    /**
     * Stays true until the first onFinish, so results of the check started in onCreate only update
     * the label and badge, while later checks started by a tap also show a dialog or toast.
     */
    private boolean initialCheck = true;
    private TextView nameView;
    private ImageView newVersionImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.backBtn).setOnClickListener(this);
        findViewById(R.id.exitLayout).setOnClickListener(this);
        findViewById(R.id.aboutLayout).setOnClickListener(this);
        findViewById(R.id.nameLayout).setOnClickListener(this);
        findViewById(R.id.versionCheckLayout).setOnClickListener(this);
        shopsNameView = (TextView)findViewById(R.id.shopsNameTV);
        nameView = (TextView)findViewById(R.id.nameTV);
        newVersionImg = (ImageView)findViewById(R.id.newVersionImg);

        // The exit row is shown only when a non-empty owner id is stored.
        if(!TextUtils.isEmpty(PreferenceHelper.getString(getApplicationContext(), "ownerId", ""))){
            findViewById(R.id.exitLayout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.exitLayout).setVisibility(View.GONE);
        }

        // This activity is passed twice, once as the first argument and once as the callback; open
        // starts the first check right away.
        versionPresenter = new AppVersionPresenter(this, getPackageName(), this);
        versionPresenter.open();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.nameLayout:
                // Only the digits of the shop name text are kept, so "Shop 0571-8888" becomes
                // "05718888"; if no digits remain, nothing is dialed.
                String tel = extractDigits(shopsNameView.getText().toString());
                if (!TextUtils.isEmpty(tel)) {
                    // ACTION_DIAL opens the dialer with the number filled in rather than placing
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            case R.id.versionCheckLayout:
                if (latestVersion != null) {
                    showUpdateDialog();
                } else {
                    // Without this guard, a second tap while a check is running would start
                    // another one.
                    if (!versionChecking) {
                       versionPresenter.open();
                    }
                }
                break;
            case R.id.aboutLayout:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.exitLayout:
                // All three stored values are reset to empty strings, which also hides the exit
                // row the next time this screen is created.
                PreferenceHelper.putString(getApplicationContext(), "ownerId", "");
                PreferenceHelper.putString(getApplicationContext(), "mobile", "");
                PreferenceHelper.putString(getApplicationContext(), "huanxinName", "");

                ((AndroidApplication) getApplication()).getPushComponent().getPushManager().logout()
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new LogoutSubscriber(this));

                // The push logout runs asynchronously on the main thread; the event is posted and
                // the login screen opened right away, without waiting for it.
                InstanceHolder.getInstance().post(new LogoutEvent());
                startActivity(new Intent(this,LoginActivity.class));
                // Finishing removes the settings screen, so going back from the login screen does
                // not return here.
                finish();
                break;
        }
    }

    private String extractDigits(String src) {
        // Removes every non-digit character; the trim then has nothing to strip, because spaces
        // are already gone.
        return Pattern.compile("[^0-9]").matcher(src).replaceAll("").trim();
    }

    @Override
    public void onResult(boolean status, VersionInfo appVersion) {
        // status true means an update was reported; false means none, so the label falls back to
        // the installed version.
        if (status) {
            latestVersion = appVersion;
            // The new-version badge is shown even on the silent first check; only the dialog waits
            // for a check started by a tap.
            if (!initialCheck) {
                showUpdateDialog();
            }
            newVersionImg.setVisibility(View.VISIBLE);
            // A null version leaves the label unchanged but also leaves latestVersion null, so the
            // next tap starts a new check instead of opening the dialog.
            if(appVersion!=null)
                nameView.setText("v"+appVersion.versionName);
        } else {
            if (!initialCheck) {
                Toast.makeText(this, "没有版本要更新", Toast.LENGTH_SHORT).show();
            }

            try {
                // Reads the installed versionName from the package manager; if the lookup fails,
                // the error is only printed and the label stays as it was.
                PackageInfo info = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
                nameView.setText("v"+info.versionName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(int errorCode, Exception e) {
        // This does not reset versionChecking, so the guard in onClick depends on onFinish still
        // being called after an error.
        Toast.makeText(this, "获取版本信息失败", Toast.LENGTH_SHORT).show();
        e.printStackTrace();
    }

    @Override
    public void onMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadStart() {
        versionChecking = true;
    }

    @Override
    public void onFinish() {
        // Because initialCheck is cleared here rather than in onResult, every result after the
        // first finished check is shown to the user.
        versionChecking = false;
        initialCheck = false;
    }

    /**
     * Needs latestVersion to be non-null; the dialog title and the download name both use its
     * versionName.
     */
    private void showUpdateDialog() {
        new MaterialDialog.Builder(this)
                .title("新版本" + "v" + latestVersion.versionName)
                .theme(Theme.LIGHT)
                .content(latestVersion.description)
                .positiveColorRes(R.color.base_color)
                .negativeColorRes(R.color.col3)
                .positiveText("立即更新")
                .negativeText("下次更新")
                .callback(new MaterialDialog.ButtonCallback() {
                    // autoDismiss is off, so each button dismisses the dialog itself; confirming
                    // also starts downloading downloadUrl.
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        dialog.dismiss();
                        downloadApk(latestVersion.downloadUrl, "新版本v" + latestVersion.versionName,
                                latestVersion.description);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .autoDismiss(false)
                .show();
    }

    void downloadApk(String url, String name, String description) {
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Allows the download over both Wi-Fi and mobile data.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);

        // Saves to the external storage root under the current millisecond time, so each download
        // gets a new file name.
        File downloadFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".apk");
        request.setDestinationUri(Uri.fromFile(downloadFile));
        request.setTitle(name);
        request.setDescription(description);

        long id = downloadManager.enqueue(request);

        // Each call overwrites the stored id and path, so only the most recent download is
        // recorded.
        PreferenceHelper.putLong(getApplicationContext(), "downloadId", id);
        PreferenceHelper.putString(getApplicationContext(), "downloadFilePath", downloadFile.getPath());
    }

}
