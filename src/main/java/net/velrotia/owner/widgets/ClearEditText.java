/*
 * An EditText that shows a drawn clear icon as its right compound drawable while focused and
 * non-empty, and empties the text when a touch is released over that icon. Focus changes and text
 * changes both call updateClearIcon, which rebuilds the compound drawables and keeps the left, top
 * and bottom ones. The icon is a custom Drawable, sized once to the text size at construction.
 */
package net.velrotia.owner.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示一个圆形的 ×，点一下清空内容
 */
public class ClearEditText extends EditText {

    /**
     * Used for drawing and for touch hit testing; the width of the tap area comes from its bounds.
     */
    private final Drawable clearIcon = new ClearIcon();

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // 图标与文字一样高
        int size = (int) getTextSize();
        // setCompoundDrawables uses the drawable's current bounds, so they must be set first; for
        // example, 42px text gives a 42×42 icon.
        clearIcon.setBounds(0, 0, size, size);
        // Applies the starting state: a field built with text but without focus shows no icon.
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable; while it is null the icon is hidden and every touch goes
        // to the superclass.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // 抬手的位置落在右侧图标所在的区域内才算点了清除
            int right = getWidth() - getPaddingRight();
            // For example, width 600, right padding 20 and a 42px icon give a hit range from x 538
            // to 580.
            int left = right - clearIcon.getBounds().width();
            if (event.getX() >= left && event.getX() <= right) {
                // Emptying the text calls onTextChanged, which hides the icon because the length
                // is now 0.
                setText("");
                // Consuming the release means the superclass never sees this ACTION_UP.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void updateClearIcon() {
        // 父类构造时就会回调 onTextChanged，那时图标还没有创建
        if (clearIcon == null) {
            return;
        }
        // Needs both focus and at least one character, so losing focus hides the icon even when
        // text remains.
        boolean show = isFocused() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Reuses the current left, top and bottom drawables, so only the right slot changes.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    /**
     * 灰色圆底上的白色 ×
     */
    private static class ClearIcon extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            float cx = bounds.exactCenterX();
            float cy = bounds.exactCenterY();
            // Radius is half the shorter side; 42×42 bounds at the origin give radius 21, centred
            // at 21,21.
            float radius = Math.min(bounds.width(), bounds.height()) / 2f;

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(0xBB, 0xBB, 0xBB));
            canvas.drawCircle(cx, cy, radius, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            // The stroke is a quarter of the radius and each arm reaches 0.4 of the radius from
            // the centre; with radius 21 that is a 5.25px stroke from 12.6 to 29.4 on each axis.
            paint.setStrokeWidth(radius / 4f);
            float arm = radius * 0.4f;
            canvas.drawLine(cx - arm, cy - arm, cx + arm, cy + arm, paint);
            canvas.drawLine(cx - arm, cy + arm, cx + arm, cy - arm, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and colour filter go to the single paint, so they affect both the circle and
            // the cross.
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent, because the area outside the circle is never painted.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
