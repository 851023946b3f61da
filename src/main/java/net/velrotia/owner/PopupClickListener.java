/*
 * Opens the popup of a PopupButton2 on click, building the PopupWindow only the first time and
 * reusing it on later clicks. The content view is wrapped in a full-screen translucent layout, and
 * taps on that layout close the window through PopupDismissClickListener. The button switches to
 * its pressed style and accent text colour before the window is shown below it.
 */
package net.velrotia.owner;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

class PopupClickListener implements View.OnClickListener {
    final PopupButton2 popupButton;
    final View contentView;

    PopupClickListener(PopupButton2 popupButton, View contentView) {
        this.popupButton = popupButton;
        this.contentView = contentView;
    }

    @Override
    public void onClick(View v) {
        if (popupButton.popupWindow == null) {
            LinearLayout linearLayout = new LinearLayout(this.popupButton.context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, (int)(popupButton.screenHeight * 0.6));
            contentView.setLayoutParams(layoutParams);
            linearLayout.addView(contentView);
            // Black at alpha 60 of 255 dims the screen behind the content.
            linearLayout.setBackgroundColor(Color.argb(60, 0, 0, 0));

            popupButton.popupWindow = new PopupWindow(linearLayout, popupButton.screenWidth, popupButton.screenHeight);
            popupButton.popupWindow.setFocusable(true);
            // A background drawable is set together with outside touch, so touches outside the
            // window can dismiss it.
            popupButton.popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupButton.popupWindow.setOutsideTouchable(true);
            popupButton.popupWindow.setOnDismissListener(popupButton);
            // Taps on the dim wrapper reach this listener and close the window.
            linearLayout.setOnClickListener(new PopupDismissClickListener(this));
        }
        // The show callback runs before the window is visible and before the button's style
        // changes.
        if (popupButton.listener != null) {
            popupButton.listener.onPopupShow();
        }
        popupButton.applyPressedStyle();
        popupButton.setTextColor(popupButton.getResources().getColor(R.color.base_color));
        popupButton.popupWindow.showAsDropDown(popupButton);
    }
}
