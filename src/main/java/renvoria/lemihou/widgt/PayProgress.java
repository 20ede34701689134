/*
 * Draws from three fields: finish chooses between the spinning arc and the result, success chooses
 * the mark, and startAngle advances each frame until finish. Every setter invalidates, so they can
 * be called in any order and the next frame shows the latest state. setFish(true) ends the spin,
 * because only the unfinished branch of onDraw asks for another frame.
 */
package renvoria.lemihou.widgt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Payment progress: a turning arc while the payment runs; once finished, a full circle holding a
 * check mark on success or a cross on failure.
 */
public class PayProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean success;
    private boolean finish;
    private float startAngle;

    public PayProgress(Context context) {
        this(context, null);
    }

    public PayProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(10);
        paint.setColor(Color.RED);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setWidth(float strokeWidth) {
        paint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public void setSucces(boolean success) {
        this.success = success;
        invalidate();
    }

    public void setFish(boolean finish) {
        this.finish = finish;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the path, so half its width is taken from each side to keep it
        // inside the view: a 100 by 80 view with stroke 10 gives r 35, and the ring's outer edge
        // meets the 40 px half height.
        float size = Math.min(getWidth(), getHeight()) - paint.getStrokeWidth();
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2;
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        if (!finish) {
            // A 270° arc leaves a 90° gap; it turns 8° per frame and wraps at 360.
            canvas.drawArc(oval, startAngle, 270, false, paint);
            startAngle = (startAngle + 8) % 360;
            // Asks for another frame, so the spin runs as long as finish is false and the view is
            // drawn.
            postInvalidateOnAnimation();
            return;
        }
        canvas.drawCircle(cx, cy, r, paint);
        Path mark = new Path();
        // Points are fractions of r, so the mark scales with the view.
        if (success) {
            mark.moveTo(cx - r * 0.45f, cy);
            mark.lineTo(cx - r * 0.1f, cy + r * 0.35f);
            mark.lineTo(cx + r * 0.5f, cy - r * 0.3f);
        } else {
            mark.moveTo(cx - r * 0.35f, cy - r * 0.35f);
            mark.lineTo(cx + r * 0.35f, cy + r * 0.35f);
            // moveTo starts the cross's second stroke without joining it to the first.
            mark.moveTo(cx + r * 0.35f, cy - r * 0.35f);
            mark.lineTo(cx - r * 0.35f, cy + r * 0.35f);
        }
        canvas.drawPath(mark, paint);
    }
}
