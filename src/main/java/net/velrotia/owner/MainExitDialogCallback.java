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
    public void b(MaterialDialog dialog) {
        // b begins the update and then closes the dialog.
        activity.beginUpdate(info);
        dialog.dismiss();
    }

    @Override
    public void c(MaterialDialog dialog) {
        // Unlike MainUpdateDialogCallback, c here finishes the activity too, so declining leaves
        // the screen.
        activity.finish();
        dialog.dismiss();
    }
}
