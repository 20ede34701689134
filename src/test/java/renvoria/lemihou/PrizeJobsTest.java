/*
 * Robolectric tests of the prize and record screens, run against the test server behind AppDriver.
 * Each test signs in a new user and sets up rounds through PrizeArrange or direct server calls. It
 * opens a screen with an Intent, waits with await until the server's reply is on screen, then taps
 * and checks the Intent that screen started, read through nextScreen. The helpers open screens
 * directly or from the previous screen's Intent, register WeChat share targets, and find list rows
 * by their text. WeChat is registered inside a test and reset after each one, so a test that never
 * calls installWeChat runs as if WeChat were not installed.
 */
package renvoria.lemihou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static renvoria.lemihou.AppDriver.account;
import static renvoria.lemihou.AppDriver.await;
import static renvoria.lemihou.AppDriver.call;
import static renvoria.lemihou.AppDriver.nextScreen;
import static renvoria.lemihou.AppDriver.openedScreen;
import static renvoria.lemihou.AppDriver.signIn;
import static renvoria.lemihou.AppDriver.visibleText;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import renvoria.lemihou.activity.ChangeIDActivity;
import renvoria.lemihou.activity.ExpressDetailsActivity;
import renvoria.lemihou.activity.LotteryDetailsActivity;
import renvoria.lemihou.activity.LotteryResultActivity;
import renvoria.lemihou.activity.MyOrderShareActivity;
import renvoria.lemihou.activity.MyParticipantRecordActivity;
import renvoria.lemihou.activity.PublicationEvaluationActivity;
import renvoria.lemihou.activity.ReceivePrizesActivity;
import renvoria.lemihou.activity.ShareAwardsActivity;
import renvoria.lemihou.activity.ShareDetailsActivity;
import renvoria.lemihou.activity.WebviewActivity;
import renvoria.lemihou.activity.WedParkActivity;
import renvoria.lemihou.activity.WinningRecordActivity;
import renvoria.lemihou.util2.DataCache;
import renvoria.lemihou.util2.PrefHelper;
import renvoria.lemihou.widgt.TopBarView;
import stubserver.PrizeArrange;

/** Prizes and records (C7–C12): share a round, claim a prize, my participation, my wins, my share posts, my coupons. */
@RunWith(RobolectricTestRunner.class)
public class PrizeJobsTest {

    /**
     * Runs after every test, so share targets that installWeChat registered do not carry over into
     * the next test, which would then no longer see the install-WeChat-first toast.
     */
    @After
    public void phoneWithoutWeChat() {
        UMShareAPI.resetForTest();
    }

    /** A new user who won a round the lottery drew, with an ID card entered when asked; the round's ProSetID. */
    private static String winner(JSONObject user, boolean idCard) throws Exception {
        // With idCard set, the same ID number is written to the server-side account
        // (account(user)) and to the local user JSON. That JSON is then stored in PrefHelper and
        // in DataCache for 60*60*24*7 = 604800 seconds, so every copy the app reads carries the ID
        // card.
        if (idCard) {
            account(user).put("IDCard", "430521199001011234");
            user.put("IDCard", "430521199001011234");
            new PrefHelper().put(RuntimeEnvironment.getApplication(), "user", user.toJSONString());
            DataCache.getInstance(RuntimeEnvironment.getApplication()).put("user", user.toJSONString(), 60 * 60 * 24 * 7);
        }
        // Passing true asks PrizeArrange for a drawn round that this user won; its ProSetID is
        // returned.
        return PrizeArrange.round(user, true);
    }

    /**
     * Extras are key/value pairs in order, so open(X, "ProSetID", "5003") puts one extra; an odd
     * count throws on the last key. setup() takes the activity through create, start, resume and
     * visible.
     */
    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends Activity> T openNext(Activity from, Class<T> screen) {
        Intent intent = nextScreen(from);
        // Checks the class the previous screen started before building it, so wrong navigation
        // fails here and not inside the new activity.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Registers both WeChat and WeChat Moments; sharesComplete false makes a share end as
     * cancelled (the tests then expect the cancel toast), true lets it finish.
     */
    private static void installWeChat(boolean sharesComplete) {
        UMShareAPI.installForTest(SHARE_MEDIA.WEIXIN, null, sharesComplete);
        UMShareAPI.installForTest(SHARE_MEDIA.WEIXIN_CIRCLE, null, sharesComplete);
    }

    /** The rows a list shows once the server's page is in. */
    private static RecyclerView rows(Activity activity, int id, int count) {
        RecyclerView list = activity.findViewById(id);
        // Polls until at least count rows are attached; rows already present count toward the
        // total.
        await(count + " rows", () -> list.getChildCount() >= count);
        return list;
    }

    private static View rowWith(RecyclerView list, String text) {
        // Searches only the children currently attached to the RecyclerView and returns the first
        // row whose subtree shows the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void shareRoundNeedsWeChatThenOffersTheServersCard() {
        // Without WeChat the share tap only shows the install toast. With WeChat registered but
        // cancelling, the share panel runs and ends in the cancel toast.
        JSONObject user = signIn();
        LotteryDetailsActivity details = open(LotteryDetailsActivity.class, "ProSetID", "5003");

        details.findViewById(R.id.tvShare).performClick();
        await("the share answer", () -> "请先安装微信再分享！".equals(ShadowToast.getTextOfLatestToast()));

        installWeChat(false);
        details.findViewById(R.id.tvShare).performClick();
        await("the share panel", () -> "您取消了分享！".equals(ShadowToast.getTextOfLatestToast()));
        // The share itself is simulated, so the card is fetched straight from the server to check
        // that its Url ends with the user's _YQCode.
        JSONObject card = call("usercenter/aucshare.json", "ProSetID", "5003", "Token", user.getString("Token")).getJSONObject("result");
        assertTrue(card.getString("Url"), card.getString("Url").endsWith("YQCode=" + account(user).getString("_YQCode")));
    }

    @Test
    public void claimPrizeByPostAndShareToMoments() throws Exception {
        JSONObject user = signIn();
        // The full claim path: the prize page, then a post written on
        // PublicationEvaluationActivity and sent with the top bar's second right button. Next come
        // that post's ShareDetailsActivity and a completed WeChat share, which opens
        // ReceivePrizesActivity.
        String round = winner(user, true);
        ShareAwardsActivity awards = open(ShareAwardsActivity.class, "ProSetID", round);
        await("the prize", () -> visibleText(awards).contains("参与人数 4人"));

        awards.findViewById(R.id.btn_ok).performClick();
        PublicationEvaluationActivity post = openNext(awards, PublicationEvaluationActivity.class);
        ((EditText) post.findViewById(R.id.edt_content)).setText("运气真好，谢谢！");
        ((TopBarView) post.findViewById(R.id.mTopBarView)).getRightTwo().performClick();

        ShareDetailsActivity details = openNext(post, ShareDetailsActivity.class);
        await("the post's details", () -> visibleText(details).contains("期号:" + round));
        installWeChat(true);
        details.findViewById(R.id.tv_ok).performClick();

        ReceivePrizesActivity prize = openNext(details, ReceivePrizesActivity.class);
        await("the claimed prize", () -> visibleText(prize).contains("我们将尽快为您发货"));
        // Once the prize is claimed, the page shows the shipping message and no longer shows its
        // action button.
        assertFalse(prize.findViewById(R.id.btn_ok).isShown());
    }

    @Test
    public void claimWithoutIdCardAsksForIt() throws Exception {
        JSONObject user = signIn();
        ShareAwardsActivity awards = open(ShareAwardsActivity.class, "ProSetID", winner(user, false));
        await("the prize", () -> visibleText(awards).contains(user.getString("NickName")));

        // The user has no ID card, so the claim tap raises a dialog whose positive button must
        // open ChangeIDActivity.
        awards.findViewById(R.id.btn_ok).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(ChangeIDActivity.class.getName(), nextScreen(awards).getComponent().getClassName());
    }

    @Test
    public void unfinishedShareClaimsNothing() throws Exception {
        JSONObject user = signIn();
        String round = winner(user, true);
        // The win record's ID comes from the server so that the post can be published directly,
        // skipping the prize and post screens.
        String record = call("auctionusers/getwininfo.json", "ProSetID", round, "Token", user.getString("Token"), "from", "0")
                .getJSONObject("result").getString("ProWinRecordID");
        call("usercenter/pubsdshare.json", "ProWinRecordID", record, "Content", "好", "Token", user.getString("Token"));
        ShareDetailsActivity details = open(ShareDetailsActivity.class, "WinRecordID", record);
        await("the post's details", () -> visibleText(details).contains("期号:" + round));

        installWeChat(false);
        details.findViewById(R.id.tv_ok).performClick();
        await("the cancelled share", () -> "您取消了分享！".equals(ShadowToast.getTextOfLatestToast()));
        // A cancelled share must start no screen, so the prize stays unclaimed.
        assertNull(openedScreen(details));

        ReceivePrizesActivity prize = open(ReceivePrizesActivity.class, "ProSetID", round);
        // The unclaimed prize page offers sharing again, and its button passes the same win record
        // ID back to the share screen.
        await("the unclaimed prize", () -> visibleText(prize).contains("去分享"));
        prize.findViewById(R.id.btn_ok).performClick();
        assertEquals(record, nextScreen(prize).getStringExtra("WinRecordID"));
    }

    @Test
    public void postTappedBeforeItsDetailsArriveOpensNothingThenItsRound() throws Exception {
        JSONObject user = signIn();
        String round = winner(user, true);
        String record = call("auctionusers/getwininfo.json", "ProSetID", round, "Token", user.getString("Token"), "from", "0")
                .getJSONObject("result").getString("ProWinRecordID");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareDetailsActivity.class).putExtra("WinRecordID", record);
        // Not yet shown, so the details are still on their way.
        ActivityController<ShareDetailsActivity> controller = Robolectric.buildActivity(ShareDetailsActivity.class, intent).create().start().resume();
        ShareDetailsActivity details = controller.get();
        // Closes the latest dialog with back, then taps the round area; with no details loaded,
        // nothing may open.
        ShadowDialog.getLatestDialog().onBackPressed();
        details.findViewById(R.id.mRelativeLayout).performClick();
        assertNull(openedScreen(details));

        // Once the screen is made visible the details arrive, and the same tap opens the round by
        // its ProSetID.
        controller.visible();
        await("the post's details", () -> visibleText(details).contains("期号:" + round));
        details.findViewById(R.id.mRelativeLayout).performClick();
        assertEquals(round, nextScreen(details).getStringExtra("ProSetID"));
    }

    @Test
    public void participationOpensDrawnRoundsResultAndOpenRoundsDetails() throws Exception {
        JSONObject user = signIn();
        // One drawn round won by the user and one open round, so the list holds two rows with
        // different targets.
        String drawn = winner(user, false);
        String open = PrizeArrange.round(user, false);
        MyParticipantRecordActivity records = open(MyParticipantRecordActivity.class);
        RecyclerView list = rows(records, R.id.mRecyclerView, 2);
        assertTrue(visibleText(records), visibleText(records).contains("您的号码：001,002,003"));

        // A drawn round opens its result; the open round opens its details. Both Intents are kept,
        // so the extras can be checked in any order.
        rowWith(list, "期号：" + drawn).performClick();
        Intent result = nextScreen(records);
        assertEquals(LotteryResultActivity.class.getName(), result.getComponent().getClassName());
        rowWith(list, "期号：" + open).performClick();
        Intent details = nextScreen(records);
        assertEquals(LotteryDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(open, details.getStringExtra("ProSetID"));
        assertEquals(drawn, result.getStringExtra("ProSetID"));
    }

    @Test
    public void winsOpenTheResultOrTheShippedPrizesWaybill() throws Exception {
        JSONObject user = signIn();
        String waiting = winner(user, false);
        String shipped = winner(user, false);
        // Only the second win is shipped, with waybill YT0001, so the list shows one waiting and
        // one shipped row.
        PrizeArrange.ship(shipped, "YT0001");
        WinningRecordActivity wins = open(WinningRecordActivity.class);
        RecyclerView list = rows(wins, R.id.mRecyclerView, 2);
        assertTrue(visibleText(wins), visibleText(wins).contains("已发货") && visibleText(wins).contains("待领奖") && visibleText(wins).contains("查看物流"));

        rowWith(list, "期号：" + waiting).performClick();
        assertEquals(waiting, nextScreen(wins).getStringExtra("ProSetID"));
        // On a shipped row the tv_lucky_no view, not the row itself, opens the waybill screen with
        // WulNo set.
        rowWith(list, "期号：" + shipped).findViewById(R.id.tv_lucky_no).performClick();
        Intent waybill = nextScreen(wins);
        assertEquals(ExpressDetailsActivity.class.getName(), waybill.getComponent().getClassName());
        assertEquals("YT0001", waybill.getStringExtra("WulNo"));
        // Building the waybill screen from that Intent checks that the server's shipment for
        // YT0001 renders.
        Activity express = Robolectric.buildActivity(ExpressDetailsActivity.class, waybill).setup().get();
        await("the prize's shipment", () -> visibleText(express).contains("运单编号：YT0001"));
    }

    @Test
    public void sharePostsAskForTheIdCardThenOpenThePost() throws Exception {
        JSONObject user = signIn();
        winner(user, false);
        MyOrderShareActivity posts = open(MyOrderShareActivity.class);
        // await returns the RecyclerView once at least one row shows; shownPage is asked again on
        // every poll because the visible page can change while loading.
        RecyclerView list = await("the posts to share", () -> {
            RecyclerView shown = (RecyclerView) shownPage(posts).findViewById(R.id.recyclerview);
            return shown.getChildCount() >= 1 ? shown : null;
        });
        View page = shownPage(posts);
        // The page's frame_layout must span the page's full height.
        assertEquals(page.getHeight(), page.findViewById(R.id.frame_layout).getHeight());
        // With no ID card, tapping evaluate asks for one first.
        list.getChildAt(0).findViewById(R.id.tv_evaluate).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(ChangeIDActivity.class.getName(), nextScreen(posts).getComponent().getClassName());

        // A second win, now with an ID card. The first row's evaluate then opens
        // PublicationEvaluationActivity for this newer round's win record, the one getwininfo
        // returns with from "1".
        String round = winner(user, true);
        MyOrderShareActivity again = open(MyOrderShareActivity.class);
        RecyclerView both = await("the posts to share", () -> {
            RecyclerView shown = (RecyclerView) shownPage(again).findViewById(R.id.recyclerview);
            return shown.getChildCount() >= 2 ? shown : null;
        });
        both.getChildAt(0).findViewById(R.id.tv_evaluate).performClick();
        Intent publication = nextScreen(again);
        assertEquals(PublicationEvaluationActivity.class.getName(), publication.getComponent().getClassName());
        assertEquals(call("auctionusers/getwininfo.json", "ProSetID", round, "Token", user.getString("Token"), "from", "1")
                .getJSONObject("result").getString("ProWinRecordID"), publication.getStringExtra("ProWinRecordID"));
    }

    /** The page the pager shows: its children come in the order their fragments were added, not by position. */
    private static View shownPage(Activity activity) {
        android.view.ViewGroup pager = activity.findViewById(R.id.viewPagerAuctionArea);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The child whose left edge equals the pager's scroll offset is the page on screen; if
            // none matches, child 0 is returned.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        return pager.getChildAt(0);
    }

    @Test
    public void couponsOfANewUserAndTheRules() {
        signIn();
        WedParkActivity coupons = open(WedParkActivity.class);
        // A new user starts with two usable coupons labelled 新人优惠券.
        await("the usable coupons", () -> visibleText(coupons).contains("可使用 (2)"));
        assertTrue(visibleText(coupons), visibleText(coupons).contains("新人优惠券"));

        ((TopBarView) coupons.findViewById(R.id.mTopBarView)).getRightTwo().performClick();
        Intent rules = nextScreen(coupons);
        assertEquals(WebviewActivity.class.getName(), rules.getComponent().getClassName());
        // The rules link opens WebviewActivity with the exact URL the server returns for getarturl
        // with fromType 4.
        assertEquals(call("user/getarturl.json", "fromType", "4").getString("result"), rules.getStringExtra("url"));
    }

    @Test
    public void couponsSpentOnARoundLeaveTheUsableListEmpty() throws Exception {
        JSONObject user = signIn();
        String round = PrizeArrange.round(user, false);
        // Sets the account's _PayPass so that the aucpay calls below can pay with it.
        account(user).put("_PayPass", "123456");
        // Two orders on the open round, each paid with the first coupon it offers. This uses up
        // both new-user coupons, so the usable count drops from 2 to 0 while the coupon name still
        // shows on the screen.
        for (int i = 0; i < 2; i++) {
            JSONObject order = call("usercenter/getyueorder.json", "ProSetID", round, "Token", user.getString("Token"), "PayType", "0").getJSONObject("result");
            call("auctionusers/aucpay.json", "RecordID", order.getString("ID"), "Token", user.getString("Token"), "PayType", "1", "PayPass", "123456",
                    "UserCouponID", order.getJSONArray("Coupon").getJSONObject(0).getString("UserCouponID"));
        }
        WedParkActivity coupons = open(WedParkActivity.class);
        await("the empty usable list", () -> visibleText(coupons).contains("可使用 (0)"));
        assertTrue(visibleText(coupons), visibleText(coupons).contains("新人优惠券"));
    }
}
