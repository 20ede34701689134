/*
 * Builds one TextView per title inside a single bar with rounded corners and an outline. The tabs
 * share the width equally. setTabData rebuilds the tabs and keeps the current selection, moved to
 * the last tab if needed. setCurrentTab recolours every tab: the selected tab gets white text on a
 * filled background, and the others get coloured text on no background. A tap on another tab calls
 * setCurrentTab and then onTabSelect, while a tap on the current tab calls only onTabReselect.
 */
package renvoria.lemihou.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import renvoria.lemihou.tablayout.listener.OnTabSelectListener;

/**
 * Segmented control: the titles side by side in one outlined bar, the current one filled. A tap
 * selects a tab (or reports a reselect); setCurrentTab changes the selection without reporting it.
 */
public class SegmentTabLayout extends LinearLayout {
    /**
     * Opaque ARGB colour used for the outline, the fill and the text of unselected tabs.
     */
    private static final int COLOR = 0xFFE8413C;

    private final float radius;
    private OnTabSelectListener onTabSelectListener;
    private int currentTab;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 4 dp in pixels; at density 2 this is 8 px. The fill of the end tabs uses the same
        // radius.
        radius = 4 * density;
        GradientDrawable outline = new GradientDrawable();
        outline.setCornerRadius(radius);
        // The stroke is at least 1 px, so at density 0.75 it is still 1 px wide.
        outline.setStroke((int) Math.max(1, density), COLOR);
        setBackground(outline);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            // 6 dp vertical padding and 18 dp horizontal padding.
            tab.setPadding(pad * 3, pad, pad * 3, pad);
            tab.setOnClickListener(v -> {
                if (position == currentTab) {
                    if (onTabSelectListener != null) {
                        onTabSelectListener.onTabReselect(position);
                    }
                } else {
                    setCurrentTab(position);
                    if (onTabSelectListener != null) {
                        onTabSelectListener.onTabSelect(position);
                    }
                }
            });
            // Zero width with weight 1 gives every tab an equal share of the bar.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps the earlier selection within range: a current tab of 3 with 2 titles becomes 1. An
        // empty array gives -1, so no tab is drawn as selected.
        setCurrentTab(Math.min(currentTab, titles.length - 1));
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Casts each child, which relies on every child having been added by setTabData.
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? Color.WHITE : COLOR);
            if (selected) {
                GradientDrawable fill = new GradientDrawable();
                fill.setColor(COLOR);
                // The radii array runs top-left, top-right, bottom-right and bottom-left, with an
                // x and y value for each. So the first tab is rounded on the left, the last tab on
                // the right, and a single tab on all four corners.
                float left = i == 0 ? radius : 0, right = i == count - 1 ? radius : 0;
                fill.setCornerRadii(new float[]{left, left, right, right, right, right, left, left});
                tab.setBackground(fill);
            } else {
                // Unselected tabs have no background, so the bar's outline shows around them.
                tab.setBackground(null);
            }
        }
    }
}
