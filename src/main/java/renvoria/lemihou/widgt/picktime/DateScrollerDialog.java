/*
 * Builds a date picker in code and docks it to the bottom of the screen. It has a bar with cancel,
 * title and confirm, then three equal-width wheels for year, month and day. The Builder writes
 * straight into one dialog's fields, and onCreateView turns those millis into Calendars, clamps
 * the selection into range and fills the wheels. Every wheel reports to onChanged, which reads the
 * three indices back into year, month and day and calls update to rebuild the month and day lists.
 * The updating flag keeps those refills from re-entering onChanged.
 */
package renvoria.lemihou.widgt.picktime;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import renvoria.lemihou.widgt.picktime.listener.DateSelectListener;
import renvoria.lemihou.widgt.picktime.type.DateType;
import renvoria.lemihou.widgt.wheel.WheelChangeListener;
import renvoria.lemihou.widgt.wheel.WheelView;
import renvoria.lemihou.widgt.wheel.adapter.StringWheelAdapter;

/**
 * Date picker at the bottom of the screen: year, month and day wheels kept within the minimum and
 * maximum dates, a title, and 取消 / 确定. 确定 hands the picked day to the listener and closes.
 * Made with the Builder.
 */
public class DateScrollerDialog extends DialogFragment implements WheelChangeListener {
    private DateType dateType = DateType.YEAR_MONTH_DAY;
    private String title = "";
    /**
     * Defaults to 0, the epoch, when setMinDate is not called; maxMillis and selectedMillis
     * default to the time the dialog object was built.
     */
    private long minMillis;
    private long maxMillis = System.currentTimeMillis();
    private long selectedMillis = System.currentTimeMillis();
    private DateSelectListener listener;

    /**
     * Both are set from minMillis and maxMillis only in onCreateView, so they hold the range ends
     * only once the view exists; update and onChanged read them.
     */
    private final Calendar min = Calendar.getInstance();
    private final Calendar max = Calendar.getInstance();
    private WheelView yearWheel, monthWheel, dayWheel;
    /**
     * month is Calendar's zero-based month, 0 for January. monthStart and dayStart are the values
     * at wheel index 0, so index i stands for monthStart + i or dayStart + i; update resets them
     * on every refill.
     */
    private int year, month, day, monthStart, dayStart;
    /**
     * True while the code itself sets wheel items, because fill's setCurrentItem notifies
     * onChanged, which would otherwise read half-filled wheels and recurse into update.
     */
    private boolean updating;

    public static class Builder {
        /**
         * A Builder holds a single dialog and build returns that same instance, so setters called
         * after build still change it.
         */
        private final DateScrollerDialog dialog = new DateScrollerDialog();

        /** YEAR_MONTH_DAY, the one type, shows year, month and day wheels. */
        public Builder setDateType(DateType dateType) {
            dialog.dateType = dateType;
            return this;
        }

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setMinDate(long millis) {
            dialog.minMillis = millis;
            return this;
        }

        public Builder setMaxDate(long millis) {
            dialog.maxMillis = millis;
            return this;
        }

        public Builder setSelectedDate(long millis) {
            dialog.selectedMillis = millis;
            return this;
        }

        public Builder setListener(DateSelectListener listener) {
            dialog.listener = listener;
            return this;
        }

        public DateScrollerDialog build() {
            return dialog;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title, range and listener are the Builder's fields, which a recreated dialog does not
        // have: it closes, and the screen opens a new one.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            // The title feature has to be removed before the dialog's content is set, which is why
            // it happens here and not in onStart.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        float density = getResources().getDisplayMetrics().density;
        // 12 dp in pixels, used as padding on every side of the three bar labels; for example 36
        // px at density 3.
        int pad = (int) (12 * density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(getContext());
        TextView cancel = text("取消", Color.GRAY, pad);
        cancel.setOnClickListener(v -> dismiss());
        TextView titleView = text(title, Color.BLACK, pad);
        TextView confirm = text("确定", 0xFFE8413C, pad);
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                Calendar picked = Calendar.getInstance();
                // clear drops the time of day that getInstance filled in, so the value passed on
                // is local midnight of the picked day; month is already zero-based, as set
                // expects.
                picked.clear();
                picked.set(year, month, day);
                listener.onDateSet(this, picked.getTimeInMillis());
            }
            // Confirm closes the dialog whether or not a listener was set.
            dismiss();
        });
        bar.addView(cancel);
        // Only the title takes spare width (weight 1), which pushes cancel and confirm to the two
        // ends.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(getContext());
        yearWheel = wheel(wheels);
        monthWheel = wheel(wheels);
        dayWheel = wheel(wheels);
        root.addView(wheels);

        min.setTimeInMillis(minMillis);
        // Max is kept no earlier than min, so the year list from min's year to max's year is never
        // empty; with maxMillis before minMillis the range shrinks to the single instant
        // minMillis.
        max.setTimeInMillis(Math.max(minMillis, maxMillis));
        Calendar selected = Calendar.getInstance();
        // Clamps the start into range: for a min of 15 March 2020 and a selected date in 2019, the
        // wheels open on 15 March 2020.
        selected.setTimeInMillis(Math.max(minMillis, Math.min(selectedMillis, max.getTimeInMillis())));
        year = selected.get(Calendar.YEAR);
        month = selected.get(Calendar.MONTH);
        day = selected.get(Calendar.DAY_OF_MONTH);
        // The year wheel's setCurrentItem fires onChanged before month and day have adapters;
        // updating makes it return at once, and update then fills month and day from the clamped
        // fields.
        updating = true;
        fill(yearWheel, min.get(Calendar.YEAR), max.get(Calendar.YEAR), year, "年");
        updating = false;
        update();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Window layout is applied here, once the dialog window exists, to place the picker at the
        // bottom edge at full screen width.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView text(String value, int color, int pad) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private WheelView wheel(LinearLayout parent) {
        WheelView wheel = new WheelView(getContext());
        wheel.setVisibleItems(5);
        // Every wheel reports to this dialog, so all three share onChanged.
        wheel.addChangingListener(this);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void fill(WheelView wheel, int from, int to, int value, String unit) {
        // Labels run from from to to inclusive, each number followed by unit; for 2020 to 2024,
        // value 2022 and unit 年 it makes five items and selects index 2. The clamping in
        // onCreateView and update keeps to at or above from.
        String[] items = new String[to - from + 1];
        for (int i = 0; i < items.length; i++) {
            items[i] = (from + i) + unit;
        }
        wheel.setViewAdapter(new StringWheelAdapter<>(getContext(), items));
        wheel.setCurrentItem(value - from);
    }

    /** Refills the month and day wheels for the picked year and month, inside min and max. */
    private void update() {
        updating = true;
        int minYear = min.get(Calendar.YEAR), maxYear = max.get(Calendar.YEAR);
        // Months are limited only in the first and last year of the range; with min in March 2020,
        // year 2020 starts at monthStart 2 and other years at 0.
        monthStart = year == minYear ? min.get(Calendar.MONTH) : 0;
        int monthEnd = year == maxYear ? max.get(Calendar.MONTH) : 11;
        // Keeps a month chosen in another year valid: moving from December 2021 to a year whose
        // max is August turns month 11 into 7.
        month = Math.max(monthStart, Math.min(month, monthEnd));
        Calendar first = Calendar.getInstance();
        first.clear();
        // first is day 1 of the chosen month with the time cleared, used only to get that month's
        // length.
        first.set(year, month, 1);
        dayStart = year == minYear && month == min.get(Calendar.MONTH) ? min.get(Calendar.DAY_OF_MONTH) : 1;
        // The last day is max's day only in max's own month, otherwise the month's real length,
        // such as 29 for February 2024 and 28 for February 2023.
        int dayEnd = year == maxYear && month == max.get(Calendar.MONTH)
                ? max.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Day is clamped after the month is fixed, so day 31 becomes 30 when moving into a 30-day
        // month.
        day = Math.max(dayStart, Math.min(day, dayEnd));
        // The month wheel shows 1-based numbers, so the month and its bounds shift by one, while
        // its index still equals month - monthStart.
        fill(monthWheel, monthStart + 1, monthEnd + 1, month + 1, "月");
        fill(dayWheel, dayStart, dayEnd, day, "日");
        updating = false;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Ignores notifications caused by the refills in onCreateView and update.
        if (updating) {
            return;
        }
        // All three wheels are read on any change, each index turned back into a value using the
        // starts from the last update; update then reclamps month and day for the new year or
        // month.
        year = min.get(Calendar.YEAR) + yearWheel.getCurrentItem();
        month = monthStart + monthWheel.getCurrentItem();
        day = dayStart + dayWheel.getCurrentItem();
        update();
    }
}
