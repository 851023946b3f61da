/*
 * Records the service mode chosen in the single-choice dialog and shows its text, taken from the
 * array given at construction.
 */
package net.velrotia.owner;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 服务方式选择监听器
 */
class ServiceModeSelectListener implements MaterialDialog.ListCallbackSingleChoice {

    final PublishDemandActivity activity;
    final String[] serviceModes;


    ServiceModeSelectListener(PublishDemandActivity activity, String[] serviceModes) {
        this.activity = activity;
        this.serviceModes = serviceModes;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        activity.serviceModeIndex = which;
        // The array must list the modes in the same order as the dialog's items, because the
        // chosen index is used directly.
        activity.mServiceModeET.setText(this.serviceModes[activity.serviceModeIndex]);
        return false;
    }
}
