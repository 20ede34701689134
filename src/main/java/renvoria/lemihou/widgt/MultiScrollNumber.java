/*
 * Builds one TextView column per character of the number, then animates each column with its own
 * ValueAnimator that counts upward and writes the count modulo 10 into the column. startAnimation
 * reads number.charAt for every child, so the columns must be those made by the last setNumber.
 * setTextSize restyles existing columns and sets the size for later ones, while the mode and loop
 * count are read at each startAnimation.
 */
package renvoria.lemihou.widgt;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A number shown one digit per column. startAnimation() rolls each column through mAnimLoop full
 * turns of 0-9 before it stops on its digit.
 */
public class MultiScrollNumber extends LinearLayout {

    public enum ScrollAnimationMode {
        /** All columns start together; the leftmost stops last. */
        START_FIRST_ARRIVAL_LAST
    }

    private ScrollAnimationMode mode = ScrollAnimationMode.START_FIRST_ARRIVAL_LAST;
    private String number = "";
    private int textSize = 30;
    private int mAnimLoop = 1;

    public MultiScrollNumber(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public MultiScrollNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** In sp, for every digit. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextSize(textSize);
        }
    }

    /** Shows digits at once, one column each. */
    public void setNumber(String digits) {
        // A null number is kept as "", which shows no columns.
        number = digits == null ? "" : digits;
        // Old columns are dropped so the child count matches the new number's length.
        removeAllViews();
        for (int i = 0; i < number.length(); i++) {
            TextView column = new TextView(getContext());
            column.setTextSize(textSize);
            column.setGravity(Gravity.CENTER);
            column.setText(String.valueOf(number.charAt(i)));
            addView(column);
        }
    }

    public void setScollAnimationMode(ScrollAnimationMode mode) {
        this.mode = mode;
    }

    public void setmAnimLoop(int mAnimLoop) {
        this.mAnimLoop = mAnimLoop;
    }

    public void startAnimation() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final TextView column = (TextView) getChildAt(i);
            int digit = Character.isDigit(number.charAt(i)) ? number.charAt(i) - '0' : 0;
            // The count covers mAnimLoop full turns plus the digit: with mAnimLoop 1 and digit 7
            // it goes 0 to 17, showing 0-9, then 0-7, and stops on 7.
            ValueAnimator animator = ValueAnimator.ofInt(0, mAnimLoop * 10 + digit);
            // Columns farther left get more extra time: with three columns, column 0 runs 1500 +
            // 300 × 2 = 2100 ms and the last runs 1500 ms, all starting together.
            int lateness = mode == ScrollAnimationMode.START_FIRST_ARRIVAL_LAST ? count - 1 - i : 0;
            animator.setDuration(1500 + 300L * lateness);
            animator.setInterpolator(new DecelerateInterpolator());
            // ofInt yields Integer values; % 10 turns the running count into the digit shown.
            animator.addUpdateListener(a -> column.setText(String.valueOf((Integer) a.getAnimatedValue() % 10)));
            animator.start();
        }
    }
}
