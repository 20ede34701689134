package renvoria.lemihou.widgt;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom-bar button: an icon over a word, taken from the layout's android:src and android:text.
 */
public class MyTabButton extends LinearLayout {
    private final ImageView image;

    public MyTabButton(Context context) {
        this(context, null);
    }

    public MyTabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int size = (int) (22 * getResources().getDisplayMetrics().density);
        image = new ImageView(context);
        addView(image, new LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setTextSize(11);
        addView(text);
        // Attribute ids must be listed in ascending order: src (0x01010119) before text (0x0101014f).
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        image.setBackground(array.getDrawable(0));
        text.setText(array.getText(1));
        array.recycle();
    }

    public void setImgBackground(Drawable drawable) {
        image.setBackground(drawable);
    }
}
