package renvoria.lemihou.widgt.wheel.adapter;

import android.content.Context;

/**
 * Items of a WheelView, each shown as its toString().
 */
public class StringWheelAdapter<T> {
    private final T[] items;

    /**
     * @param context the screen the wheel is on; the wheel draws the items itself
     */
    public StringWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    public CharSequence getItemText(int index) {
        return index >= 0 && index < getItemsCount() ? String.valueOf(items[index]) : "";
    }
}
