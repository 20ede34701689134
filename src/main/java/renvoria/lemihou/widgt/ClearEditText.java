/*
 * Moves one drawable in and out of the right compound-drawable slot. init picks that drawable
 * once, and showClear either puts it in the right slot or empties the slot, keeping the other
 * three slots. Focus changes and text edits both call showClear, so the button shows only while
 * the field is focused and non-empty. A touch released over the button's strip clears the text,
 * and that edit hides the button through onTextChanged.
 */
package renvoria.lemihou.widgt;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Edit text with a clear button at its right end, shown while it has focus and text. A tap on the
 * button empties the field. The layout's drawableRight, if any, is used as the button.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the right slot in the order left, top, right, bottom.
        Drawable right = getCompoundDrawables()[2];
        clearDrawable = right != null ? right
                : ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) getTextSize();
        // A square as tall as the text size in pixels; setCompoundDrawables draws with the bounds
        // it is given, unlike the WithIntrinsicBounds variant.
        clearDrawable.setBounds(0, 0, size, size);
        showClear(false);
    }

    private void showClear(boolean show) {
        // Guards calls made before init has run, such as onTextChanged from the superclass
        // constructor while it sets the initial text.
        if (clearDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        showClear(focused && length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        showClear(hasFocus() && text.length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The strip runs from width minus total right padding (the drawable plus its padding) to
        // where the plain right padding starts: width 300, total right padding 60, padding 10
        // gives x from 240 to 290.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()
                && event.getX() <= getWidth() - getPaddingRight()) {
            setText("");
        }
        // The event still goes to the superclass, so cursor placement and focus work as usual.
        return super.onTouchEvent(event);
    }
}
