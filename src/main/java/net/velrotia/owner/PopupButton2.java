/*
 * A button that opens a dropdown popup built from a supplied content view, and switches between a
 * normal and a pressed look while the popup is open. setPopupView installs a PopupClickListener,
 * which creates the PopupWindow on the first click, applies the pressed style and shows the window
 * below the button. When the window closes, onDismiss restores the normal style and text colour.
 * The popupWindow, listener, context and screen size fields are package-visible so that the
 * listener can read and fill them.
 */
package net.velrotia.owner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

public class PopupButton2 extends Button implements PopupWindow.OnDismissListener {
    /**
     * Resource ids read from the popupbtn attributes; -1 means the attribute was absent, and that
     * part of the style is left alone.
     */
    private int normalBackgroundRes;
    private int pressedBackgroundRes;
    private int normalDrawableRes;
    private int pressedDrawableRes;
    /**
     * Padding captured at construction and reapplied after each background change, so a new
     * background drawable cannot replace it with its own padding.
     */
    private int paddingTop;
    private int paddingLeft;
    private int paddingRight;
    private int paddingBottom;

    PopupListener listener;
    Context context;
    /**
     * Created lazily by PopupClickListener on the first click and reused afterwards; null until
     * then.
     */
    PopupWindow popupWindow;
    /**
     * Default display size in pixels, read once at construction; the popup window and its content
     * height are sized from these.
     */
    int screenWidth, screenHeight;

    public PopupButton2(Context context) {
        super(context);
        this.context = context;
        loadAttributes(context, null);
        initSizeAndPadding(context);
    }

    public PopupButton2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        loadAttributes(context, attrs);
        initSizeAndPadding(context);
    }

    public PopupButton2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        loadAttributes(context, attrs);
        initSizeAndPadding(context);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.popupbtn);
        // Indexes follow the attribute order of the popupbtn styleable.
        normalBackgroundRes = attributes.getResourceId(0, -1);
        pressedBackgroundRes = attributes.getResourceId(1, -1);
        normalDrawableRes = attributes.getResourceId(2, -1);
        pressedDrawableRes = attributes.getResourceId(3, -1);
        attributes.recycle();
    }

    /**
     * Padding must be saved before applyNormalStyle runs, because that call reapplies the saved
     * values after setting the background.
     */
    private void initSizeAndPadding(Context context) {
        paddingTop = getPaddingTop();
        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();
        paddingBottom = getPaddingBottom();
        applyNormalStyle();
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
    }

    /**
     * Does nothing when no popup has been created yet or the popup is already hidden.
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setListener(PopupListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the button's click listener. The view is used as content only if the window has not
     * been built yet, because PopupClickListener builds the window just once.
     */
    public void setPopupView(View view) {
        setOnClickListener(new PopupClickListener(this, view));
    }

    /**
     * Called by PopupClickListener just before the popup is shown.
     */
    final void applyPressedStyle() {
        if (pressedBackgroundRes != -1) {
            setBackgroundResource(pressedBackgroundRes);
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
        if (pressedDrawableRes != -1) {
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its minimum size before it is placed on the right side.
            Drawable d = getResources().getDrawable(pressedDrawableRes);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            setCompoundDrawables(null, null, d, null);
        }
    }

    private void applyNormalStyle() {
        if (normalBackgroundRes != -1) {
            setBackgroundResource(normalBackgroundRes);
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
        if (normalDrawableRes != -1) {
            Drawable d = getResources().getDrawable(normalDrawableRes);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            setCompoundDrawables(null, null, d, null);
        }
    }

    /**
     * Registered as the popup's dismiss listener, so it runs however the window closes: a tap on
     * the dim area, an outside touch or dismissPopup.
     */
    @Override
    public void onDismiss() {
        applyNormalStyle();
        if (listener != null) {
            listener.onPopupDismiss();
        }
        // The text returns to col1 here, undoing the base_color that was set when the popup was
        // shown.
        setTextColor(getResources().getColor(R.color.col1));
    }

    public interface PopupListener {
        void onPopupShow();
        void onPopupDismiss();
    }
}
