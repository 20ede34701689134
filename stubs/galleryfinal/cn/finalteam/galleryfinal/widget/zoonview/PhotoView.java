// Stand-in for GalleryFinal's zoomable image view (cn.finalteam.galleryfinal.widget.zoonview.PhotoView): pinch or double-tap to zoom, drag to pan, taps reported.
package cn.finalteam.galleryfinal.widget.zoonview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private final Matrix zoom = new Matrix();
    private final Matrix shown = new Matrix();
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaling;
    private PhotoViewAttacher.OnPhotoTapListener tapListener;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF r = displayRect();
                if (tapListener != null && r != null && r.contains(e.getX(), e.getY())) {
                    tapListener.onPhotoTap(PhotoView.this, (e.getX() - r.left) / r.width(), (e.getY() - r.top) / r.height());
                }
                return true;
            }

            // A double tap here switches between the fitted view and 2.5×. PhotoView's default
            // steps through its medium (1.75×) and maximum (3×) scales instead.
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (scale() > 1.01f) {
                    zoom.reset();
                } else {
                    zoom.postScale(2.5f, 2.5f, e.getX(), e.getY());
                }
                update();
                return true;
            }

            // Drags pan the picture, but a fling does not carry it on as it does in PhotoView.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                zoom.postTranslate(-dx, -dy);
                update();
                return true;
            }
        });
        scaling = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float f = Math.max(1f, Math.min(3f, scale() * d.getScaleFactor())) / scale();
                zoom.postScale(f, f, d.getFocusX(), d.getFocusY());
                update();
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        tapListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (zoom != null) { // null while ImageView's constructor sets an android:src
            zoom.reset();
            update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        zoom.reset();
        update();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        update();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaling.onTouchEvent(event);
        gestures.onTouchEvent(event);
        // Once zoomed, this view keeps the parent from intercepting for the rest of the gesture,
        // even at the picture's edge. PhotoView by default lets a parent such as a ViewPager take
        // over when the picture is panned to its edge.
        if (scale() > 1.01f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true); // pan inside the page instead of paging
        }
        return true;
    }

    private float scale() {
        float[] v = new float[9];
        zoom.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    /** Fits the picture in the view (centred), then applies the user's zoom, kept within the view. */
    private void update() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF view = new RectF(0, 0, getWidth(), getHeight());
        shown.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()), view, Matrix.ScaleToFit.CENTER);
        shown.postConcat(zoom);
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        shown.mapRect(r);
        float dx = r.width() <= view.width() ? view.centerX() - r.centerX() : Math.min(0, -r.left) + Math.max(0, view.right - r.right);
        float dy = r.height() <= view.height() ? view.centerY() - r.centerY() : Math.min(0, -r.top) + Math.max(0, view.bottom - r.bottom);
        zoom.postTranslate(dx, dy);
        shown.postTranslate(dx, dy);
        setImageMatrix(shown);
    }

    private RectF displayRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getImageMatrix().mapRect(r);
        return r;
    }
}
