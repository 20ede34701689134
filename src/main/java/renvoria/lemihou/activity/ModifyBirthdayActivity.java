/*
 * Lets the user pick a birthday. A tap on the birthday field opens a year-month-day scrolling date
 * dialog, and the dialog's listener stores the chosen time in selectedTime and shows it in the
 * field as yyyy-MM-dd. The top bar's left button goes back, and its right button only shows a
 * toast. selectedTime starts at the current time, so the dialog opens on today until a date has
 * been picked.
 */
package renvoria.lemihou.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.widgt.TopBarView;
import renvoria.lemihou.widgt.picktime.DateScrollerDialog;
import renvoria.lemihou.widgt.picktime.type.DateType;
import renvoria.lemihou.widgt.picktime.listener.DateSelectListener;

/**
 * 生日
 */

public class ModifyBirthdayActivity extends BaseActivity {
    @Bind(R.id.top_bar)
    TopBarView mTopBarView;
    @Bind(R.id.edt_birthday)
    TextView edtBirthday;
    /**
     * Locale.ENGLISH keeps the digits and separators the same whatever the device language is.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private long selectedTime = System.currentTimeMillis();
    /**
     * Counts 365-day years and ignores leap days: 365 × 86,400,000 = 31,536,000,000 ms per year,
     * times 100 = 3,153,600,000,000 ms. The 100L makes the multiplication long, because the
     * product would overflow an int.
     */
    private static final long hundredYearsMillis = 100L * 365 * 24 * 60 * 60 * 1000;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_birthday;
    }

    @Override
    public void initViews() {
        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTopBarView.getRightTwo().setText(R.string.summit);
        mTopBarView.getRightTwo().setTextColor(getResources().getColor(R.color.textColor));
        mTopBarView.getRightTwo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utilHelper.showToast(getApplicationContext(), "summit");
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Saving the pick in selectedTime makes the next dialog open on that date rather than today.
     */
    private DateSelectListener dateSetListener = new DateSelectListener() {
        @Override
        public void onDateSet(DateScrollerDialog dialog, long millseconds) {
            selectedTime = millseconds;
            String dateStr = formatDate(millseconds);
            edtBirthday.setText(dateStr);
        }
    };

    public void showDatePicker() {
        // Each call builds a new dialog. Its range runs from now minus hundredYearsMillis up to
        // now, so future dates cannot be chosen.
        DateScrollerDialog dialog = new DateScrollerDialog.Builder().setDateType(DateType.YEAR_MONTH_DAY).setTitle("请选择出生日期")
                .setMinDate(System.currentTimeMillis() - hundredYearsMillis)
                .setMaxDate(System.currentTimeMillis()).setSelectedDate(selectedTime).setListener(dateSetListener).build();
        if (dialog != null && !dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), "year_month_day");
        }
    }

    /**
     * Formats in the device's default time zone. For example, 0 gives 1970-01-01 where that zone
     * is UTC.
     */
    public String formatDate(long milliseconds) {
        Date date = new Date(milliseconds);
        return dateFormat.format(date);
    }


    @OnClick(R.id.edt_birthday)
    public void onViewClicked() {
        showDatePicker();
    }
}
