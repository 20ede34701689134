/*
 * Robolectric tests cover delivery addresses, the settings screen, the service and about screens,
 * and the message centre, all against the stub server. Each test signs in, drives the screens
 * through clicks and typed text, and checks results through server calls made with AppDriver.call,
 * started intents and toasts. row returns a RecyclerView item only once it holds real content, so
 * awaiting it waits out loading. unread reads the server's unread count, addMessage adds a message
 * to the account, and confirm presses an alert dialog's positive button.
 */
package renvoria.lemihou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static renvoria.lemihou.AppDriver.account;
import static renvoria.lemihou.AppDriver.await;
import static renvoria.lemihou.AppDriver.call;
import static renvoria.lemihou.AppDriver.nextScreen;
import static renvoria.lemihou.AppDriver.server;
import static renvoria.lemihou.AppDriver.signIn;
import static renvoria.lemihou.AppDriver.visibleText;
import static renvoria.lemihou.UserCentreJobsTest.open;
import static renvoria.lemihou.UserCentreProfileTest.click;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import renvoria.lemihou.activity.AboutUsActivity;
import renvoria.lemihou.activity.AddAddressActivity;
import renvoria.lemihou.activity.DeliveryAddressActivity;
import renvoria.lemihou.activity.ExpressDetailsActivity;
import renvoria.lemihou.activity.FeedbackActivity;
import renvoria.lemihou.activity.MessageCenterActivity;
import renvoria.lemihou.activity.MessageDetailsActivity;
import renvoria.lemihou.activity.ModifyAddressActivity;
import renvoria.lemihou.activity.PersonInformationActivity;
import renvoria.lemihou.activity.ReceivePrizesActivity;
import renvoria.lemihou.activity.SettingActivity;
import renvoria.lemihou.activity.WebviewActivity;
import renvoria.lemihou.bean.AddressBean;
import stubserver.PrizeArrange;

/** Delivery addresses, settings, service, about and messages (H7–H10, I1). */
@RunWith(RobolectricTestRunner.class)
public class UserCentreScreensTest {

    @Test
    public void addressIsAddedFromTheWheelsThenEditedPickedAndDeleted() {
        JSONObject user = signIn();
        ActivityController<DeliveryAddressActivity> listing = Robolectric.buildActivity(DeliveryAddressActivity.class).setup();
        DeliveryAddressActivity list = listing.get();
        list.findViewById(R.id.tv_area).performClick();
        // Tapping the add entry starts AddAddressActivity, which is built from that intent.
        AddAddressActivity add = open(AddAddressActivity.class, nextScreen(list));
        ((EditText) add.findViewById(R.id.edt_name)).setText("孙悟空");
        ((EditText) add.findViewById(R.id.edt_phone)).setText("");
        ((EditText) add.findViewById(R.id.edt_detail_address)).setText("花果山1号");
        add.findViewById(R.id.tv_area).performClick();
        // The area wheels are a DialogFragment with an empty tag. Pressing OK without turning them
        // keeps their initial province, city and area, which the saved record must match.
        View wheels = await("the area wheels", () -> (DialogFragment) add.getSupportFragmentManager().findFragmentByTag("")).getView();
        wheels.findViewById(R.id.tv_ok).performClick();
        AppDriver.pass(Duration.ZERO);
        add.findViewById(R.id.tv_save_area).performClick();
        // The empty phone number must be refused before anything is sent.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.edt_phone)).setText("13700001111");
        AppDriver.pass(Duration.ZERO);
        add.findViewById(R.id.tv_save_area).performClick();
        await("the saved address", add::isFinishing);
        // The whole saved record is compared. The ID is copied from the server's answer because
        // the server assigns it, and the first address must be marked IsDefault 1.
        JSONArray saved = call("usercenter/getshlist.json", "Token", user.getString("Token")).getJSONArray("result");
        assertEquals(JSON.parseObject("{\"ID\":\"" + saved.getJSONObject(0).getString("ID") + "\",\"UserName\":\"孙悟空\",\"Phone\":\"13700001111\","
                + "\"Province\":\"湖南省\",\"City\":\"邵阳市\",\"Area\":\"双清区\",\"Address\":\"花果山1号\",\"IsDefault\":1}"), saved.getJSONObject(0));
        assertEquals(1, saved.size());

        // Pausing and resuming the list makes it load again and show the new address.
        listing.pause().resume();
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        View row = await("the address row", () -> row(rows, 0));
        // The default address row must show the name, phone and the default label in that order.
        assertTrue(visibleText(list), visibleText(list).contains("孙悟空\n13700001111\n默认\n"));
        row.findViewById(R.id.mRelativeLayout).performClick();
        // Clicking the row opens the edit screen; only the detail address is changed, and the
        // server record must follow.
        ModifyAddressActivity modify = open(ModifyAddressActivity.class, nextScreen(list));
        ((EditText) modify.findViewById(R.id.edt_detail_address)).setText("水帘洞");
        modify.findViewById(R.id.tv_save_area).performClick();
        await("the change", () -> "水帘洞".equals(call("usercenter/getshlist.json", "Token", user.getString("Token"))
                .getJSONArray("result").getJSONObject(0).getString("Address")));

        // Opened with "from" set to "goods", a row click must return result code 8 with the chosen
        // AddressBean.ResultBean in the "address" extra, instead of opening the editor.
        DeliveryAddressActivity choose = open(DeliveryAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeliveryAddressActivity.class).putExtra("from", "goods"));
        RecyclerView choices = choose.findViewById(R.id.mRecyclerView);
        await("the address row", () -> row(choices, 0)).findViewById(R.id.mRelativeLayout).performClick();
        assertEquals(8, shadowOf(choose).getResultCode());
        assertEquals("水帘洞", ((AddressBean.ResultBean) shadowOf(choose).getResultIntent().getSerializableExtra("address")).getAddress());

        // The delete button belongs to the row of the first list screen. It asks for confirmation,
        // and after it the server list must be empty.
        row.findViewById(R.id.tv_delete).performClick();
        confirm();
        await("the removal", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, call("usercenter/getshlist.json", "Token", user.getString("Token")).getJSONArray("result").size());
    }

    @Test
    public void settingsClearTheCacheRateTheAppAndOpenTheProfile() throws IOException {
        signIn();
        // A 4096-byte file in the cache makes the shown cache size start with "4". Clearing it
        // must show "0K".
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures").toPath(), new byte[4096]);
        SettingActivity screen = open(SettingActivity.class, null);
        assertTrue(((TextView) screen.findViewById(R.id.tv_cache)).getText().toString().startsWith("4"));
        screen.findViewById(R.id.lv_cache).performClick();
        confirm();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0K", ((TextView) screen.findViewById(R.id.tv_cache)).getText().toString());

        screen.findViewById(R.id.tv_appstrore).performClick();
        // Rating the app must open the store's market URI for this package.
        assertEquals("market://details?id=renvoria.lemihou", shadowOf(screen).getNextStartedActivity().getDataString());
        AppDriver.pass(Duration.ZERO);
        screen.findViewById(R.id.lv_security).performClick();
        assertEquals(PersonInformationActivity.class.getName(), nextScreen(screen).getComponent().getClassName());
    }

    @Test
    public void serviceDialsTheServicePhoneOpensTheFeedbackPageAndAboutShowsTheVersion() {
        signIn();
        FeedbackActivity service = open(FeedbackActivity.class, null);
        service.findViewById(R.id.img_kefu).performClick();
        confirm();
        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent follows the confirm dialog and uses the service phone from the stub
        // server's data.
        assertEquals("tel:" + server().api.data.getString("servicePhone"), dial.getDataString());
        service.findViewById(R.id.img_feedback).performClick();
        Intent page = nextScreen(service);
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        // Feedback opens WebviewActivity on the server's page/feedback URL.
        assertEquals(server().url() + "page/feedback", page.getStringExtra("url"));

        AboutUsActivity about = open(AboutUsActivity.class, null);
        assertEquals("乐米猴 V1.0", ((TextView) about.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void messagesOpenByTheirKindAndAReadOneIsNoLongerUnread() {
        JSONObject user = signIn();
        // Together with the welcome message every new account has, these two messages make three
        // unread.
        addMessage(user, "恭喜中奖", "1", "2001");
        addMessage(user, "奖品已发货", "2", "SF1234567");
        assertEquals(3, unread(user));
        ActivityController<MessageCenterActivity> listing = Robolectric.buildActivity(MessageCenterActivity.class).setup();
        RecyclerView rows = listing.get().findViewById(R.id.mRecyclerView);
        // Waiting for row 2 means all three messages are bound. The list shows the newest first:
        // shipment, prize, then welcome.
        await("the messages", () -> row(rows, 2));
        assertTrue(visibleText(listing.get()), visibleText(listing.get()).contains("奖品已发货"));
        View dot = row(rows, 2).findViewById(R.id.tv_red);
        // The unread dot must be both visible and laid out with a width.
        assertTrue(dot.getVisibility() == View.VISIBLE && dot.getWidth() > 0);

        // A type "2" message opens the express screen with its tracking number as WulNo. A type
        // "1" message opens the prize screen with ProSetID.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mRelativeLayout).performClick();
        Intent express = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExpressDetailsActivity.class.getName(), express.getComponent().getClassName());
        assertEquals("SF1234567", express.getStringExtra("WulNo"));
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mRelativeLayout).performClick();
        Intent prize = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReceivePrizesActivity.class.getName(), prize.getComponent().getClassName());
        assertEquals("2001", prize.getStringExtra("ProSetID"));
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.mRelativeLayout).performClick();
        // Any other message opens MessageDetailsActivity. Once it has loaded, exactly one message
        // fewer is unread, 3 becoming 2.
        MessageDetailsActivity detail = open(MessageDetailsActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        await("the message", () -> visibleText(detail).contains("欢迎注册"));
        assertEquals(2, unread(user));

        listing.pause().resume();
        // After the list reloads, the welcome row's dot must be gone.
        await("the read mark", () -> row(rows, 2) != null && row(rows, 2).findViewById(R.id.tv_red).getVisibility() == View.GONE);
    }

    /** The row at that position once it shows an item (not the list's loading footer), or null. */
    private static View row(RecyclerView rows, int position) {
        // Null while the position is not bound, or while the bound holder lacks the item layout,
        // as with a loading footer.
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        return holder == null || holder.itemView.findViewById(R.id.mRelativeLayout) == null ? null : holder.itemView;
    }

    private static int unread(JSONObject user) {
        // The server's count sits in "result" as an int.
        return call("usercenter/getmsgcnt.json", "Token", user.getString("Token")).getIntValue("result");
    }

    private static void addMessage(JSONObject user, String title, String type, String tableId) {
        // PrizeArrange.message adds a message with this title, type and table ID to the
        // server-side account record.
        PrizeArrange.message(account(user), title, type, tableId);
    }

    /** Answers the open dialog with its positive button. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AppDriver.pass is given zero time right after the click, before the caller checks what
        // the button did.
        AppDriver.pass(Duration.ZERO);
    }
}
