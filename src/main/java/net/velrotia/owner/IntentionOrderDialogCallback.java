package net.velrotia.owner;

import com.afollestad.materialdialogs.MaterialDialog;

class IntentionOrderDialogCallback extends MaterialDialog.ButtonCallback {
    final IntentionOrderActivity activity;

    IntentionOrderDialogCallback(IntentionOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(MaterialDialog dialog) {
        // Order: super runs first, then the demand cancel request starts, then dismiss, so the
        // cancel begins while the dialog is still open.
        super.b(dialog);
        activity.cancelPresenter.enable();
        dialog.dismiss();
    }

    @Override
    public void c(MaterialDialog dialog) {
        // c only dismisses; no order call is made.
        super.c(dialog);
        dialog.dismiss();
    }
}
