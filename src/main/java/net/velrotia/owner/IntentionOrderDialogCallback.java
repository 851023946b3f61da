package net.velrotia.owner;

import com.afollestad.materialdialogs.MaterialDialog;

class IntentionOrderDialogCallback extends MaterialDialog.ButtonCallback {
    final IntentionOrderActivity activity;

    IntentionOrderDialogCallback(IntentionOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // Order: super runs first, then the demand cancel request starts, then dismiss, so the
        // cancel begins while the dialog is still open.
        super.onPositive(dialog);
        activity.cancelPresenter.enable();
        dialog.dismiss();
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        // onNegative only dismisses; no order call is made.
        super.onNegative(dialog);
        dialog.dismiss();
    }
}
