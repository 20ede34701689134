/*
 * Tests the app's lottery screens under Robolectric against the shared StubServer, through
 * AppDriver. The helpers make paying users by editing both the server's account record and the
 * stored user, find rounds that still have places, and buy numbers with the same two calls the
 * order and payment screens make. Each test opens screens by intent, taps views, waits while the
 * main looper is idled for text, dialogs or fragments, then checks the next started intent and the
 * server's account state. All tests share one server, so rounds fill up and new ones appear;
 * helpers therefore search lists for open rounds and matching rows instead of using fixed
 * positions. The stored user has to be written before a screen is opened, as the draw test does
 * when it shows one round first to the winner and then to the loser.
 */
package renvoria.lemihou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

import renvoria.lemihou.activity.AccountRechargeActivity;
import renvoria.lemihou.activity.AuctionAreaActivity;
import renvoria.lemihou.activity.ChangeRoomActivity;
import renvoria.lemihou.activity.ChooseWedParkActivity;
import renvoria.lemihou.activity.CommodityDetailsActivity;
import renvoria.lemihou.activity.FindPasswordActivity;
import renvoria.lemihou.activity.GoodsParticularsActivity;
import renvoria.lemihou.activity.LotteryDetailsActivity;
import renvoria.lemihou.activity.LotteryDetailsActivity01;
import renvoria.lemihou.activity.LotteryResultActivity;
import renvoria.lemihou.activity.OrderDetailsActivity;
import renvoria.lemihou.activity.ParticipantRecordActivity;
import renvoria.lemihou.activity.PaySettingsActivity;
import renvoria.lemihou.activity.PaySuccessActivity;
import renvoria.lemihou.activity.PlayNotesActivity;
import renvoria.lemihou.activity.RecentlyAnnouncedActivity;
import renvoria.lemihou.activity.ShareAwardsActivity;
import renvoria.lemihou.activity.ShareOrderActivity;
import renvoria.lemihou.activity.ShowImageActivity;
import renvoria.lemihou.activity.WebviewActivity;
import renvoria.lemihou.activity.WinnersActivity;
import renvoria.lemihou.adapter.RecyleviewAdapterArea;
import renvoria.lemihou.adapter.RecyleviewAdapterAuctionGoods01;
import renvoria.lemihou.adapter.RecyleviewAdapterImgs;
import renvoria.lemihou.bean.AreaGoodsBean;
import renvoria.lemihou.bean.HomeIndexBean;
import renvoria.lemihou.dialogfragment.FailedDialogFragment;
import renvoria.lemihou.dialogfragment.PaymentBottomFragment;
import renvoria.lemihou.dialogfragment.PlayNotesDialog;
import renvoria.lemihou.dialogfragment.WinningDialogFragment;
import renvoria.lemihou.util2.PrefHelper;

/** The lottery jobs: home feed, rooms, winners, share posts, a round, joining and paying, the draw, results, participants, past rounds. */
@RunWith(RobolectricTestRunner.class)
public class LotteryJobsTest {

    /**
     * Six digits, each typed on the payment keypad by typePassword; payer writes it into the
     * server record as _PayPass and buy sends it as PayPass.
     */
    private static final String PAY_PASS = "123456";

    /**
     * Runs before each test, so the shared server is running before the first call or screen.
     */
    @Before
    public void setUp() {
        AppDriver.server();
    }

    // ---- helpers

    /** A signed-in user with 100 乐币 and a pay password, stored as the app stores it. */
    private static JSONObject payer() {
        // Each sign-in registers a new phone number, so two payers in one test are separate
        // accounts with separate balances.
        JSONObject user = AppDriver.signIn();
        // The record comes straight from the server's users map, so the puts below change what the
        // server checks at payment, with no call needed.
        JSONObject account = AppDriver.account(user);
        account.put("RenvoRiaAmount", 100.0);
        account.put("_PayPass", PAY_PASS);
        // The flag is set on both copies: the server's record for payment, and the local user,
        // which must then be stored again because signIn stored it before the flag was set.
        account.put("IsSetPayPass", "1");
        user.put("IsSetPayPass", "1");
        store(user);
        return user;
    }

    /**
     * Writes only the preferences copy; the DataCache copy that signIn also fills is left as it
     * was.
     */
    private static void store(JSONObject user) {
        new PrefHelper().put(RuntimeEnvironment.getApplication(), "user", user.toJSONString());
    }

    /** The ProSetID of the product's round open for buying in the room, as the room's list gives it. */
    private static String openRound(String roomId, String productName) {
        // Any round with a free place will do, even one that others have already bought into.
        return openRound(roomId, productName, false);
    }

    /** A round of the product still selling in the room, or with fresh, one that no one has bought into yet. */
    private static String openRound(String roomId, String productName, boolean fresh) {
        // A page size of 100 keeps the whole room list in one reply, so no paging is needed to
        // find a round.
        JSONArray goods = AppDriver.call("auction/getroomprolist.json", "roomid", roomId, "rtype", "0", "PageSize", "100").getJSONArray("result");
        for (int i = 0; i < goods.size(); i++) {
            JSONObject round = goods.getJSONObject(i);
            // A round matches when it has the product's name and InNum is below TopNum; with fresh
            // it must also have InNum 0. For example, TopNum 4 with InNum 3 matches with one place
            // left, while InNum 4 is full (perhaps waiting for its draw) and is skipped.
            if (round.getString("ProductName").equals(productName) && round.getIntValue("InNum") < round.getIntValue("TopNum")
                    && (!fresh || round.getIntValue("InNum") == 0)) {
                return round.getString("ProSetID");
            }
        }
        // Reached when every round of the product in the room is full, or already bought into when
        // fresh is set.
        throw new AssertionError("no open round of " + productName);
    }

    /** Buys one number of the round as the app's order and payment screens do; the payment's reply. */
    private static JSONObject buy(JSONObject user, String proSetId) {
        // First step: getyueorder creates the order record for one number of the round and returns
        // its ID, which the payment call below needs.
        String recordId = AppDriver.call("usercenter/getyueorder.json", "ProSetID", proSetId, "Token", user.getString("Token"), "PayType", "0")
                .getJSONObject("result").getString("ID");
        // Pays that record from the balance (PayType 0) with the pay password and no coupon; tests
        // compare the reply's code with 1 for success.
        return AppDriver.call("auctionusers/aucpay.json", "RecordID", recordId, "Token", user.getString("Token"), "PayType", "0",
                "PayPass", PAY_PASS, "UserCouponID", "");
    }

    /**
     * Sending the user's Token makes MyNos list that user's numbers; InNum counts the numbers sold
     * to everyone.
     */
    private static JSONObject detail(JSONObject user, String proSetId) {
        return AppDriver.call("auction/getaucprodetail.json", "ProSetID", proSetId, "Token", user.getString("Token")).getJSONObject("result");
    }

    /**
     * Extras are name/value pairs, like the fields of AppDriver.call; setup takes the activity
     * through create, start and resume before returning it.
     */
    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The assert fails if the view has no click listener, because performClick returns false in
     * that case.
     */
    private static void tap(View view) {
        assertTrue(view.performClick());
        AppDriver.pass(Duration.ofMillis(10)); // ButterKnife lets the next click through once the frame has passed
    }

    private static void awaitText(final Activity activity, final String text) {
        try {
            AppDriver.await("\"" + text + "\" on " + activity.getClass().getSimpleName(), new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return AppDriver.visibleText(activity).contains(text);
                }
            });
        } catch (AssertionError e) {
            // A timeout in await arrives as an AssertionError; it is thrown again with the
            // screen's visible text added, so a failure shows what was on screen instead.
            throw new AssertionError(e.getMessage() + ", showing:\n" + AppDriver.visibleText(activity));
        }
    }

    private static AlertDialog awaitDialog(final String message) {
        return AppDriver.await("a dialog saying " + message, new Callable<AlertDialog>() {
            @Override
            public AlertDialog call() {
                // Only the most recent dialog is looked at; unless it is a showing AlertDialog
                // containing the message, null is returned and await keeps polling.
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog instanceof AlertDialog && dialog.isShowing() && AppDriver.visibleText(dialog.getWindow().getDecorView()).contains(message) ? (AlertDialog) dialog : null;
            }
        });
    }

    private static <T extends Fragment> T awaitFragment(final FragmentActivity activity, final Class<T> type) {
        return AppDriver.await(type.getSimpleName(), new Callable<T>() {
            @Override
            public T call() {
                for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                    // A fragment with no view yet is skipped, because callers look up views inside
                    // it right away.
                    if (type.isInstance(fragment) && fragment.getView() != null) {
                        return type.cast(fragment);
                    }
                }
                return null;
            }
        });
    }

    /**
     * Callers pass intents from nextScreen, which skips intents with no component, so getComponent
     * is not null here.
     */
    private static String screenOf(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** A row of an adapter, bound as a list shows it. */
    private static View row(Activity host, RecyclerView.Adapter adapter, int position) {
        // The RecyclerView is only a parent for inflating the row; it is never attached, scrolled
        // or laid out, so the row is checked with visibleText on the row itself, not on the host.
        RecyclerView parent = new RecyclerView(host);
        parent.setLayoutManager(new LinearLayoutManager(host));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Waits until a row of the list, scrolled to in turn, shows the text: other tests' rounds may stand above it. */
    private static void awaitRow(final Activity activity, final RecyclerView list, final String text) {
        AppDriver.await("\"" + text + "\" in a row of " + activity.getClass().getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each position is scrolled to and laid out in turn, and the whole screen's text
                // is checked after each one, because only laid-out rows are in the view tree.
                for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                    listRow(list, i);
                    if (AppDriver.visibleText(activity).contains(text)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Scrolls to the row, lays the list out and returns the row's view.
     */
    private static View listRow(RecyclerView list, int position) {
        // scrollToPosition only records the target; the measure and layout below bring the row
        // into the tree at once.
        list.scrollToPosition(position);
        // A fixed 1080 by 1920 size gives the list room for rows; a position that is still not
        // laid out makes findViewHolderForAdapterPosition return null and the itemView access
        // throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Sent with an empty Token. The number is empty until the round is drawn; a round that could
     * not be drawn reports "-1", as the refund test expects.
     */
    private static String prizeNo(String proSetId) {
        return AppDriver.call("auctionusers/getaucprizeno.json", "ProSetID", proSetId, "Token", "").getJSONObject("result").getString("No");
    }

    /** The winning number once the countdown after the last number sold has passed. */
    private static String awaitDraw(final String proSetId) {
        return AppDriver.await("the draw of " + proSetId, new Callable<String>() {
            @Override
            public String call() {
                // An empty number maps to null, so await keeps polling until the draw has
                // happened.
                return prizeNo(proSetId).isEmpty() ? null : prizeNo(proSetId);
            }
        });
    }

    /** Types the pay password on the payment sheet's keypad. */
    private static PaymentBottomFragment typePassword(FragmentActivity host, String password) {
        PaymentBottomFragment sheet = awaitFragment(host, PaymentBottomFragment.class);
        // The array index is the digit itself: typing '3' gives '3' - '0' = 3 and taps R.id.tv3;
        // any character other than a digit would fall outside the array.
        int[] keys = {R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9};
        for (char digit : password.toCharArray()) {
            // tap passes 10 ms after each key, so each press goes through as a separate click.
            tap(sheet.getView().findViewById(keys[digit - '0']));
        }
        return sheet;
    }

    // ---- home feed, rooms, winners and share posts

    @Test
    public void homeFeedShowsTheServersRoomsActivitiesAndGoods() {
        // A bare FragmentActivity hosts the adapters' rows, and the intents their taps start are
        // read from it.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The reply is parsed again into the app's own bean, so the adapters get the same types
        // the home screen gives them.
        HomeIndexBean index = JSON.parseObject(AppDriver.call("auction/getindex.json").toJSONString(), HomeIndexBean.class);
        assertEquals(1, index.getCode());
        assertFalse(index.getResult().getListRecord().isEmpty());

        // The first room row is expected to open room "1" when its image is tapped.
        View room = row(host, new RecyleviewAdapterArea(host, index.getResult().getListRoom()), 0);
        assertEquals("生活区\n", AppDriver.visibleText(room));
        tap(room.findViewById(R.id.img_area));
        Intent area = AppDriver.nextScreen(host);
        assertEquals(AuctionAreaActivity.class.getName(), screenOf(area));
        assertEquals("1", area.getStringExtra("roomid"));

        // The first activity banner is expected to open a web page under the server's base URL.
        tap(row(host, new RecyleviewAdapterImgs(host, index.getResult().getListHd()), 0).findViewById(R.id.imgGoods));
        Intent activity = AppDriver.nextScreen(host);
        assertEquals(WebviewActivity.class.getName(), screenOf(activity));
        assertEquals(AppDriver.server().url() + "page/activity-new-user", activity.getStringExtra("url"));

        AreaGoodsBean goods = JSON.parseObject(AppDriver.call("auction/getindexuactionlist.json", "PageIndex", "1", "pagesize", "10", "Token", "")
                .toJSONString(), AreaGoodsBean.class);
        AreaGoodsBean.ResultBean first = goods.getResult().get(0);
        View item = row(host, new RecyleviewAdapterAuctionGoods01(host, goods.getResult()), 0);
        // The row's text is the assert message, so a failure shows what the row actually
        // displayed.
        assertTrue(AppDriver.visibleText(item), AppDriver.visibleText(item).contains(first.getProductName() + "\n￥" + first.getTpPrice()));
        tap(item.findViewById(R.id.mRelativeLayout));
        assertEquals(first.getProSetID(), AppDriver.nextScreen(host).getStringExtra("ProSetID"));
    }

    @Test
    public void roomShowsItsRoundsSoonDrawnAndAnnouncedTabsAndThePickerChangesRoom() {
        AuctionAreaActivity room = open(AuctionAreaActivity.class, "title", "生活区", "roomid", "1");
        // The play-notes dialog opens by itself when the room is entered.
        DialogFragment notes = awaitFragment(room, PlayNotesDialog.class);
        assertTrue(AppDriver.visibleText(notes.getView()).contains(RuntimeEnvironment.getApplication().getString(R.string.PlayNotes3)));
        // The back press must leave the dialog showing, so only its OK button can dismiss it.
        notes.getDialog().onBackPressed();
        assertTrue(notes.getDialog().isShowing());
        tap(notes.getView().findViewById(R.id.tv_ok));
        // Room 1's list shows its own product; the product of room 2 must not appear.
        awaitText(room, "纯棉四件套");
        assertFalse(AppDriver.visibleText(room).contains("蓝牙耳机"));
        ViewPager pages = room.findViewById(R.id.viewPagerAuctionArea);
        // Three tabs; the third lists announced rounds, shown by the time label it is expected to
        // contain.
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals("即将开奖", pages.getAdapter().getPageTitle(1));
        pages.setCurrentItem(2);
        awaitText(room, "揭晓时间：");

        tap(room.findViewById(R.id.rightTwo));
        Intent rules = AppDriver.nextScreen(room);
        assertTrue(AppDriver.visibleText(Robolectric.buildActivity(PlayNotesActivity.class, rules).setup().get()).contains("幸运号码"));

        tap(room.findViewById(R.id.fab));
        final DialogFragment picker = awaitFragment(room, renvoria.lemihou.dialogfragment.AreaDialogFragment.class);
        final RecyclerView rooms = picker.getView().findViewById(R.id.mRecyclerView);
        // The picker fills its list after a reply arrives, so the test waits until all three rooms
        // are there before tapping one.
        AppDriver.await("the rooms", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rooms.getAdapter().getItemCount() == 3;
            }
        });
        // The second room in the picker is expected to open the change-room screen with that
        // room's title.
        tap(listRow(rooms, 1).findViewById(R.id.lv_click));
        Intent changed = AppDriver.nextScreen(room);
        assertEquals(ChangeRoomActivity.class.getName(), screenOf(changed));
        assertEquals("数码区", changed.getStringExtra("title"));
        ChangeRoomActivity digital = Robolectric.buildActivity(ChangeRoomActivity.class, changed).setup().get();
        awaitText(digital, "蓝牙耳机");
    }

    @Test
    public void winnersOfTheChosenDateOpenTheirResult() {
        WinnersActivity winners = open(WinnersActivity.class);
        // The date bar starts on the current day, and that day's winners are searched row by row.
        awaitText(winners, "今天");
        awaitRow(winners, (RecyclerView) winners.findViewById(R.id.mRecyclerView2), "移动电源");
        tap(winners.findViewById(R.id.lv_time));
        // The date choices come up as a popup window, and the latest one is read from the
        // application's shadow.
        PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The second date choice is expected to be the previous day, as the label checked below
        // shows.
        tap(listRow((RecyclerView) popup.getContentView().findViewById(R.id.mRecyclerView), 1).findViewById(R.id.mRelativeLayout));
        awaitRow(winners, (RecyclerView) winners.findViewById(R.id.mRecyclerView2), "蓝牙耳机");
        // The list is replaced rather than added to: the first day's product is gone.
        assertFalse(AppDriver.visibleText(winners).contains("移动电源"));
        assertTrue(AppDriver.visibleText(winners).contains("昨天"));

        tap(listRow((RecyclerView) winners.findViewById(R.id.mRecyclerView2), 0).findViewById(R.id.mRelativeLayout));
        Intent result = AppDriver.nextScreen(winners);
        assertEquals(LotteryResultActivity.class.getName(), screenOf(result));
        // The result opened is one of the fixed past rounds, whose ProSetIDs are four digits
        // starting with 50.
        assertTrue(result.getStringExtra("ProSetID").matches("50\\d\\d"));
    }

    @Test
    public void sharePostsShowTheWinnersWordsAndOpenThePicture() {
        ShareOrderActivity shares = open(ShareOrderActivity.class);
        awaitRow(shares, (RecyclerView) shares.findViewById(R.id.mRecyclerView), "水杯收到了，保温效果很好。");
        awaitRow(shares, (RecyclerView) shares.findViewById(R.id.mRecyclerView), "耳机音质不错，降噪也好用。");
        tap(listRow((RecyclerView) shares.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.imgGoods));
        Intent picture = AppDriver.nextScreen(shares);
        assertEquals(ShowImageActivity.class.getName(), screenOf(picture));
        // The tapped thumbnail is expected to open the large version of the picture from the
        // server's img path.
        assertTrue(picture.getStringExtra("imgurl").matches(AppDriver.server().url() + "img/.*-big.png"));
    }

    // ---- a round, joining it and paying

    @Test
    public void roundShowsItsPlacesAndMyNumbersAndLeadsToItsPages() throws Exception {
        JSONObject user = payer();
        String round = openRound("1", "乐享电饭煲");
        // The user buys one number first, so the page can be checked for that number.
        assertEquals(1, buy(user, round).getIntValue("code"));
        String myNo = detail(user, round).getJSONArray("MyNos").getString(0);
        LotteryDetailsActivity page = open(LotteryDetailsActivity.class, "ProSetID", round);
        awaitText(page, "乐享电饭煲");
        String shown = AppDriver.visibleText(page);
        // The shown text is the assert message, so a failure shows the whole page.
        assertTrue(shown, shown.contains("需乐币：￥10.0") && shown.contains(myNo) && shown.contains("期号：1003"));

        tap(page.findViewById(R.id.tv_buy_online));
        Intent goods = AppDriver.nextScreen(page);
        assertEquals(GoodsParticularsActivity.class.getName(), screenOf(goods));
        assertEquals("101", goods.getStringExtra("ProductID"));
        tap(page.findViewById(R.id.tvCommodityDetails));
        Intent details = AppDriver.nextScreen(page);
        assertEquals(CommodityDetailsActivity.class.getName(), screenOf(details));
        WebView description = Robolectric.buildActivity(CommodityDetailsActivity.class, details).setup().get().findViewById(R.id.WebView);
        // await polls until the WebView has been given a URL; null means nothing has loaded yet.
        String address = AppDriver.await("the description page", () -> org.robolectric.Shadows.shadowOf(description).getLastLoadedUrl());
        assertTrue(address, address.startsWith(AppDriver.server().url()));
        // The description is fetched over HTTP from that URL, because its content is not read from
        // the WebView here.
        try (java.util.Scanner served = new java.util.Scanner(new java.net.URL(address).openStream(), "UTF-8")) {
            assertTrue(served.useDelimiter("\\A").next().contains("4升容量，预约煮饭，一键保温。"));
        }
        tap(page.findViewById(R.id.tvRecentlyAnnounced));
        assertEquals(RecentlyAnnouncedActivity.class.getName(), screenOf(AppDriver.nextScreen(page)));
        tap(page.findViewById(R.id.tvParticipantRecord));
        // The participant record is expected to be opened for this same round.
        assertEquals(round, AppDriver.nextScreen(page).getStringExtra("ProSetID"));
        tap(page.findViewById(R.id.tvAwardsNotes));
        assertEquals(WebviewActivity.class.getName(), screenOf(AppDriver.nextScreen(page)));
        tap(page.findViewById(R.id.btnAutomaticSelection));
        assertEquals(OrderDetailsActivity.class.getName(), screenOf(AppDriver.nextScreen(page)));
    }

    @Test
    public void joiningPaysTheBalanceAndHandsOutTheNextNumber() {
        JSONObject user = payer();
        String round = openRound("2", "蓝牙耳机");
        // The count is read before paying so the number handed out can be predicted.
        int sold = detail(user, round).getIntValue("InNum");
        OrderDetailsActivity order = open(OrderDetailsActivity.class, "ProSetID", round);
        awaitText(order, "订单编号：");
        tap(order.findViewById(R.id.btnPay));
        typePassword(order, PAY_PASS);
        Intent success = AppDriver.nextScreen(order);
        assertEquals(PaySuccessActivity.class.getName(), screenOf(success));
        String shown = AppDriver.visibleText(Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get());
        assertTrue(shown, shown.contains("- ￥ 20.00") && shown.contains("蓝牙耳机") && shown.contains("乐币支付"));
        // The round costs 20, so the balance of 100 set by payer drops to 80.
        assertEquals(80.0, AppDriver.account(user).getDoubleValue("RenvoRiaAmount"), 0.001);
        // Numbers are handed out in order as three digits: with 2 sold before, this user gets
        // "003". This holds only if no one else buys into the round in between.
        assertEquals(String.format("%03d", sold + 1), detail(user, round).getJSONArray("MyNos").getString(0));
    }

    @Test
    public void paymentAnswersSendTheUserToRechargeSettingsOrPasswordRecovery() {
        JSONObject user = payer();
        OrderDetailsActivity order = open(OrderDetailsActivity.class, "ProSetID", openRound("2", "智能手环"));
        awaitText(order, "订单编号：");

        AppDriver.account(user).put("RenvoRiaAmount", 5.0); // -10: the balance is short of the price of 15
        tap(order.findViewById(R.id.btnPay));
        typePassword(order, PAY_PASS);
        // The positive button of the short-balance dialog is expected to lead to recharging.
        awaitDialog("余额不足：").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(AccountRechargeActivity.class.getName(), screenOf(AppDriver.nextScreen(order)));

        AppDriver.account(user).put("RenvoRiaAmount", 100.0); // -1: a wrong password
        tap(order.findViewById(R.id.btnPay));
        typePassword(order, "111111");
        // The negative button of the wrong-password dialog is expected to lead to password
        // recovery.
        awaitDialog("您的支付密码错误！").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(FindPasswordActivity.class.getName(), screenOf(AppDriver.nextScreen(order)));

        AppDriver.account(user).remove("_PayPass"); // -8: the server holds no pay password
        tap(order.findViewById(R.id.btnPay));
        typePassword(order, PAY_PASS);
        awaitDialog("您还没有设置支付密码").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(PaySettingsActivity.class.getName(), screenOf(AppDriver.nextScreen(order)));
        // None of the three refused payments took anything from the balance.
        assertEquals(100.0, AppDriver.account(user).getDoubleValue("RenvoRiaAmount"), 0.001);

        AppDriver.account(user).put("_PayPass", PAY_PASS); // a wrong password retried right pays
        tap(order.findViewById(R.id.btnPay));
        typePassword(order, "654321");
        // Here the positive button keeps the payment sheet, so the password can be typed again.
        awaitDialog("您的支付密码错误！").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        typePassword(order, PAY_PASS);
        assertEquals(PaySuccessActivity.class.getName(), screenOf(AppDriver.nextScreen(order)));
        // The price of 15 leaves 100 - 15 = 85.
        assertEquals(85.0, AppDriver.account(user).getDoubleValue("RenvoRiaAmount"), 0.001);
    }

    @Test
    public void aCouponCoveringThePricePaysAndSmallerOnesAreLeftOutOfTheChoice() {
        JSONObject user = payer();
        OrderDetailsActivity order = open(OrderDetailsActivity.class, "ProSetID", openRound("1", "乐享电饭煲"));
        // The order screen preselects a coupon of 10 for a round costing 10.
        awaitText(order, "已为您选择10优惠券");
        tap(order.findViewById(R.id.LvTwo));
        Intent choice = AppDriver.nextScreen(order);
        // The coupon list is given the price, so it can offer only coupons that cover it.
        assertEquals("10", choice.getStringExtra("Price"));
        ChooseWedParkActivity coupons = Robolectric.buildActivity(ChooseWedParkActivity.class, choice).setup().get();
        // One usable coupon is counted, and the 5-coupon's line must not be among those offered.
        awaitText(coupons, "可使用 (1)");
        assertFalse(AppDriver.visibleText(coupons).contains("参与5乐币一份的商品可用"));
        // Picking the coupon closes the list and returns to the order, which then has nothing left
        // to pay from the balance.
        tap(listRow((RecyclerView) coupons.findViewById(R.id.mRecyclerView), 0));
        assertTrue(coupons.isFinishing());
        assertTrue(AppDriver.visibleText(order).contains("(乐币 0.00 )  去支付"));

        tap(order.findViewById(R.id.btnPay));
        typePassword(order, PAY_PASS);
        Intent success = AppDriver.nextScreen(order);
        assertTrue(AppDriver.visibleText(Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get()).contains("优惠券支付"));
        // The coupon paid the whole price, so the balance is still 100.
        assertEquals(100.0, AppDriver.account(user).getDoubleValue("RenvoRiaAmount"), 0.001);
        JSONArray left = AppDriver.call("usercenter/getmycouponlist.json", "state", "0", "Token", user.getString("Token")).getJSONArray("result");
        // The unused 5-coupon is the only one left, so the 10-coupon was used up by the payment.
        assertEquals(1, left.size());
        assertEquals(5, left.getJSONObject(0).getIntValue("Amount"));
    }

    @Test
    public void pointsModePaysTheRoundsPoints() {
        JSONObject user = payer();
        // Points are set directly on the server's record, like the balance in payer.
        AppDriver.account(user).put("_Point", 100);
        OrderDetailsActivity order = open(OrderDetailsActivity.class, "ProSetID", openRound("3", "移动电源"));
        awaitText(order, "我的积分：100");
        // This switches the order to points before paying.
        tap(order.findViewById(R.id.lv_integral));
        tap(order.findViewById(R.id.btnPay));
        typePassword(order, PAY_PASS);
        Intent success = AppDriver.nextScreen(order);
        assertTrue(AppDriver.visibleText(Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get()).contains("积分支付"));
        // The round costs 30 points: 100 - 30 = 70, and the balance is not touched.
        assertEquals(70, AppDriver.account(user).getIntValue("_Point"));
        assertEquals(100.0, AppDriver.account(user).getDoubleValue("RenvoRiaAmount"), 0.001);
    }

    // ---- the draw, its result, participants and past rounds

    @Test
    public void aFullRoundIsDrawnAndShowsTheWinnerHisPrizeAndTheOthersTheirResult() {
        JSONObject other = payer();
        JSONObject user = payer();
        final String round = openRound("1", "纯棉四件套");
        // The other payer buys until three numbers are sold, so the user's purchase below is the
        // fourth.
        while (detail(user, round).getIntValue("InNum") < 3) {
            assertEquals(1, buy(other, round).getIntValue("code"));
        }
        assertEquals(1, buy(user, round).getIntValue("code"));
        // A full round is not drawn right away; the winning number is still empty until the
        // countdown has passed.
        assertEquals("", prizeNo(round));
        // The full round is no longer offered, so the room now lists a different round of the same
        // product.
        assertNotEquals(round, openRound("1", "纯棉四件套"));
        String winNo = awaitDraw(round);
        // Either payer may win, so the test looks up whose numbers contain the winning one and
        // checks both views.
        boolean userWon = detail(user, round).getJSONArray("MyNos").contains(winNo);

        // The stored user decides whose view the page shows, so the winner is stored before the
        // page opens.
        store(userWon ? user : other);
        LotteryDetailsActivity won = open(LotteryDetailsActivity.class, "ProSetID", round);
        WinningDialogFragment prize = awaitFragment(won, WinningDialogFragment.class);
        assertTrue(AppDriver.visibleText(prize.getView()).contains("幸运号码：" + winNo));
        tap(prize.getView().findViewById(R.id.tvReciveWin));
        Intent award = AppDriver.nextScreen(won);
        assertEquals(ShareAwardsActivity.class.getName(), screenOf(award));
        assertEquals(round, award.getStringExtra("ProSetID"));

        // Now the other payer is stored, and the same round is expected to show the sorry dialog
        // instead.
        store(userWon ? other : user);
        LotteryDetailsActivity lost = open(LotteryDetailsActivity.class, "ProSetID", round);
        FailedDialogFragment sorry = awaitFragment(lost, FailedDialogFragment.class);
        tap(sorry.getView().findViewById(R.id.img_x));
        Intent result = AppDriver.nextScreen(lost);
        assertEquals(LotteryResultActivity.class.getName(), screenOf(result));
        awaitText(Robolectric.buildActivity(LotteryResultActivity.class, result).setup().get(), winNo);
    }

    @Test
    public void aRoundOfOneBuyerIsNotDrawnAndRefunded() {
        JSONObject user = payer();
        // A fresh round makes this user its only buyer.
        String round = openRound("1", "保温水杯", true);
        // The user buys every place; four fill this round.
        while (detail(user, round).getIntValue("InNum") < 4) {
            assertEquals(1, buy(user, round).getIntValue("code"));
        }
        // With one buyer the round reports "-1" instead of a number, and the balance is back to
        // 100 after the refund.
        assertEquals("-1", awaitDraw(round));
        assertEquals(100.0, AppDriver.account(user).getDoubleValue("RenvoRiaAmount"), 0.001);
        LotteryDetailsActivity page = open(LotteryDetailsActivity.class, "ProSetID", round);
        tap(awaitDialog("人数不足，未能开奖!").getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the dialog closes the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void resultShowsTheWinnerTheCalculationAndJoinsTheNextRound() {
        // A stored user is needed for the screen, though the result shown is the fixed past round
        // 5001.
        AppDriver.signIn();
        LotteryResultActivity result = open(LotteryResultActivity.class, "ProSetID", "5001");
        // The winner is read from the server with an empty Token, so the test compares against the
        // server's own data.
        JSONObject winner = AppDriver.call("auction/getaucprodetail.json", "ProSetID", "5001", "Token", "").getJSONObject("result").getJSONObject("WinUser");
        awaitText(result, winner.getString("NickName"));
        assertTrue(AppDriver.visibleText(result).contains(winner.getString("WinNo")));
        tap(result.findViewById(R.id.tv_detail));
        // The calculation page's URL carries the round's ID.
        assertEquals(AppDriver.server().url() + "page/calculation/5001", AppDriver.nextScreen(result).getStringExtra("url"));
        tap(result.findViewById(R.id.btnAutomaticSelection));
        Intent next = AppDriver.nextScreen(result);
        assertEquals(ChangeRoomActivity.class.getName(), screenOf(next));
        // The button is expected to lead to the next round in room 1, the room of round 5001.
        assertEquals("生活区", next.getStringExtra("title"));
        assertEquals("1", next.getStringExtra("roomid"));
    }

    @Test
    public void participantsAndPastRoundsListWhoTookPartAndWhoWon() {
        ParticipantRecordActivity participants = open(ParticipantRecordActivity.class, "ProSetID", "5001");
        // The participant ending in 0005 holds number 005, and the list is expected to put the
        // newest participant first.
        awaitText(participants, "139****0005"); // the newest first
        // A participant's row reads number, masked phone, then place, one line each.
        assertTrue(AppDriver.visibleText(participants).contains("005\n139****0005\n湖北省  武汉市"));
        // Product 101 has past rounds 1001 and 1002, each showing a winning-number line.
        RecentlyAnnouncedActivity past = open(RecentlyAnnouncedActivity.class, "ProductID", "101");
        awaitText(past, "期号：1002");
        assertTrue(AppDriver.visibleText(past).contains("期号：1001"));
        assertTrue(AppDriver.visibleText(past).contains("幸运号码："));
    }

    @Test
    public void pastRoundsResumedOfflineEndTheirRefresh() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecentlyAnnouncedActivity.class).putExtra("ProductID", "101");
        ActivityController<RecentlyAnnouncedActivity> controller = Robolectric.buildActivity(RecentlyAnnouncedActivity.class, intent).setup();
        awaitText(controller.get(), "期号：1002");
        // Clearing the active network makes the device offline for the refresh that follows.
        org.robolectric.Shadows.shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Pausing and resuming makes the screen refresh while offline.
        controller.pause().resume();
        AppDriver.pass(Duration.ofSeconds(1));
        // After a second of looper time the refresh label must be gone, and the rows loaded before
        // must still be shown.
        assertFalse(AppDriver.visibleText(controller.get()).contains("正在刷新..."));
        assertTrue(AppDriver.visibleText(controller.get()).contains("期号：1002"));
    }

    // ---- the older round page

    @Test
    public void olderRoundPageCountsDownAndRollsTheWinningDigits() {
        JSONObject other = payer();
        JSONObject user = payer();
        // The older round page is tested on a round of room 3.
        String round = openRound("3", "移动电源");
        // As in the draw test, the other payer buys until three are sold, and the user's purchase
        // fills the round.
        while (detail(user, round).getIntValue("InNum") < 3) {
            assertEquals(1, buy(other, round).getIntValue("code"));
        }
        assertEquals(1, buy(user, round).getIntValue("code"));
        String myNo = detail(user, round).getJSONArray("MyNos").getString(0);
        LotteryDetailsActivity01 page = open(LotteryDetailsActivity01.class, "ProSetID", round);
        // Only the start of the countdown is matched, because the seconds it shows change as the
        // looper runs.
        awaitText(page, "揭晓倒计时：00:00:0");
        assertTrue(AppDriver.visibleText(page).contains("您的随机选号：" + myNo));
        final String winNo = awaitDraw(round);
        // Only the winner sees the winning dialog; anyone else sees the failed one.
        Class<? extends Fragment> dialog = winNo.equals(myNo) ? WinningDialogFragment.class : FailedDialogFragment.class;
        awaitFragment(page, dialog);
        // The rolling digit views end on the winning number's digits: for "007", the first view
        // shows "0" and the third shows "7".
        assertEquals(winNo.substring(0, 1) + "\n", AppDriver.visibleText(page.findViewById(R.id.mMultiScrollNumber1)));
        assertEquals(winNo.substring(2, 3) + "\n", AppDriver.visibleText(page.findViewById(R.id.mMultiScrollNumber3)));
        // A newly signed-in user who bought nothing is stored, and the page is expected to show
        // the round as full.
        AppDriver.signIn();
        awaitText(open(LotteryDetailsActivity01.class, "ProSetID", round), "人数已满");
    }

    @Test
    public void olderRoundPageShowsTheResultOnceTheUserComesBackDuringTheRoll() {
        JSONObject other = payer();
        JSONObject user = payer();
        String round = openRound("3", "移动电源");
        while (detail(user, round).getIntValue("InNum") < 3) {
            assertEquals(1, buy(other, round).getIntValue("code"));
        }
        // The page is opened while one place is still free, so it is already on screen when the
        // round fills.
        ActivityController<LotteryDetailsActivity01> page = Robolectric.buildActivity(LotteryDetailsActivity01.class,
                new Intent(RuntimeEnvironment.getApplication(), LotteryDetailsActivity01.class).putExtra("ProSetID", round)).setup();
        awaitText(page.get(), "揭晓倒计时：");
        // The user's purchase fills the round and starts the countdown.
        assertEquals(1, buy(user, round).getIntValue("code"));
        String myNo = detail(user, round).getJSONArray("MyNos").getString(0);
        // Pausing and resuming makes the page read the round again and see that it is now full.
        page.pause().resume();
        final View units = page.get().findViewById(R.id.mMultiScrollNumber3);
        // Once the units digit is no longer "0", the roll has started.
        AppDriver.await("the roll", () -> !"0\n".equals(AppDriver.visibleText(units)));
        // The user leaves the page in the middle of the roll.
        page.pause().stop();
        // Four seconds of the looper's time pass while the page is stopped.
        AppDriver.pass(Duration.ofSeconds(4));
        // The user comes back to the page.
        page.restart().start().resume();
        // The result dialog is still expected after returning during the roll.
        Class<? extends Fragment> dialog = awaitDraw(round).equals(myNo) ? WinningDialogFragment.class : FailedDialogFragment.class;
        awaitFragment(page.get(), dialog);
    }
}
