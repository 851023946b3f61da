/*
 * Button that owns a popup window and draws a small arrow in extra right padding. setPopupView
 * installs a PopupClickListener for the given content; the package-private fields (window,
 * listener, width, height) are there for that listener. The showing flag drives the arrow
 * direction: prepareShow sets it before each show and onDismiss clears it and restores the text
 * colours saved at construction. popupHeight starts as the screen height and each layout narrows
 * it to the space below the button.
 */
package net.velrotia.owner.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

/**
 * 点击后在下方弹出筛选窗口的按钮。弹窗与屏幕同宽，高度从按钮底部到屏幕底部；
 * 弹出时文字变为主题色、右侧箭头朝上，弹窗关闭后恢复原样
 */
public class PopupButton extends Button implements PopupWindow.OnDismissListener {

    final Context context;
    /**
     * Null until something assigns it; dismissPopup checks for that.
     */
    PopupWindow popupWindow;
    PopupListener popupListener;
    /**
     * Both default to the full screen size; only the height is later narrowed by onLayout.
     */
    int popupWidth;
    int popupHeight;

    private ColorStateList normalTextColors;
    private final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrowPath = new Path();
    private boolean showing;

    public PopupButton(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PopupButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public PopupButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        // Captured before any change, so onDismiss can restore the original colours whatever was
        // set while the popup was open.
        normalTextColors = getTextColors();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        popupWidth = metrics.widthPixels;
        popupHeight = metrics.heightPixels;
        // 给右侧箭头留出位置
        int arrowSpace = (int) (16 * metrics.density);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + arrowSpace, getPaddingBottom());
    }

    /**
     * 设置弹窗内容；第一次点击时才创建弹窗，之后重复使用
     */
    public void setPopupView(View view) {
        // Each call replaces the click listener, so only the latest content view is used.
        setOnClickListener(new PopupClickListener(this, view));
    }

    public void setPopupListener(PopupListener listener) {
        this.popupListener = listener;
    }

    /**
     * 弹窗已显示时关闭它，否则什么也不做
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 与 dismissPopup() 相同
     */
    public void close() {
        dismissPopup();
    }

    /**
     * 每次弹出前由 PopupClickListener 调用：按钮显示为展开状态
     */
    final void prepareShow() {
        // setSelected lets state-list drawables or colours show the open state; invalidate redraws
        // the arrow pointing up.
        showing = true;
        setSelected(true);
        invalidate();
    }

    @Override
    public void onDismiss() {
        // Undoes everything prepareShow set, so the next click starts from the closed look.
        showing = false;
        setSelected(false);
        setTextColor(normalTextColors);
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 弹窗从按钮底部一直铺到屏幕底部
        int[] location = new int[2];
        getLocationOnScreen(location);
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // With a 1920 px screen, a button whose top is at 300 px and whose height is 120 px leaves
        // 1500 px; when nothing is left below, the earlier height is kept.
        int below = screenHeight - location[1] - getHeight();
        if (below > 0) {
            popupHeight = below;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float half = 4 * density;
        // The arrow sits right of the text area; half = 4 dp makes the triangle 8 dp wide and 4 dp
        // tall, centred vertically.
        float cx = getWidth() - getPaddingRight() + 8 * density;
        float cy = getHeight() / 2f;
        arrowPath.reset();
        if (showing) {
            // 朝上的三角
            arrowPath.moveTo(cx - half, cy + half / 2);
            arrowPath.lineTo(cx + half, cy + half / 2);
            arrowPath.lineTo(cx, cy - half / 2);
        } else {
            // 朝下的三角
            arrowPath.moveTo(cx - half, cy - half / 2);
            arrowPath.lineTo(cx + half, cy - half / 2);
            arrowPath.lineTo(cx, cy + half / 2);
        }
        arrowPath.close();
        // Follows the current text colour, so the arrow changes together with any state-dependent
        // text colour.
        arrowPaint.setColor(getCurrentTextColor());
        canvas.drawPath(arrowPath, arrowPaint);
    }

    public interface PopupListener {
        /**
         * 每次弹出之前调用
         */
        void onShow();
    }
}
