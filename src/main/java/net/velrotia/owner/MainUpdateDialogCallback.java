/*
 * Button callback for the update prompt. Confirming starts a download of info.url, titled with a
 * fixed prefix followed by info.version and described by info.description, then dismisses the
 * dialog; for example, version 2.1 gives a title ending in v2.1.
 */
package net.velrotia.owner;

import com.afollestad.materialdialogs.MaterialDialog;

import net.velrotia.owner.event.VersionInfo;

class MainUpdateDialogCallback extends MaterialDialog.ButtonCallback {
    final MainActivity activity;
    final VersionInfo info;

    MainUpdateDialogCallback(MainActivity activity, VersionInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        activity.startDownload(info.url, "示例APP版本v" + info.version, info.description);
        dialog.dismiss();
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        // onNegative only dismisses; no download starts.
        dialog.dismiss();
    }
}
