/*
 * Backs a WheelView with a fixed array: the count is the array length and each row's text is the
 * element itself when it is a CharSequence, otherwise String.valueOf, which gives "null" for a
 * null element.
 */
package net.velrotia.owner.widgets.wheel.adapter;

import android.content.Context;
import android.graphics.Color;

/**
 * 以数组为数据的滚轮适配器，每一项显示为元素的 toString()
 */
public class ArrayWheelAdapter<T> {

    /**
     * The array reference is stored, so later changes to its elements show on the next draw.
     */
    private final T[] items;
    /**
     * WheelView keeps this colour's red, green and blue and varies only the alpha by distance from
     * the centre.
     */
    private int textColor = Color.BLACK;

    /**
     * context 供以后按主题取样式，目前只用到 items
     */
    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    /**
     * 下标越界时返回 null
     */
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= items.length) {
            return null;
        }
        T item = items[index];
        return item instanceof CharSequence ? (CharSequence) item : String.valueOf(item);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }
}
