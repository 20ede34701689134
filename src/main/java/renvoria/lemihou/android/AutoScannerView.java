/*
 * Draws the scan overlay from the width of the camera manager's framing rectangle. It draws four
 * translucent bands around a centred square, eight short bars forming the corner brackets, and a
 * horizontal line whose offset grows on each draw and wraps. Nothing is drawn until
 * setCameraManager supplies a manager. Each onDraw schedules the next redraw of the square about
 * 16 ms later.
 */
package renvoria.lemihou.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scanner overlay: dims everything outside the camera manager's framing square, marks its
 * corners and sweeps a line down through it.
 */
public class AutoScannerView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraManager cameraManager;
    /**
     * The scan line's distance below the square's top, from 0 to side-1, kept between draws.
     */
    private int lineOffset;

    public AutoScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
        // Redraws at once so the overlay appears as soon as a manager is set.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cameraManager == null) {
            return;
        }
        // Only the width is used; the square is centred in this view. For example, a 1080x1920
        // view with side 675 gives left 202 and top 622.
        int side = cameraManager.getFramingRect().width();
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        Rect frame = new Rect(left, top, left + side, top + side);
        // 0x99 alpha over black darkens the area outside the square.
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, getWidth(), frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), paint);
        float dp = getResources().getDisplayMetrics().density;
        // Each corner bracket is 20 dp long and 4 dp thick, e.g. 60 px by 12 px at density 3.
        int length = (int) (20 * dp);
        int width = (int) (4 * dp);
        paint.setColor(0xFF1AAD19);
        // Each corner takes two bars, one horizontal and one vertical; the same four-corner
        // pattern follows.
        canvas.drawRect(frame.left, frame.top, frame.left + length, frame.top + width, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + width, frame.top + length, paint);
        canvas.drawRect(frame.right - length, frame.top, frame.right, frame.top + width, paint);
        canvas.drawRect(frame.right - width, frame.top, frame.right, frame.top + length, paint);
        canvas.drawRect(frame.left, frame.bottom - width, frame.left + length, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - length, frame.left + width, frame.bottom, paint);
        canvas.drawRect(frame.right - length, frame.bottom - width, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - width, frame.bottom - length, frame.right, frame.bottom, paint);
        // Moves 3 dp per frame and wraps modulo side. At density 3 and side 675 the offset goes 9,
        // 18, … and back toward 0. The max with 1 avoids a division by zero when side is 0.
        lineOffset = (lineOffset + (int) (3 * dp)) % Math.max(1, side);
        // The line is 2 dp tall, drawn with the corners' green paint and inset by the bracket
        // thickness.
        canvas.drawRect(frame.left + width, frame.top + lineOffset, frame.right - width, frame.top + lineOffset + 2 * dp, paint);
        // Only the square is invalidated, about 60 times a second, for as long as the view keeps
        // drawing.
        postInvalidateDelayed(16, frame.left, frame.top, frame.right, frame.bottom);
    }
}
