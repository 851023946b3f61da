package net.velrotia.owner;

import com.afollestad.materialdialogs.m;

class VersionDialogCallback extends m.b{
    final SettingActivity activity;

    VersionDialogCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(m materialDialog) {
        // The title is built from versionName, so "1.2" gives "示例APP版本v1.2". The dialog closes
        // after the download starts.
        activity.downloadApk(activity.latestVersion.url, "示例APP版本v"+activity.latestVersion.versionName, activity.latestVersion.description);
        materialDialog.dismiss();
    }

    @Override
    public void c(m materialDialog) {
        // Only closes the dialog; no download starts.
        materialDialog.dismiss();
    }
}
