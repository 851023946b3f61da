/*
 * Handles the new-version dialog. The positive button starts a download of the latest version's
 * package, titled from its version name and described by its description. Both buttons dismiss the
 * dialog.
 */
package net.velrotia.owner;

import com.afollestad.materialdialogs.MaterialDialog;

class VersionDialogCallback extends MaterialDialog.ButtonCallback{
    final SettingActivity activity;

    VersionDialogCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog materialDialog) {
        // The title is fixed text ending in "v" followed by the version name, so version name 2.1
        // ends the title with "v2.1".
        activity.downloadApk(activity.latestVersion.url, "示例APP版本v"+activity.latestVersion.versionName, activity.latestVersion.description);
        materialDialog.dismiss();
    }

    @Override
    public void onNegative(MaterialDialog materialDialog) {
        materialDialog.dismiss();
    }
}
