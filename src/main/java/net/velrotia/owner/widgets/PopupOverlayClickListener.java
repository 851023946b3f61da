/*
 * Dismisses the PopupButton's window when the translucent wrapper around the popup content is
 * clicked. It is attached only after the window has been created, so the window exists here.
 */
package net.velrotia.owner.widgets;

import android.view.View;

class PopupOverlayClickListener implements View.OnClickListener {
    final PopupClickListener parent;

    PopupOverlayClickListener(PopupClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.popupButton.popupWindow.dismiss();
    }
}
