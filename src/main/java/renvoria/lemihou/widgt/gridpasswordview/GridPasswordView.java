/*
 * Stacks two children in a FrameLayout: a row of six bordered TextViews and, on top of it, a
 * full-size EditText whose text and cursor are invisible. Taps reach the EditText, so the keyboard
 * and typing go to it, and its TextWatcher repaints the boxes from the text's length and calls the
 * listener. clearPassword empties the field, which runs the same watcher, so the boxes empty and
 * the listener hears "".
 */
package renvoria.lemihou.widgt.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six boxes for a numeric pay password. The digits go into one transparent field laid over the
 * boxes; each box shows a dot for a typed digit. The listener hears every change, and
 * onInputFinish once all six digits are in.
 */
public class GridPasswordView extends FrameLayout {
    private static final int LENGTH = 6;

    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }

    private final TextView[] boxes = new TextView[LENGTH];
    private final EditText input;
    private OnPasswordChangedListener onPasswordChangedListener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int height = (int) (48 * density);
        LinearLayout row = new LinearLayout(context);
        GradientDrawable border = new GradientDrawable();
        // At least 1 px: at density 3 the outer border is 3 px, and a cell's border at density 1
        // becomes 1 px.
        border.setStroke((int) Math.max(1, density), Color.GRAY);
        border.setColor(Color.WHITE);
        row.setBackground(border);
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextSize(20);
            boxes[i].setTextColor(Color.BLACK);
            GradientDrawable cell = new GradientDrawable();
            cell.setStroke((int) Math.max(1, density / 2), Color.LTGRAY);
            boxes[i].setBackground(cell);
            // Width 0 with weight 1 splits the row's width equally among the six boxes.
            row.addView(boxes[i], new LinearLayout.LayoutParams(0, height, 1));
        }
        addView(row, ViewGroup.LayoutParams.MATCH_PARENT, height);

        input = new EditText(context);
        // Number class with the password variation brings up a numeric keyboard.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Stops a seventh digit, so the text never exceeds six characters.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        // The EditText still holds the real digits; only the dots in the boxes are seen.
        input.setTextColor(Color.TRANSPARENT);
        input.setBackground(null);
        input.setCursorVisible(false);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String psw = s.toString();
                for (int i = 0; i < LENGTH; i++) {
                    // Dots show only how many digits there are: with three digits, boxes 0-2 get a
                    // dot and boxes 3-5 are cleared.
                    boxes[i].setText(i < psw.length() ? "●" : "");
                }
                // Boxes update even with no listener set.
                if (onPasswordChangedListener != null) {
                    onPasswordChangedListener.onTextChanged(psw);
                    // Fires each time an edit leaves six digits, after onTextChanged for the same
                    // text.
                    if (psw.length() == LENGTH) {
                        onPasswordChangedListener.onInputFinish(psw);
                    }
                }
            }
        });
        // Added after the row, so it sits on top and takes the touches.
        addView(input, ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener onPasswordChangedListener) {
        this.onPasswordChangedListener = onPasswordChangedListener;
    }

    public void clearPassword() {
        input.setText("");
    }
}
