/*
 * Drives the app's account screens end to end under Robolectric against AppDriver's test server.
 * Each test builds activities, types into their fields and taps, then checks toasts, the next
 * started screen, the user stored in preferences and the server's account records. Helpers make
 * unique phone numbers, wait for conditions through AppDriver.await, and fetch the SMS codes the
 * server recorded. Shared server settings are changed only inside try/finally, and tearDown clears
 * the stubbed social sign-in and QQ profile, so these do not carry into later tests.
 */
package renvoria.lemihou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.connect.UserInfo;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import renvoria.lemihou.activity.BindMobileActivity;
import renvoria.lemihou.activity.BindPhoneLoginActivity;
import renvoria.lemihou.activity.HomePageActivity;
import renvoria.lemihou.activity.LoginActivity;
import renvoria.lemihou.activity.MyWalletActivity;
import renvoria.lemihou.activity.RegisterActivity;
import renvoria.lemihou.activity.RetrievalPasswordActivity;
import renvoria.lemihou.activity.SettingActivity;
import renvoria.lemihou.activity.WebviewActivity;
import renvoria.lemihou.bean.QqShareData;
import renvoria.lemihou.bean.WeixinBean;
import renvoria.lemihou.util.ApiConfig;
import renvoria.lemihou.util2.PrefHelper;
import renvoria.lemihou.util2.UpdateManager;

/** The account jobs: register, log in by phone or by WeChat/QQ, binding, forgotten password, log out, expiry, update. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The Robolectric application; preferences and string resources are read through it.
     */
    private Application app;
    /**
     * Seeded from the clock and static, so numbers differ between runs and between tests of one
     * run; registering needs a phone the server has not seen.
     */
    private static int lastPhone = (int) (System.nanoTime() % 1000000);

    @Before
    public void setUp() {
        // Fetched before each test, as the helpers and assertions below read this server's api
        // records or url.
        AppDriver.server();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Removes the platform account and QQ profile a test may have installed, so they do not
        // carry into the next test.
        UMShareAPI.resetForTest();
        UserInfo.setTestProfile(null);
    }

    private static String newPhone() {
        // 137 plus eight digits makes an 11-digit number: a counter of 123456 is bumped to 123457
        // and gives 13700123457. The modulo keeps the suffix to eight digits once the counter
        // grows.
        return "137" + String.format("%08d", ++lastPhone % 100000000);
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Taps as a user does: ButterKnife lets the next tap through once the looper has run. */
    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        // Advances 10 ms so work posted by the click runs before the test goes on.
        AppDriver.pass(Duration.ofMillis(10));
    }

    private static void awaitToast(final String text) {
        // Checks only the latest toast; a same-text toast left from an earlier step passes at
        // once, which is why one test resets the toasts first.
        AppDriver.await("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private JSONObject storedUser() {
        // Gives null when no user is stored; the tests clear it by putting null under user.
        return JSON.parseObject(new PrefHelper().getString(app, "user"));
    }

    /** A field of the stored user, whose names the app's beans may spell in another case. */
    private String stored(String field) {
        // Returns the value of the first key that matches ignoring case, or null.
        for (String key : storedUser().keySet()) {
            if (key.equalsIgnoreCase(field)) {
                return storedUser().getString(key);
            }
        }
        return null;
    }

    /** The view of a pager's page, once the pager has made it. */
    private static View page(FragmentActivity activity, int index) {
        return AppDriver.await("page " + index, () -> {
            // Reads the fragment at index only once the manager holds that many, and its view only
            // once made; null keeps the wait going.
            Fragment page = index < activity.getSupportFragmentManager().getFragments().size()
                    ? activity.getSupportFragmentManager().getFragments().get(index) : null;
            return page == null ? null : page.getView();
        });
    }

    private static String sms(String phone, String type) {
        // The server records codes under phone/type; the tests use type 0 when registering or
        // binding and 2 for a password reset, as in 13700123457/0.
        return AppDriver.await("SMS code", () -> AppDriver.server().api.smsCodes.get(phone + "/" + type));
    }

    @Test
    public void registerSendsTheCodeLogsInAndOpensHomeForTheFirstTime() {
        // A signed-in account acts as the inviter, and its invite code is typed below; clearing
        // the stored user then makes the login screen start signed out.
        JSONObject inviter = AppDriver.account(AppDriver.signIn());
        new PrefHelper().put(app, "user", null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(page(login, 0), R.id.btn_register);
        // Builds the register screen from the intent the login screen started, as the system
        // would.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, AppDriver.nextScreen(login)).setup().get();
        View screen = register.getWindow().getDecorView();

        tap(screen, R.id.btn_registration_protocol);
        Intent protocol = AppDriver.nextScreen(register);
        // The protocol link must open the web screen on the configured protocol URL.
        assertEquals(WebviewActivity.class.getName(), protocol.getComponent().getClassName());
        assertEquals(new ApiConfig().registrationProtocolUrl, protocol.getStringExtra("url"));

        String phone = newPhone();
        type(screen, R.id.edt_phone_number, phone);
        tap(screen, R.id.btn_get_validation_code);
        awaitToast("验证码已发送");
        // Two more seconds after the sent toast, the code button is still expected to be disabled.
        AppDriver.pass(Duration.ofSeconds(2));
        assertFalse(screen.findViewById(R.id.btn_get_validation_code).isEnabled());
        // The code the server sent to this phone for registration, type 0.
        type(screen, R.id.input_verification_code, sms(phone, "0"));
        type(screen, R.id.edt_set_password, "abc123");
        type(screen, R.id.edt_yqm, inviter.getString("_YQCode"));
        tap(screen, R.id.agreement_of_consent);
        tap(screen, R.id.btn_login);

        // Success opens home marked as the first visit with the server's first-visit image, stores
        // the server account's ID and token, records the inviter, and closes both register and
        // login.
        Intent home = AppDriver.nextScreen(register);
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getIntExtra("first", 0));
        assertEquals(AppDriver.server().url() + "img/first.png", home.getStringExtra("firstimg"));
        JSONObject account = AppDriver.server().api.users.get(stored("ID"));
        assertEquals(phone, account.getString("Phone"));
        assertEquals(account.getString("Token"), stored("Token"));
        assertEquals(inviter.getString("_YQCode"), account.getString("_Inviter"));
        assertTrue(register.isFinishing());
        assertTrue("the login event closes the login screen", login.isFinishing());
    }

    @Test
    public void registerShowsTheCodesMessageForEachFault() {
        // The invite field is hidden while the server's displayCode is 0; the finally restores 1
        // even if the wait fails, since other tests type into that field.
        JSONObject settings = AppDriver.server().api.accounts.settings;
        settings.put("displayCode", "0");
        RegisterActivity register;
        try {
            register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
            View invite = register.findViewById(R.id.edt_yqm);
            AppDriver.await("invite field hidden", () -> invite.getVisibility() == View.GONE);
        } finally {
            settings.put("displayCode", "1");
        }
        View screen = register.getWindow().getDecorView();
        String phone = newPhone();
        type(screen, R.id.edt_phone_number, phone);
        // Each fault gives its own toast in turn: a three-letter password, then no consent, then a
        // wrong code, then a phone already registered.
        type(screen, R.id.input_verification_code, "1234");
        type(screen, R.id.edt_set_password, "abc");
        tap(screen, R.id.btn_login);
        awaitToast(app.getString(R.string.enter_correct_password));
        type(screen, R.id.edt_set_password, "abc123");
        tap(screen, R.id.btn_login);
        awaitToast(app.getString(R.string.agreement_of_consent));
        tap(screen, R.id.agreement_of_consent);
        tap(screen, R.id.btn_login);
        awaitToast("验证码错误");
        type(screen, R.id.edt_phone_number, AppDriver.signIn().getString("Phone"));
        tap(screen, R.id.btn_login);
        awaitToast("该手机号已注册");
        // No screen may open after any of these faults.
        assertNull(AppDriver.openedScreen(register));
    }

    @Test
    public void loginWithPhoneAndPasswordStoresTheUserAndCloses() {
        JSONObject user = AppDriver.signIn();
        new PrefHelper().put(app, "user", null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View form = page(login, 0);
        type(form, R.id.edt_phone, user.getString("Phone"));
        // A password that is too short and then a wrong one each give their toast, and no user is
        // stored.
        type(form, R.id.edt_password, "abc");
        tap(form, R.id.btn_login);
        awaitToast(app.getString(R.string.enter_correct_password));
        type(form, R.id.edt_password, "wrong123");
        tap(form, R.id.btn_login);
        awaitToast("账号或密码错误");
        assertNull(storedUser());

        // abc12345 is the password the signed-in accounts use here, as the reset and expiry tests
        // also show.
        type(form, R.id.edt_password, "abc12345");
        tap(form, R.id.btn_login);
        AppDriver.await("login closes", login::isFinishing);
        // The stored token must equal the one the server holds for that account.
        assertEquals(AppDriver.account(user).getString("Token"), stored("Token"));
    }

    private static Map<String, String> platformAccount(String uid, String name) {
        // The profile a social sign-in returns, with ids and token built from uid so each test's
        // account is distinct, and an icon on the test server.
        Map<String, String> account = new HashMap<>();
        account.put("uid", uid);
        account.put("openid", "open" + uid);
        account.put("access_token", "token" + uid);
        account.put("expires_in", "7776000");
        account.put("name", name);
        account.put("gender", "女");
        account.put("iconurl", AppDriver.server().url() + "img/" + uid + ".png");
        return account;
    }

    @Test
    public void wechatLoginOfANewAccountBindsANewPhoneThenLogsInByIt() {
        new PrefHelper().put(app, "user", null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no WeChat account installed, the first tap must fail with the authorisation toast.
        tap(login.getWindow().getDecorView(), R.id.btn_weixin);
        AppDriver.await("sign-in fails without WeChat", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("授权登录失败！"));

        String uid = "wx" + newPhone();
        // A WeChat account unknown to the server sends the user to binding, with platform type 1
        // and the profile passed on.
        UMShareAPI.installForTest(SHARE_MEDIA.WEIXIN, platformAccount(uid, "微信猴"), false);
        tap(login.getWindow().getDecorView(), R.id.btn_weixin);
        Intent bind = AppDriver.nextScreen(login);
        assertEquals(BindPhoneLoginActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("1", bind.getStringExtra("PlatformType"));
        assertEquals(uid, ((WeixinBean) bind.getSerializableExtra("UserData")).getUid());

        BindPhoneLoginActivity binding = Robolectric.buildActivity(BindPhoneLoginActivity.class, bind).setup().get();
        // Page 0 of the binding screen links the platform account to a new phone that is confirmed
        // by SMS code.
        View form = page(binding, 0);
        String phone = newPhone();
        type(form, R.id.edt_phone_number, phone);
        tap(form, R.id.btn_get_validation_code);
        type(form, R.id.input_verification_code, sms(phone, "0"));
        type(form, R.id.edt_new_password, "abc123");
        tap(form, R.id.btn_Bind_and_login);
        AppDriver.await("bound", binding::isFinishing);
        // The new account takes its nickname from the profile and Sex 0 from gender 女, and it is
        // marked as bound to WeChat.
        JSONObject account = AppDriver.account(storedUser());
        assertEquals(phone, account.getString("Phone"));
        assertEquals("微信猴", account.getString("NickName"));
        assertEquals("0", account.getString("Sex"));
        assertEquals("1", account.getString("IsBindWeixin"));

        // Signed out again, the same WeChat uid now logs straight in with the bound account's
        // token, without the binding screen.
        new PrefHelper().put(app, "user", null);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(again.getWindow().getDecorView(), R.id.btn_weixin);
        AppDriver.await("logged in by WeChat", again::isFinishing);
        assertEquals(account.getString("Token"), stored("Token"));
    }

    @Test
    public void qqLoginBindsToTheExistingAccountOfPhoneAndPassword() {
        JSONObject user = AppDriver.signIn();
        new PrefHelper().put(app, "user", null);
        // A QQ account the server does not know; page 1 of the binding screen attaches it to an
        // existing phone and password rather than registering.
        UMShareAPI.installForTest(SHARE_MEDIA.QQ, platformAccount("qq" + newPhone(), "QQ猴"), false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.getWindow().getDecorView(), R.id.btn_qq);
        BindPhoneLoginActivity binding = Robolectric.buildActivity(BindPhoneLoginActivity.class, AppDriver.nextScreen(login)).setup().get();
        View form = page(binding, 1);
        type(form, R.id.edt_phone_number, user.getString("Phone"));
        // A wrong password is refused; the right one keeps the existing user ID and marks it as
        // bound to QQ.
        type(form, R.id.edt_new_password, "wrong123");
        tap(form, R.id.btn_Bind_and_login);
        awaitToast("账号或密码错误");
        type(form, R.id.edt_new_password, "abc12345");
        tap(form, R.id.btn_Bind_and_login);
        AppDriver.await("bound", binding::isFinishing);
        assertEquals(user.getString("ID"), stored("ID"));
        assertEquals("1", stored("IsBindQQ"));
        assertEquals(AppDriver.account(user).getString("Token"), stored("Token"));
    }

    @Test
    public void oldQqBindingNeedsTheQqProfileThenRegistersThePhone() {
        // The older binding screen takes the QQ data as QqShareData, made by a JSON round trip
        // from the same map.
        Intent intent = new Intent(app, BindMobileActivity.class).putExtra("PlatformType", "2")
                .putExtra("qqShareData", JSON.parseObject(JSON.toJSONString(platformAccount("qq" + newPhone(), "")), QqShareData.class));
        // With no QQ profile set, opening the screen reports that user info could not be fetched.
        Robolectric.buildActivity(BindMobileActivity.class, intent).setup();
        awaitToast(app.getString(R.string.get_user_info_fail));

        // With a profile, the new account takes the nickname 老QQ and Sex 1 from gender 男; it is
        // looked up on the server by phone.
        UserInfo.setTestProfile("{\"nickname\":\"老QQ\",\"gender\":\"男\",\"figureurl_qq_2\":\"\"}");
        BindMobileActivity binding = Robolectric.buildActivity(BindMobileActivity.class, intent).setup().get();
        View screen = binding.getWindow().getDecorView();
        String phone = newPhone();
        type(screen, R.id.edt_phone_number, phone);
        tap(screen, R.id.btn_get_validation_code);
        type(screen, R.id.input_verification_code, sms(phone, "0"));
        type(screen, R.id.edt_new_password, "abc123");
        tap(screen, R.id.btn_Bind_and_login);
        AppDriver.await("bound", binding::isFinishing);
        JSONObject account = AppDriver.server().api.users.values().stream().filter(a -> phone.equals(a.getString("Phone"))).findFirst().get();
        assertEquals("老QQ", account.getString("NickName"));
        assertEquals("1", account.getString("Sex"));
        assertEquals("1", account.getString("IsBindQQ"));
    }

    @Test
    public void qqBindingWithoutTheQqProfileSendsNothing() {
        Intent intent = new Intent(app, BindMobileActivity.class).putExtra("PlatformType", "2")
                .putExtra("qqShareData", JSON.parseObject(JSON.toJSONString(platformAccount("qq" + newPhone(), "")), QqShareData.class));
        BindMobileActivity binding = Robolectric.buildActivity(BindMobileActivity.class, intent).setup().get();
        awaitToast(app.getString(R.string.get_user_info_fail));
        // Toasts are cleared so the check below can only see a toast shown after the bind tap.
        ShadowToast.reset();
        View screen = binding.getWindow().getDecorView();
        type(screen, R.id.edt_phone_number, newPhone());
        type(screen, R.id.input_verification_code, "123456");
        type(screen, R.id.edt_new_password, "abc123");
        tap(screen, R.id.btn_Bind_and_login);
        assertEquals(app.getString(R.string.get_user_info_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() {
        JSONObject user = AppDriver.signIn();
        String phone = user.getString("Phone");
        RetrievalPasswordActivity retrieval = Robolectric.buildActivity(RetrievalPasswordActivity.class).setup().get();
        View screen = retrieval.getWindow().getDecorView();
        type(screen, R.id.edt_phone_number, phone);
        tap(screen, R.id.btn_get_validation_code);
        // Type 2 is the reset code; the first try uses a six-digit code that differs from the real
        // one, 000001 when the real one is 000000.
        String code = sms(phone, "2");
        type(screen, R.id.input_verification_code, code.equals("000000") ? "000001" : "000000");
        type(screen, R.id.edt_new_password, "new12345");
        tap(screen, R.id.btn_confirm);
        awaitToast("验证码错误");
        type(screen, R.id.input_verification_code, code);
        tap(screen, R.id.btn_confirm);
        AppDriver.await("reset", retrieval::isFinishing);
        // Checked directly against the login API: code 1 for the new password and 0 for the old
        // one.
        assertEquals(1, AppDriver.call("user/login.json", "LoginID", phone, "PassWord", "new12345", "LoginType", "0").getIntValue("code"));
        assertEquals(0, AppDriver.call("user/login.json", "LoginID", phone, "PassWord", "abc12345", "LoginType", "0").getIntValue("code"));
    }

    @Test
    public void logOutClearsTheUserAndOpensLogin() {
        AppDriver.signIn();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting.getWindow().getDecorView(), R.id.tv_exit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The user is expected to be cleared almost at once, while the login screen is expected
        // only after a further 700 ms.
        AppDriver.pass(Duration.ofMillis(1));
        assertNull(storedUser());
        AppDriver.pass(Duration.ofMillis(700));
        assertEquals(LoginActivity.class.getName(), AppDriver.nextScreen(setting).getComponent().getClassName());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void aReplyOfAnExpiredSessionClearsTheUserAndOpensLogin() {
        JSONObject user = AppDriver.signIn();
        // Logs the same account in again through the API, outside the app; the wallet screen's
        // request is then expected to be refused as expired, which clears the user, opens login,
        // closes the wallet and shows the expiry toast.
        AppDriver.call("user/login.json", "LoginID", user.getString("Phone"), "PassWord", "abc12345", "LoginType", "0");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), AppDriver.nextScreen(wallet).getComponent().getClassName());
        assertNull(storedUser());
        assertTrue(wallet.isFinishing());
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewerVersionIsOfferedAndItsDownloadHandedToTheSystem() {
        Activity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // With the server's version at 1.1 an offer appears, and accepting it starts a view intent
        // on the apk's download URL.
        new UpdateManager(activity).checkUpdate();
        AlertDialog offer = AppDriver.await("update offer", () -> (AlertDialog) ShadowDialog.getLatestDialog());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.pass(Duration.ofMillis(1));
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(AppDriver.server().url() + "download/lemihou.apk", download.getDataString());

        JSONObject settings = AppDriver.server().api.accounts.settings;
        ShadowDialog.reset();
        // With the version at 1.0, no dialog may appear within a 1.5 s wait; the finally puts 1.1
        // back for later tests.
        settings.put("version", "1.0");
        try {
            new UpdateManager(activity).checkUpdate();
            long asked = System.currentTimeMillis();
            AppDriver.await("the reply", () -> System.currentTimeMillis() - asked > 1500);
        } finally {
            settings.put("version", "1.1");
        }
        assertNull(ShadowDialog.getLatestDialog());
    }
}
