/*
 * Robolectric tests of activities that no screen in the app opens, each built directly with no
 * extras. They cover city search writing the picked city and coordinates to PrefHelper, the
 * birthday wheel picker, the phone-change code countdown, and screens that are only expected to
 * open or close. setUp starts the test server first; collect flattens a view tree so the picker
 * test can find the wheels and the confirm button.
 */
package renvoria.lemihou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import renvoria.lemihou.activity.AuthenticationActivity;
import renvoria.lemihou.activity.AwardNoteActivity;
import renvoria.lemihou.activity.ChangePhoneActivity;
import renvoria.lemihou.activity.ChangePhoneTwoActivity;
import renvoria.lemihou.activity.CompleteDataActivity;
import renvoria.lemihou.activity.ExperienceAreaActivity;
import renvoria.lemihou.activity.ModifyBirthdayActivity;
import renvoria.lemihou.activity.NavigationActivity;
import renvoria.lemihou.activity.PrizeActivity;
import renvoria.lemihou.activity.ProtocolActivity;
import renvoria.lemihou.activity.SearchCityActivity;
import renvoria.lemihou.activity.SearchResultActivity;
import renvoria.lemihou.activity.VLayoutActivity;
import renvoria.lemihou.util2.PrefHelper;
import renvoria.lemihou.widgt.wheel.WheelView;

/** The screens that no screen of the app opens, started directly as Android may start them. */
@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest {

    @Before
    public void setUp() {
        AppDriver.server();
    }

    @Test
    public void searchCityListsTheMatchingCitiesAndPickingOneKeepsIt() {
        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edt_search_bar)).setText("长沙");
        RecyclerView list = search.findViewById(R.id.mRecyclerViewSearch);
        // The search results appear after 100 ms of looper time; the visible text includes the
        // typed query and the cancel label above the two matches.
        AppDriver.pass(Duration.ofMillis(100));
        assertEquals("长沙\n取消\n长沙市\n长沙县\n", AppDriver.visibleText(search));

        // Child 1 is the second match, 长沙县; picking it stores the city with its coordinates and
        // finishes the screen.
        list.getChildAt(1).performClick();
        PrefHelper prefs = new PrefHelper();
        assertEquals("长沙县", prefs.getString(search, "City"));
        assertEquals("28.246900", prefs.getString(search, "GPSLat"));
        assertEquals("113.080800", prefs.getString(search, "GPSLng"));
        assertTrue(search.isFinishing());
    }

    @Test
    public void birthdayPickerSpansAHundredYearsAndShowsThePickedDay() {
        ModifyBirthdayActivity birthday = Robolectric.buildActivity(ModifyBirthdayActivity.class).setup().get();
        birthday.findViewById(R.id.edt_birthday).performClick();
        AppDriver.pass(Duration.ofMillis(100));
        // The picker is a DialogFragment found by its tag year_month_day.
        DialogFragment dialog = (DialogFragment) birthday.getSupportFragmentManager().findFragmentByTag("year_month_day");
        List<View> views = new ArrayList<>();
        collect(dialog.getView(), views);
        List<WheelView> wheels = new ArrayList<>();
        for (View view : views) {
            if (view instanceof WheelView) {
                wheels.add((WheelView) view);
            }
        }
        // The earliest day it offers: the year, month and day wheels each at their first item.
        for (WheelView wheel : wheels) {
            wheel.setCurrentItem(0);
        }
        for (View view : views) {
            // The confirm button is found by its text 确定, since it is searched for only by text
            // here.
            if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) {
                view.performClick();
            }
        }
        AppDriver.pass(Duration.ofMillis(100));
        // 100L*365*24*60*60*1000 = 3,153,600,000,000 ms, which is 36500 days with no leap days.
        // The L keeps the product in long, because the int product would overflow.
        Date earliest = new Date(System.currentTimeMillis() - 100L * 365 * 24 * 60 * 60 * 1000);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(earliest),
                ((TextView) birthday.findViewById(R.id.edt_birthday)).getText().toString());
        // Confirming also dismisses the picker.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void changePhoneSendsACodeToTheUsersPhoneAndCountsDown() {
        JSONObject user = AppDriver.signIn();
        String phone = user.getString("Phone");
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        // Masks the middle of the number: it keeps the first three characters and everything from
        // index 7, so an 11-digit number keeps its first three and last four digits.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7),
                ((TextView) change.findViewById(R.id.tv_phone)).getText().toString());

        final TextView send = change.findViewById(R.id.tv_code_send);
        send.performClick();
        // Waits until the server has recorded a code under the key phone + "/3".
        AppDriver.await("the code sent", () -> AppDriver.server().api.smsCodes.get(phone + "/3"));
        AppDriver.await("the countdown", () -> send.getText().toString().matches("\\d+s"));
        assertFalse(send.isEnabled());
        // 61 s of looper time outlasts the countdown; the button is then enabled again and shows
        // the get_code text.
        AppDriver.pass(Duration.ofSeconds(61));
        assertTrue(send.isEnabled());
        assertEquals(change.getString(R.string.get_code), send.getText().toString());
    }

    @Test
    public void screensThatOnlyShowOpenAndTheirBackCloses() {
        // Each of these screens has a top bar whose leftButton must finish the activity.
        Class<?>[] withBack = {AuthenticationActivity.class, AwardNoteActivity.class, ChangePhoneTwoActivity.class,
                CompleteDataActivity.class};
        for (Class<?> screen : withBack) {
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            activity.findViewById(R.id.mTopBarView).findViewById(R.id.leftButton).performClick();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
        Class<?>[] plain = {ExperienceAreaActivity.class, NavigationActivity.class, PrizeActivity.class,
                ProtocolActivity.class, SearchResultActivity.class, VLayoutActivity.class};
        for (Class<?> screen : plain) {
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            // The remaining screens are only checked to inflate exactly one root view into the
            // content frame.
            assertTrue(screen.getSimpleName(), ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() == 1);
        }
    }

    /**
     * Pre-order depth-first walk: each parent is added before its children, so views is in
     * layout-tree order.
     */
    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }
}
