/*
 * Opens the PopupButton's drop-down window on click, building the window only on the first click
 * and reusing it afterwards. The content view is placed in a translucent wrapper sized to the
 * button's popup dimensions, and the button itself receives the dismiss callback. Before each
 * showing, the button's popup listener is told, the button prepares itself, and its text color
 * switches to the base color.
 */
package net.velrotia.owner.widgets;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import net.velrotia.owner.R;

class PopupClickListener implements View.OnClickListener {
    final PopupButton popupButton;
    final View contentView;

    PopupClickListener(PopupButton popupButton, View contentView) {
        this.popupButton = popupButton;
        this.contentView = contentView;
    }

    @Override
    public void onClick(View v) {
        if (popupButton.popupWindow == null) {
            LinearLayout infoLayout = new LinearLayout(popupButton.context);
            // 内容占弹窗高度的六成, 其余为半透明遮罩
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, (int) (popupButton.popupHeight * 0.6));
            // With a popupHeight of 1000 px, the content gets 600 px and the remaining 400 px
            // shows the wrapper's translucent black.
            contentView.setLayoutParams(params);
            infoLayout.addView(contentView);
            infoLayout.setBackgroundColor(Color.argb(60, 0, 0, 0));

            popupButton.popupWindow = new PopupWindow(infoLayout, popupButton.popupWidth, popupButton.popupHeight);
            // Focusable, a non-null background and outside-touchable together let a touch outside
            // the window dismiss it.
            popupButton.popupWindow.setFocusable(true);
            popupButton.popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupButton.popupWindow.setOutsideTouchable(true);
            popupButton.popupWindow.setOnDismissListener(popupButton);

            // The wrapper's click closes the popup, so taps on the translucent area below the
            // content dismiss it.
            infoLayout.setOnClickListener(new PopupOverlayClickListener(this));
        }
        if (popupButton.popupListener != null) {
            popupButton.popupListener.onShow();
        }

        popupButton.prepareShow();

        popupButton.setTextColor(popupButton.getResources().getColor(R.color.base_color));

        popupButton.popupWindow.showAsDropDown(popupButton);
    }
}
