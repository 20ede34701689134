/*
 * Stores the mark in starMark and repaints from it: onDraw draws five stars, each first in the
 * empty colour and then clipped to its filled share in the full colour. setStarMark is the only
 * method here that writes starMark; it clamps to 0-5, rounds, notifies the listener and redraws,
 * and touches go through it like outside calls. Star size is 18dp, shrunk by size() to fit the
 * height the view gets, and that same size drives both drawing and touch mapping so a touch lands
 * on the star drawn under it.
 */
package renvoria.lemihou.widgt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five-star rating. The mark (0-5) fills the stars from the left; while clickable, touching the
 * bar sets the mark, in whole stars when setIntegerMark(true), else to a tenth.
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int starSize;
    private final int starDistance;
    private float starMark;
    private boolean clickable = true;
    private boolean integerMark;
    private OnStarChangeListener onStarChangeListener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Scaled once at construction: at density 2, stars are 36 px with 8 px gaps.
        starSize = (int) (18 * density);
        starDistance = (int) (4 * density);
        emptyPaint.setColor(0xFFDDDDDD);
        fullPaint.setColor(0xFFFFB400);
    }

    public void setStarMark(float mark) {
        // Clamped before rounding, so values outside 0-5 become 0 or 5.
        mark = Math.max(0, Math.min(STAR_COUNT, mark));
        // Integer mode rounds up, so 2.1 becomes 3 and touching any part of a star counts it
        // whole; otherwise rounding is to one decimal, 2.34 becoming 2.3.
        starMark = integerMark ? (float) Math.ceil(mark) : Math.round(mark * 10) / 10f;
        // Called on every set, including calls from code and unchanged marks.
        if (onStarChangeListener != null) {
            onStarChangeListener.onStarChange(starMark);
        }
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    /** False makes the bar show its mark only. */
    public void setOnClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setIntegerMark(boolean integerMark) {
        // Applies to later setStarMark calls only; the current mark is not re-rounded.
        this.integerMark = integerMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 with no padding: 5 × 36 + 4 × 8 = 212 px wide and 36 px tall.
        setMeasuredDimension(
                resolveSize(STAR_COUNT * starSize + (STAR_COUNT - 1) * starDistance + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private int size() {
        // At least 1 so onTouchEvent never divides by zero, and at most starSize even when the
        // view is taller.
        return Math.max(1, Math.min(starSize, getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = size();
        Path star = new Path();
        // Ten points alternate between outer radius size/2 and inner radius size/5, 36° apart
        // starting straight up at −π/2, tracing a five-pointed star in a size by size box.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI * i / 5 - Math.PI / 2;
            float radius = i % 2 == 0 ? size / 2f : size / 5f;
            float x = size / 2f + (float) (radius * Math.cos(angle)), y = size / 2f + (float) (radius * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
        for (int i = 0; i < STAR_COUNT; i++) {
            canvas.save();
            canvas.translate(getPaddingLeft() + i * (size + starDistance), getPaddingTop());
            canvas.drawPath(star, emptyPaint);
            // Each star's share of the mark: 3.4 gives 1, 1, 1, 0.4 and 0, so the fourth star is
            // filled over 40% of its width.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                canvas.clipRect(0, 0, size * fill, size);
                canvas.drawPath(star, fullPaint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!clickable) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // Keeps a scrolling parent from taking the drag while the finger sets the mark.
            getParent().requestDisallowInterceptTouchEvent(true);
            int size = size();
            float x = event.getX() - getPaddingLeft();
            int index = (int) (x / (size + starDistance));
            // With size 36 and gap 8, x 100 gives index 2 and 12/36 into that star, so mark 2.33,
            // stored as 2.3 or 3. In a gap the fraction caps at 1; in the left padding x is
            // negative and the mark clamps to 0.
            setStarMark(index + Math.min(1, (x - index * (size + starDistance)) / size));
        }
        // True for every event while clickable, so the bar keeps getting the gesture; ACTION_UP
        // leaves the mark as it is.
        return true;
    }
}
