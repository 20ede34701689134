/*
 * Draws and scrolls a single column of text labels by hand. Rows are painted around the current
 * index, shifted by scrollOffset during a drag, and fade toward the edges. Touch moves change
 * scrollOffset, and each whole row passed becomes a setCurrentItem step that notifies the
 * listeners. On release an animator eases the leftover offset back to zero. The adapter supplies
 * only the count and the label text, and indices are clamped into its range.
 */
package renvoria.lemihou.widgt.wheel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import renvoria.lemihou.widgt.wheel.adapter.StringWheelAdapter;

/**
 * Vertical picker: shows visibleItems rows with the current item in the middle between two
 * lines. Dragging moves through the items and settles on the nearest one; each change of the
 * current item is reported to the changing listeners.
 */
public class WheelView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * 36 dp in pixels: the height of one row, used for layout, drawing and drag steps.
     */
    private final int itemHeight;
    private final List<WheelChangeListener> changingListeners = new ArrayList<>();
    private StringWheelAdapter<?> adapter;
    private int visibleItems = 5;
    private int currentItem;
    /**
     * Pixel shift of the rows during a drag or settle; positive moves them down. The move loop
     * keeps it within half a row except at the first or last item.
     */
    private float scrollOffset;
    private float lastY;
    /**
     * The running settle animation, kept so a new touch can cancel it.
     */
    private ValueAnimator settle;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (36 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(Math.max(1, density));
    }

    public void setViewAdapter(StringWheelAdapter<?> adapter) {
        this.adapter = adapter;
        // The old index is kept but clamped to the new count, without notifying listeners; with no
        // items, Math.min gives -1 and the max brings it back to 0.
        currentItem = Math.max(0, Math.min(currentItem, count() - 1));
        invalidate();
    }

    public void setVisibleItems(int visibleItems) {
        this.visibleItems = visibleItems;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        index = Math.max(0, Math.min(index, count() - 1));
        // Listeners hear only real changes; iterating over a copy lets a listener add listeners
        // during the call without breaking the loop.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (WheelChangeListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(WheelChangeListener listener) {
        changingListeners.add(listener);
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for three rows of width and visibleItems rows of height plus padding; resolveSize
        // gives way to the parent's limits.
        setMeasuredDimension(resolveSize(itemHeight * 3, widthMeasureSpec),
                resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        canvas.drawLine(0, center - itemHeight / 2f, getWidth(), center - itemHeight / 2f, linePaint);
        canvas.drawLine(0, center + itemHeight / 2f, getWidth(), center + itemHeight / 2f, linePaint);
        // Draws one extra row past each visible edge so rows sliding in during a drag appear; for
        // 5 visible items half is 3, so indices from current-3 to current+3 are tried.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count()) {
                continue;
            }
            float y = center + i * itemHeight + scrollOffset;
            // Fade is the distance from the centre as a share of half+0.5 rows, capped at 1, and
            // alpha falls from 255 to 51. With 5 items at rest, the row below the centre has
            // distance 1/3.5, about 0.29, giving alpha 196.
            float distance = Math.min(1, Math.abs(y - center) / (itemHeight * (half + 0.5f)));
            textPaint.setColor(Color.argb((int) (255 * (1 - distance * 0.8f)), 0x33, 0x33, 0x33));
            // Subtracting half of descent + ascent (ascent is negative) centres the glyphs
            // vertically on y.
            canvas.drawText(adapter.getItemText(index).toString(), getWidth() / 2f,
                    y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the view declines the gesture, so the drag code never runs against an
        // empty adapter.
        if (count() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps an enclosing bottom sheet or scroll view from taking the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (settle != null) {
                    // Stops a settle in progress so it does not overwrite scrollOffset while the
                    // finger moves it.
                    settle.cancel();
                }
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging down gives a positive offset and brings earlier items toward the
                // centre; with 108 px rows, an offset of 60 passes half a row, becomes -48, and
                // the selection moves up by one.
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // A full row of travel moves the selection by one, stopping at the first and last item.
                while (scrollOffset > itemHeight / 2f && currentItem > 0) {
                    scrollOffset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                while (scrollOffset < -itemHeight / 2f && currentItem < count() - 1) {
                    scrollOffset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release or cancel, the leftover offset is animated to 0 over 150 ms; it is
                // under half a row, or larger only at an end.
                settle = ValueAnimator.ofFloat(scrollOffset, 0).setDuration(150);
                settle.addUpdateListener(a -> {
                    scrollOffset = (Float) a.getAnimatedValue();
                    invalidate();
                });
                settle.start();
                break;
        }
        // Returning true after DOWN keeps the rest of the gesture coming to this view.
        return true;
    }
}
