/*
 * Robolectric tests drive the user-centre fragment and the pay-password screens against the stub
 * server that AppDriver reaches. Each test signs in, edits that user's account record on the
 * server, opens a screen, types or clicks, and then waits for the toast, stored preference or
 * account field that should result. open builds an activity and runs it through setup, using
 * either a given intent or a plain one aimed at the class. page finds the shown fragment of a
 * class, and typePassword writes a whole password into that fragment's input. The other
 * user-centre test classes reuse open.
 */
package renvoria.lemihou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static renvoria.lemihou.AppDriver.account;
import static renvoria.lemihou.AppDriver.await;
import static renvoria.lemihou.AppDriver.nextScreen;
import static renvoria.lemihou.AppDriver.server;
import static renvoria.lemihou.AppDriver.signIn;
import static renvoria.lemihou.AppDriver.visibleText;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import renvoria.lemihou.activity.DeliveryAddressActivity;
import renvoria.lemihou.activity.FindPasswordActivity;
import renvoria.lemihou.activity.LoginActivity;
import renvoria.lemihou.activity.ModifyPayPasswordActivity;
import renvoria.lemihou.activity.NewPasswordActivity;
import renvoria.lemihou.activity.PaySettingsActivity;
import renvoria.lemihou.eventbus.MsgCount;
import renvoria.lemihou.fragment.FindNewPasswordFragment;
import renvoria.lemihou.fragment.FindPasswordFragment;
import renvoria.lemihou.fragment.ModifyPayPasswordOneFragment;
import renvoria.lemihou.fragment.ModifyPayPasswordThreeFragment;
import renvoria.lemihou.fragment.ModifyPayPasswordTwoFragment;
import renvoria.lemihou.fragment.MineFragment;
import renvoria.lemihou.fragment.SettingNewPasswordFragment;
import renvoria.lemihou.fragment.SettingPasswordFragment;
import renvoria.lemihou.util2.PrefHelper;

/** The user centre and the pay password (G1–G3). */
@RunWith(RobolectricTestRunner.class)
public class UserCentreJobsTest {

    /** Hears the unread count that the user centre posts for the tab badge. */
    public static class Badge {
        /**
         * Stays null until an MsgCount event arrives, so the test can tell "nothing posted yet"
         * apart from a posted zero.
         */
        Integer count;

        /**
         * EventBus finds handlers through this annotation, and it needs both the class and the
         * method to be public.
         */
        @Subscribe
        public void on(MsgCount event) {
            count = event.getCount();
        }
    }

    @Test
    public void userCentreShowsTheServersBalancesAndUnreadCountAndOpensEachEntry() {
        // signIn returns the signed-in user. Every put on account(user) changes the server-side
        // record, so the screen shows these values only after it loads the user again.
        JSONObject user = signIn();
        account(user).put("RenvoRiaAmount", 25.5);
        account(user).put("NickName", "猴子");
        Badge badge = new Badge();
        // Registered before the fragment is added, so a count posted during the fragment's first
        // load is not missed.
        EventBus.getDefault().register(badge);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();

        // Seeing the nickname shows that the refreshed user has arrived. The balance 25.5 must
        // then appear formatted to two decimals, as "25.50".
        await("the refreshed user", () -> visibleText(host).contains("猴子"));
        assertTrue(visibleText(host), visibleText(host).contains("25.50"));
        // A freshly signed-in account holds one unread message, which the messages test also
        // counts as its third. The badge must receive 1.
        assertEquals(Integer.valueOf(1), await("the unread count", () -> badge.count));
        // Unregistered at once, because the default bus is static and would otherwise keep this
        // subscriber into later tests.
        EventBus.getDefault().unregister(badge);
        host.findViewById(R.id.tv_address).performClick();
        assertEquals(DeliveryAddressActivity.class.getName(), nextScreen(host).getComponent().getClassName());

        // With the server's token changed, the next refresh no longer matches the signed-in one.
        // Hiding and then showing the fragment triggers that refresh.
        account(user).put("Token", "expired");
        host.getSupportFragmentManager().beginTransaction().hide(mine).commitNow();
        host.getSupportFragmentManager().beginTransaction().show(mine).commitNow();
        assertEquals(LoginActivity.class.getName(), nextScreen(host).getComponent().getClassName());
        // The expired session must send the user to LoginActivity and clear the stored "user"
        // preference, while the host screen stays open.
        assertTrue(!host.isFinishing() && new PrefHelper().getString(host, "user") == null);
    }

    @Test
    public void firstPayPasswordIsSetWithTheSmsCodeAndTheUserRefreshed() {
        JSONObject user = signIn();
        PaySettingsActivity settings = Robolectric.buildActivity(PaySettingsActivity.class).setup().get();
        settings.findViewById(R.id.tv_set_pay_password).performClick();
        // The intent that the click started is handed to open, so the new screen gets the same
        // extras the app sent.
        NewPasswordActivity screen = open(NewPasswordActivity.class, nextScreen(settings));
        screen.findViewById(R.id.tv_code_send).performClick();
        // The stub server keeps sent SMS codes keyed by phone plus a suffix. This flow and the
        // forgotten-password flow use different suffixes, so each test reads its own code.
        String code = await("the SMS code", () -> server().api.smsCodes.get(user.getString("Phone") + "/4"));

        ((EditText) screen.findViewById(R.id.edt_code)).setText("000000".equals(code) ? "111111" : "000000");
        // Entering the same password on the set page and the confirm page submits it. With the
        // wrong code, the only expected outcome is the refusal toast.
        typePassword(page(screen, SettingPasswordFragment.class), "135790");
        typePassword(page(screen, SettingNewPasswordFragment.class), "135790");
        await("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) screen.findViewById(R.id.edt_code)).setText(code);
        // Only the confirm page is typed again; the first page keeps "135790" from the failed try.
        typePassword(page(screen, SettingNewPasswordFragment.class), "135790");
        // Success is read from the stored user JSON string, which must now carry the pay-password
        // flag, and from the server record's _PayPass.
        await("the stored user", () -> new PrefHelper().getString(screen, "user").contains("\"IsSetPayPass\":\"1\""));
        assertEquals("135790", account(user).getString("_PayPass"));
    }

    @Test
    public void payPasswordChangesOnlyWithTheRightOldOne() {
        JSONObject user = signIn();
        account(user).put("_PayPass", "111111");
        account(user).put("IsSetPayPass", "1");
        // A null intent makes open build a plain one, because this screen needs no extras.
        ModifyPayPasswordActivity screen = open(ModifyPayPasswordActivity.class, null);
        // The old password "222222" differs from the server's "111111", so the three pages lead to
        // the refusal toast.
        typePassword(page(screen, ModifyPayPasswordOneFragment.class), "222222");
        typePassword(page(screen, ModifyPayPasswordTwoFragment.class), "333333");
        typePassword(page(screen, ModifyPayPasswordThreeFragment.class), "333333");
        await("the refusal", () -> "原支付密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The retry types only the old password and the confirm entry; page two is expected to
        // still hold "333333".
        typePassword(page(screen, ModifyPayPasswordOneFragment.class), "111111");
        typePassword(page(screen, ModifyPayPasswordThreeFragment.class), "333333");
        await("the new pay password", () -> "333333".equals(account(user).getString("_PayPass")));
    }

    @Test
    public void payPasswordStepKeepsItsPageWhenTheUserComesBack() {
        signIn();
        // The controller is kept so the test can drive lifecycle steps on the same activity.
        ActivityController<ModifyPayPasswordActivity> screen = Robolectric.buildActivity(ModifyPayPasswordActivity.class).setup();
        // Entering the old password moves the pager from the first page to index 1.
        typePassword(page(screen.get(), ModifyPayPasswordOneFragment.class), "111111");
        // The user leaves and comes back, but the activity is not recreated. The pager must still
        // have three pages and stay on index 1.
        screen.pause().stop().restart().start().resume();
        ViewPager pages = AppDriver.find(screen.get().getWindow().getDecorView(), ViewPager.class);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void forgottenPayPasswordIsReplacedWithTheSmsCodeWhenBothEntriesMatch() {
        JSONObject user = signIn();
        account(user).put("_PayPass", "111111");
        FindPasswordActivity screen = open(FindPasswordActivity.class, null);
        screen.findViewById(R.id.tv_code_send).performClick();
        String code = await("the SMS code", () -> server().api.smsCodes.get(user.getString("Phone") + "/3"));
        ((EditText) screen.findViewById(R.id.edt_code)).setText(code);
        typePassword(page(screen, FindPasswordFragment.class), "246800");
        // "246800" and "246801" do not match, so the request is refused, and the server's _PayPass
        // must stay "111111".
        typePassword(page(screen, FindNewPasswordFragment.class), "246801");
        await("the refusal", () -> "两次输入的密码不一致".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("111111", account(user).getString("_PayPass"));

        // Only the confirm page is corrected; the new-password page keeps "246800", and the code
        // typed earlier is still in its field.
        typePassword(page(screen, FindNewPasswordFragment.class), "246800");
        await("the new pay password", () -> "246800".equals(account(user).getString("_PayPass")));
    }

    /**
     * Robolectric's setup runs the activity through create, start and resume, so its views exist
     * and its first requests are sent.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent == null ? new Intent(RuntimeEnvironment.getApplication(), screen) : intent).setup().get();
    }

    /**
     * Looks only at fragments added directly to the activity's support fragment manager, and
     * returns the first one of the given class. If none is found, it fails with the class's simple
     * name.
     */
    private static Fragment page(FragmentActivity screen, Class<? extends Fragment> kind) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError(kind.getSimpleName() + " not shown");
    }

    /** Types into the six boxes of a pay-password page. */
    private static void typePassword(Fragment page, String password) {
        ((EditText) ((ViewGroup) page.getView().findViewById(R.id.password)).getChildAt(1)).setText(password);
    }
}
