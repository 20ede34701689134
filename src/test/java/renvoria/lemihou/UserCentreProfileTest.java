/*
 * Robolectric tests cover the profile screens: the masked profile view, avatar from gallery or
 * camera, nickname, sex, birthday, ID card and the login password. Each test signs in, sets fields
 * on the server's account record, opens a screen with the shared open helper, acts on it and then
 * waits for the toast or the changed server field. pick answers the avatar action sheet and opens
 * the PhotoPickActivity that the choice started. click walks a view tree and clicks each TextView
 * whose text matches. The screens test also uses click.
 */
package renvoria.lemihou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static renvoria.lemihou.AppDriver.account;
import static renvoria.lemihou.AppDriver.await;
import static renvoria.lemihou.AppDriver.call;
import static renvoria.lemihou.AppDriver.find;
import static renvoria.lemihou.AppDriver.nextScreen;
import static renvoria.lemihou.AppDriver.server;
import static renvoria.lemihou.AppDriver.signIn;
import static renvoria.lemihou.AppDriver.visibleText;
import static renvoria.lemihou.UserCentreJobsTest.open;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.finalteam.galleryfinal.PhotoPickActivity;
import renvoria.lemihou.activity.ChangeIDActivity;
import renvoria.lemihou.activity.ModifyNicknameActivity;
import renvoria.lemihou.activity.ModifyPasswordActivity;
import renvoria.lemihou.activity.PaySettingsActivity;
import renvoria.lemihou.activity.PersonInformationActivity;
import renvoria.lemihou.activity.PersonalAvatarActivity;
import renvoria.lemihou.activity.SetPasswordActivity;
import renvoria.lemihou.util2.PrefHelper;
import renvoria.lemihou.widgt.wheel.WheelView;

/** The profile: its view, avatar, nickname, sex, birthday, ID card and login password (H1–H6). */
@RunWith(RobolectricTestRunner.class)
public class UserCentreProfileTest {

    @Test
    public void profileShowsTheServersUserMaskedAndOpensThePasswordScreens() {
        JSONObject user = signIn();
        // An 18-character ID is expected to show its first 8 and last 4 characters, with the 6 in
        // between masked: "43050219******123X".
        account(user).put("IDCard", "43050219900101123X");
        account(user).put("Sex", "1");
        account(user).put("BornDate", "1990-01-01");
        account(user).put("IsBindQQ", "1");
        PersonInformationActivity screen = open(PersonInformationActivity.class, null);
        await("the profile", () -> visibleText(screen).contains("43050219******123X"));
        String phone = user.getString("Phone");
        // The phone keeps its first three characters, then four asterisks, then everything from
        // index 7. For an 11-digit number that leaves the last four.
        assertTrue(visibleText(screen), visibleText(screen).contains(phone.substring(0, 3) + "****" + phone.substring(7)));
        // Sex "1" must show as "男". The expected string relies on visibleText giving each text its
        // own line, with the sex value followed by the birthday label and date.
        assertTrue(visibleText(screen), visibleText(screen).contains("男\n生日\n1990-01-01"));
        // IsBindQQ "1" must show the bound label on the QQ row.
        assertEquals("已绑定", ((TextView) screen.findViewById(R.id.tv_qq)).getText().toString());
        screen.findViewById(R.id.tv_pay_password).performClick();
        assertEquals(PaySettingsActivity.class.getName(), nextScreen(screen).getComponent().getClassName());
        screen.findViewById(R.id.tv_password).performClick();
        assertEquals(ModifyPasswordActivity.class.getName(), nextScreen(screen).getComponent().getClassName());
    }

    @Test
    public void avatarFromTheGalleryIsCompressedAndUploaded() throws IOException {
        JSONObject user = signIn();
        PersonInformationActivity screen = open(PersonInformationActivity.class, null);
        // Tapping the avatar row opens the action sheet; item 1 is the gallery entry.
        screen.findViewById(R.id.lv_head).performClick();
        Activity picker = pick(1);
        // The photo is a real 64×48 PNG written into the cache, so the picker has an actual image
        // to decode and compress when the result arrives.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker must have started an ACTION_PICK for a result. The test answers it with the
        // photo's file URI as if the gallery had returned it.
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        await("the upload", () -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        String url = account(user).getString("ImgUrl");
        // After the upload, the server stores an avatar URL under its own img/avatar/ path.
        assertTrue(url, url.startsWith(server().url() + "img/avatar/"));
    }

    @Test
    public void avatarScreenTakesAPhotoWithTheCameraOnceAllowed() {
        // No signIn is needed here; the screen gets the current avatar URL only through the
        // "imgurl" extra.
        String avatar = server().url() + "img/avatar.png";
        PersonalAvatarActivity screen = open(PersonalAvatarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalAvatarActivity.class).putExtra("imgurl", avatar));
        // Camera permission is granted before the click, so the camera path is reachable without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.findViewById(R.id.rightTwo).performClick();
        Activity picker = pick(0);
        Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A bitmap in the "data" extra is how a camera result returns its thumbnail. The picker
        // must finish after it receives one.
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888)));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void nicknameSexAndBirthdayAreChanged() {
        JSONObject user = signIn();
        account(user).put("BornDate", "1990-05-17");
        ModifyNicknameActivity nick = open(ModifyNicknameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyNicknameActivity.class).putExtra("Nickname", user.getString("NickName")));
        ((EditText) nick.findViewById(R.id.edt_nick)).setText(" 大圣 ");
        // The surrounding spaces typed into the nickname must be trimmed before the value is saved
        // on the server.
        nick.findViewById(R.id.rightTwo).performClick();
        await("the new nickname", () -> "大圣".equals(account(user).getString("NickName")));

        PersonInformationActivity screen = open(PersonInformationActivity.class, null);
        await("the profile", () -> visibleText(screen).contains("大圣"));
        screen.findViewById(R.id.lv_sex).performClick();
        // The first item of the sex dialog's list is expected to set "女" on screen and Sex "0" on
        // the server.
        ListView sexes = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        sexes.performItemClick(sexes.getAdapter().getView(0, null, sexes), 0, 0);
        await("the sex", () -> "女".equals(((TextView) screen.findViewById(R.id.tv_sex)).getText().toString()));
        assertEquals("0", account(user).getString("Sex"));

        screen.findViewById(R.id.lv_birthday).performClick();
        // The birthday picker is a DialogFragment tagged "year_month_day"; its dialog's decor view
        // holds the wheels.
        View picker = await("the date picker", () -> (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("year_month_day"))
                .getDialog().getWindow().getDecorView();
        WheelView years = (WheelView) find(picker, WheelView.class);
        // The first WheelView found is the year wheel, starting at the stored 1990. Moving it back
        // one item gives 1989, so 1990-05-17 becomes 1989-05-17.
        years.setCurrentItem(years.getCurrentItem() - 1);
        // Clicks the picker's confirm text.
        click(picker, "确定");
        await("the birthday", () -> "1989-05-17".equals(((TextView) screen.findViewById(R.id.tv_birthday)).getText().toString()));
        assertEquals("1989-05-17", account(user).getString("BornDate"));
    }

    @Test
    public void birthdayPickerOpenWhenTheScreenIsRecreatedCloses() {
        signIn();
        ActivityController<PersonInformationActivity> controller = Robolectric.buildActivity(PersonInformationActivity.class).setup();
        controller.get().findViewById(R.id.lv_birthday).performClick();
        await("the date picker", () -> controller.get().getSupportFragmentManager().findFragmentByTag("year_month_day"));
        // After recreation, the picker fragment must not come back; the test waits until its tag
        // no longer resolves.
        controller.recreate();
        await("the picker closed", () -> controller.get().getSupportFragmentManager().findFragmentByTag("year_month_day") == null);
    }

    @Test
    public void idCardIsStoredAndTheUserRefreshed() {
        JSONObject user = signIn();
        ChangeIDActivity screen = open(ChangeIDActivity.class, null);
        ((EditText) screen.findViewById(R.id.edt_id)).setText("43050219900101123x");
        screen.findViewById(R.id.rightTwo).performClick();
        // The lowercase x typed in the ID must be stored upper-cased in the saved user JSON, and
        // the success toast must follow.
        await("the stored user", () -> new PrefHelper().getString(screen, "user").contains("\"IDCard\":\"43050219900101123X\""));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginPasswordChangesOnlyWithTheRightOldOne() {
        JSONObject user = signIn();
        ModifyPasswordActivity screen = open(ModifyPasswordActivity.class, null);
        ((EditText) screen.findViewById(R.id.edt_password)).setText("wrong123");
        ((EditText) screen.findViewById(R.id.edt_new_password)).setText("newpass99");
        ((EditText) screen.findViewById(R.id.edtConfirmNewPass)).setText("newpass99");
        // A wrong old password must be refused with a toast before anything changes on the server.
        screen.findViewById(R.id.btn_ok).performClick();
        await("the refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) screen.findViewById(R.id.edt_password)).setText("abc12345");
        // Only the old-password field is corrected, to "abc12345", the password of the signed-in
        // account. The new and confirm fields keep "newpass99".
        screen.findViewById(R.id.btn_ok).performClick();
        await("the change", () -> "newpass99".equals(account(user).getString("_PassWord")));
        // Signing in with the new password must now return code 1.
        assertEquals(1, call("user/login.json", "LoginID", user.getString("Phone"), "PassWord", "newpass99").getIntValue("code"));
    }

    @Test
    public void accountWithoutLoginPasswordSetsOne() {
        JSONObject user = signIn();
        // Marks the account as having no login password, which is the state SetPasswordActivity
        // handles.
        account(user).put("IsSetPass", "0");
        account(user).put("_PassWord", "");
        SetPasswordActivity screen = open(SetPasswordActivity.class, null);
        ((EditText) screen.findViewById(R.id.edt_new_password)).setText("first123");
        ((EditText) screen.findViewById(R.id.edtConfirmNewPass)).setText("first123");
        screen.findViewById(R.id.btn_ok).performClick();
        // Setting the password must flip IsSetPass to "1" and store the entered value.
        await("the password", () -> "1".equals(account(user).getString("IsSetPass")));
        assertEquals("first123", account(user).getString("_PassWord"));
    }

    /** Chooses an entry of the open action sheet (0 camera, 1 gallery) and opens the picker it starts. */
    static Activity pick(int item) {
        // The latest dialog is the action sheet; its list item is clicked with the same index used
        // as both position and id.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView items = (ListView) find(sheet.getWindow().getDecorView(), ListView.class);
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
        // The choice must start PhotoPickActivity. That intent is then used to build the picker,
        // so it receives the app's extras.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhotoPickActivity.class.getName(), intent.getComponent().getClassName());
        return open(PhotoPickActivity.class, intent);
    }

    /**
     * A depth-first walk that clicks every matching TextView, not just the first. Views that are
     * not ViewGroups end the loop at once.
     */
    static void click(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            click(((ViewGroup) root).getChildAt(i), text);
        }
    }
}
