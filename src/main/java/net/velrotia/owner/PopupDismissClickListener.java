/*
 * Closes the popup of the button reached through the given PopupClickListener. This listener is
 * attached only after that window is created, so popupWindow is set whenever it runs.
 */
package net.velrotia.owner;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {
    final PopupClickListener popupClickListener;

    PopupDismissClickListener(PopupClickListener popupClickListener) {
        this.popupClickListener = popupClickListener;
    }

    @Override
    public void onClick(View v) {
        popupClickListener.popupButton.popupWindow.dismiss();
    }
}
