/*
 * Draws seven rows around currentItem, the five visible plus one past each edge, shifted by
 * scrollOffset, between two lines framing the centre row. Each move adds to scrollOffset through
 * dragBy, which steps currentItem whenever the offset passes half an item, so after each move
 * currentItem is the row nearest the centre line. On up or cancel the offset snaps to zero and, if
 * a drag began, listeners get onScrollingFinished. Item count and text come from the adapter;
 * setCurrentItem clamps to its range.
 */
package net.velrotia.owner.widgets.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.widgets.wheel.adapter.ArrayWheelAdapter;

/**
 * 竖直滚轮选择器，同时显示 5 项，中间一项为选中项。手指上下拖动切换选项，
 * 抬手后停在离中线最近的一项上。开始拖动和停下时通知滚动监听器
 */
public class WheelView extends View {

    /**
     * Sets both the measured height and how many rows onDraw draws.
     */
    private static final int VISIBLE_ITEMS = 5;

    private ArrayWheelAdapter<?> adapter;
    private int currentItem;
    /**
     * Called in the order added; adding the same listener twice calls it twice.
     */
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Twice the text size in pixels: at 18 sp and density 2 the text is 36 px, rows are 72 px and
     * the wanted height is 360 px plus padding.
     */
    private int itemHeight;

    /**
     * 拖动中选项相对静止位置的偏移，正数表示内容向下移动
     */
    private float scrollOffset;
    /**
     * Y of the previous event, so each move contributes only its own delta.
     */
    private float lastY;
    /**
     * Pairs the started and finished calls: set by the first non-zero move and cleared on up or
     * cancel.
     */
    private boolean scrolling;

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        itemHeight = (int) (textSize * 2);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        // Re-clamps the index to the new adapter, so index 8 becomes 4 with five items and 0 with
        // none.
        setCurrentItem(currentItem);
        requestLayout();
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 超出范围的下标被限制到第一项或最后一项
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            currentItem = 0;
        } else {
            currentItem = Math.max(0, Math.min(count - 1, index));
        }
        // Drops any drag offset; listeners are not notified of this change.
        scrollOffset = 0;
        invalidate();
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        int height = resolveSize(desiredHeight, heightMeasureSpec);
        // With no width limit the wheel asks for three row heights; with any limit, AT_MOST
        // included, it takes the full offered width.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? itemHeight * 3 : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getWidth() / 2f;

        // 选中区域的上下两条线
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);

        if (adapter == null) {
            return;
        }
        int color = adapter.getTextColor();
        // Ascent is negative and descent positive, so lowering the baseline by half their sum
        // centres the glyphs on y.
        float textOffset = -(textPaint.ascent() + textPaint.descent()) / 2f;
        // VISIBLE_ITEMS / 2 + 1 = 3, so rows -3 to 3; the extra row at each edge is already drawn
        // as it slides into view.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            CharSequence text = adapter.getItemText(index);
            // Indices before the first or past the last item give null and leave that row blank.
            if (text == null) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollOffset;
            // 离中线越远越淡
            float distance = Math.abs(y - centerY) / itemHeight;
            // One row from the centre gives 255 × 0.7 = 178, two rows 102; from about 2.7 rows on
            // the 0.2 floor keeps 51.
            int alpha = (int) (255 * Math.max(0.2f, 1f - distance * 0.3f));
            textPaint.setColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
            canvas.drawText(text.toString(), centerX, y + textOffset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for the down means this view gets none of the gesture, so a disabled or
        // empty wheel cannot be dragged.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking the vertical drag away from the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                lastY = event.getY();
                // A move with no vertical change does not count as the start of a drag.
                if (!scrolling && dy != 0) {
                    scrolling = true;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                dragBy(dy);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 停在离中线最近的一项上
                scrollOffset = 0;
                invalidate();
                // A tap with no movement ends without any listener calls.
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                }
                break;
        }
        return true;
    }

    /**
     * 偏移超过半项时换到相邻的一项；到了第一项或最后一项不能再往外拖
     */
    private void dragBy(float dy) {
        // Only reached with at least one item, since onTouchEvent rejects an empty adapter.
        scrollOffset += dy;
        int count = getItemsCount();
        // With 72 px rows, an offset of 30 plus a move of 20 gives 50 > 36, so the wheel steps
        // back one item and the offset becomes -22; a large move loops over several items.
        while (scrollOffset > itemHeight / 2f && currentItem > 0) {
            currentItem--;
            scrollOffset -= itemHeight;
        }
        while (scrollOffset < -itemHeight / 2f && currentItem < count - 1) {
            currentItem++;
            scrollOffset += itemHeight;
        }
        // At the first item content cannot move down, and at the last it cannot move up, so the
        // wheel stops at either end.
        if ((currentItem == 0 && scrollOffset > 0) || (currentItem == count - 1 && scrollOffset < 0)) {
            scrollOffset = 0;
        }
        invalidate();
    }
}
