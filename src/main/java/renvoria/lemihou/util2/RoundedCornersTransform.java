/*
 * Paints a bitmap through a rounded rectangle onto a new transparent bitmap of the same size, as a
 * Picasso transformation whose cache key carries both settings.
 */
package renvoria.lemihou.util2;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that rounds the corners by radius pixels, inset by margin pixels.
 */
public class RoundedCornersTransform implements Transformation {
    private final int radius;
    private final int margin;

    public RoundedCornersTransform(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The image isn't scaled; the margin clips its edges to transparency. A 200x100 source
        // with margin 4 draws the rectangle from 4,4 to 196,96, with corners of the given radius.
        new Canvas(result).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // Both values are in the key, so Picasso caches each combination separately.
        return "rounded(radius=" + radius + ", margin=" + margin + ")";
    }
}
