/*
 * Draws A–Z in 26 equal cells down the padded height and maps touches to those cells. A down or
 * move picks the cell under the finger, clamps it to the ends and calls the listener only when the
 * index differs from the last one, so sliding inside one cell fires once. Up or cancel clears the
 * selection and the dimmed background without notifying. The selected index is shared with onDraw,
 * which colours and bolds that cell.
 */
package net.velrotia.owner.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖排的 A-Z 字母索引条。手指按下或滑过某个字母时通知监听器，同一个字母只通知一次；
 * 按住期间条的背景变暗，当前字母高亮
 */
public class LetterSideBar extends View {

    private static final String[] LETTERS = {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LetterSideBarListener listener;
    /**
     * 当前按住的字母下标，没有按住时为 -1
     */
    private int selected = -1;

    public LetterSideBar(Context context) {
        super(context);
        init();
    }

    public LetterSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LetterSideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setOnTouchingLetterChangedListener(LetterSideBarListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cellHeight = (float) height / LETTERS.length;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // 文字基线放在每格的竖直中心偏下，使字形居中
        float baselineOffset = (cellHeight - paint.ascent() - paint.descent()) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selected ? Color.rgb(0x33, 0x99, 0xFF) : Color.DKGRAY);
            paint.setFakeBoldText(i == selected);
            canvas.drawText(LETTERS[i], x, getPaddingTop() + cellHeight * i + baselineOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // The listener is not told about the release; only the highlight and background are reset.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            selected = -1;
            setBackgroundColor(Color.TRANSPARENT);
            invalidate();
            return true;
        }
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout, or when padding takes the whole height, there is no cell to map to, so
        // the event is just consumed.
        if (height <= 0) {
            return true;
        }
        // 例如高 520 像素时每格 20 像素，y=45 落在第 3 格 "C"
        int index = (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        // A finger dragged above or below the bar still selects A or Z instead of an index out of
        // range.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        if (action == MotionEvent.ACTION_DOWN) {
            // The background is set only on the first touch, not on every move.
            setBackgroundColor(Color.argb(0x40, 0, 0, 0));
        }
        if (index != selected) {
            selected = index;
            if (listener != null) {
                listener.onLetterSelected(LETTERS[index]);
            }
            invalidate();
        }
        // Returning true for every event keeps the moves and the final up coming to this view.
        return true;
    }

    public interface LetterSideBarListener {
        void onLetterSelected(String letter);
    }
}
