package net.velrotia.owner;

import com.afollestad.materialdialogs.MaterialDialog;

import net.velrotia.owner.event.VersionInfo;

class MainExitDialogCallback extends MaterialDialog.ButtonCallback {
    final MainActivity activity;
    final VersionInfo info;

    MainExitDialogCallback(MainActivity activity, VersionInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // onPositive begins the update and then closes the dialog.
        activity.beginUpdate(info);
        dialog.dismiss();
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        // Unlike MainUpdateDialogCallback, onNegative here finishes the activity too, so declining
        // leaves the screen.
        activity.finish();
        dialog.dismiss();
    }
}
