/*
 * Reacts to download-complete broadcasts. When the finished download's id matches the one saved in
 * preferences under "downloadId", it opens the file saved under "downloadFilePath" with the
 * package installer, then clears both preferences.
 */
package net.velrotia.owner;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

import net.velrotia.owner.media.Logger2;
import net.velrotia.owner.media.PreferenceHelper;

public class AppDownloadReceiver extends BroadcastReceiver {
    public AppDownloadReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            long downloadId = PreferenceHelper.getLong(context.getApplicationContext(), "downloadId", -1);
            long refernece = intent.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // -1 means "none" on both sides, so a broadcast without an id is ignored, as is any
            // broadcast while no download is stored; a different id is ignored too.
            if (downloadId != -1 && downloadId == refernece) {
                String downloadFilePath = PreferenceHelper.getString(context.getApplicationContext(), "downloadFilePath", "");
                if (!TextUtils.isEmpty(downloadFilePath)) {
                    File file = new File(downloadFilePath);
                    if (file.exists()) {
                        Uri uri = Uri.fromFile(file);
                        Intent installIntent = new Intent(Intent.ACTION_VIEW);
                        // NEW_TASK is needed because a receiver's context is not an activity.
                        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                        context.startActivity(installIntent);


                        // The preferences are reset only after the installer is launched, so a
                        // missing file or empty path leaves them set.
                        PreferenceHelper.putLong(context.getApplicationContext(), "downloadId", -1);
                        PreferenceHelper.putString(context.getApplicationContext(), "downloadFilePath", "");
                        Logger2.debug(downloadFilePath);
                    } else {
                        Logger2.error("文件不存在");
                    }
                } else {
                    Logger2.warn("本地保存的文件路径为空");
                }
            }

        }
    }
}
