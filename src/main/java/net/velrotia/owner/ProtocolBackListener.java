/*
 * Closes the protocol screen when its back control is clicked.
 */
package net.velrotia.owner;

import android.view.View;

class ProtocolBackListener implements View.OnClickListener {
    final ProtocolActivity activity;

    ProtocolBackListener(ProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
