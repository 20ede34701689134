/*
 * Robolectric tests that drive the app's wallet screens against a stub server and check what they
 * show and what they change on it. Each test signs in and arranges server state, either by writing
 * fields straight into the user's server-side account or by calling the server's JSON endpoints
 * through AppDriver. It then builds the screens one at a time, often from the Intent the previous
 * screen started, and waits for asynchronous answers before asserting. Private helpers at the end
 * tap views, type pay passwords, read dialogs and create bound cards, fans and refunded rounds.
 * Static test hooks on the payment and share stubs are reset after every test.
 */
package renvoria.lemihou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import renvoria.lemihou.activity.AccountRechargeActivity;
import renvoria.lemihou.activity.AddBankIdOneActivity;
import renvoria.lemihou.activity.AddBankIdTwoActivity;
import renvoria.lemihou.activity.BankIdActivity;
import renvoria.lemihou.activity.ChooseBankActivity;
import renvoria.lemihou.activity.DetailedActivity;
import renvoria.lemihou.activity.FansMoneyDetailedActivity;
import renvoria.lemihou.activity.FinDetailedActivity;
import renvoria.lemihou.activity.FinShareActivity;
import renvoria.lemihou.activity.FindPasswordActivity;
import renvoria.lemihou.activity.IntegralActivity;
import renvoria.lemihou.activity.MyFansActivity;
import renvoria.lemihou.activity.MyFinActivity;
import renvoria.lemihou.activity.MyWalletActivity;
import renvoria.lemihou.activity.UnbandIdActivity;
import renvoria.lemihou.activity.WithdrawalsActivity;
import renvoria.lemihou.util2.PrefHelper;
import renvoria.lemihou.widgt.TopBarView;
import renvoria.lemihou.wxapi.WXPayEntryActivity;

import stubserver.Api;

/** The wallet: balances, top up, history, distribution income and fans, bank card, withdrawal, promotion code, points. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * The signed-in user as AppDriver.signIn returns it; its Token authorises the endpoint calls
     * made by the helpers.
     */
    private JSONObject user;
    /**
     * The server-side account record of the user. Writing fields such as RenvoRiaAmount, _PayPass
     * or InComeAmount here sets what the server reports, and later reads show what the screens
     * changed.
     */
    private JSONObject account;

    @Before
    public void setUp() {
        user = AppDriver.signIn();
        account = AppDriver.account(user);
    }

    @After
    public void tearDown() {
        // These hooks are static, so a value set by one test would carry into the next one without
        // this reset.
        PayTask.setPaysForTest(false);
        IWXAPI.setPayAnswerForTest(null);
        UMShareAPI.resetForTest();
    }

    @Test
    public void walletShowsTheServersBalancesAndStoresTheUser() {
        // The server's three balances. The screen shows each one with two decimals, so 25.5
        // becomes "25.50", 3 becomes "3.00" and 1.2 becomes "1.20".
        account.put("RenvoRiaAmount", 25.5);
        account.put("TuBiAmount", 3);
        account.put("ZhAmount", 1.2);
        final MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        AppDriver.await("balances", () -> AppDriver.visibleText(wallet).contains("25.50"));
        // The trailing newline requires the value to end a text line of the visible text rather
        // than appear inside a longer string.
        assertTrue(AppDriver.visibleText(wallet).contains("3.00\n"));
        assertTrue(AppDriver.visibleText(wallet).contains("1.20\n"));
        // The wallet also saves the fetched user into preferences; storedUser reads that copy
        // back.
        assertEquals(25.5, storedUser().getDoubleValue("RenvoRiaAmount"), 0.001);

        ((TopBarView) wallet.findViewById(R.id.mTopBarView)).getRightTwo().performClick();
        // The top bar's second right button opens the instructions page that the server names for
        // fromType "0".
        assertEquals(article("0"), AppDriver.nextScreen(wallet).getStringExtra("url"));
    }

    @Test
    public void alipayTopUpLeftUnpaidKeepsTheBalance() {
        // With the Alipay stub left at its default, the payment is answered as cancelled and the
        // app toasts the cancellation memo.
        AccountRechargeActivity recharge = Robolectric.buildActivity(AccountRechargeActivity.class).setup().get();
        ((EditText) recharge.findViewById(R.id.edt_recharge)).setText("50");
        tap(recharge, R.id.btn_recharge);
        AppDriver.await("Alipay's answer", () -> "用户取消".equals(ShadowToast.getTextOfLatestToast()));
        // The cancelled payment leaves the account's balance at its starting 0.
        assertEquals(0, account.getDoubleValue("RenvoRiaAmount"), 0.001);

        // From here on the stub answers "9000", which the app reports as a successful top-up.
        PayTask.setPaysForTest(true);
        tap(recharge, R.id.btn_recharge);
        AppDriver.await("Alipay's answer", () -> "充值成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void weixinTopUpNeedsWeixinAndShowsItsPaidAnswer() {
        AccountRechargeActivity recharge = Robolectric.buildActivity(AccountRechargeActivity.class).setup().get();
        // Switches the payment method to WeChat before entering the amount.
        tap(recharge, R.id.lvPayWeixin);
        ((EditText) recharge.findViewById(R.id.edt_recharge)).setText("20");
        tap(recharge, R.id.btn_recharge);
        // With no payment answer set on the WeChat stub, the app asks for WeChat to be installed
        // and starts no screen.
        AppDriver.await("the WeChat check", () -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AppDriver.openedScreen(recharge));

        // Gives the WeChat stub a payment answer of 0. The app then starts WXPayEntryActivity, and
        // the test builds it from that same Intent so the answer reaches it.
        IWXAPI.setPayAnswerForTest(0);
        tap(recharge, R.id.btn_recharge);
        Intent wechatAnswer = AppDriver.nextScreen(recharge);
        assertEquals(WXPayEntryActivity.class.getName(), wechatAnswer.getComponent().getClassName());
        Robolectric.buildActivity(WXPayEntryActivity.class, wechatAnswer).setup();
        // Lets the entry screen's answer be handled before its dialog is read.
        AppDriver.pass(java.time.Duration.ofMillis(100));
        assertEquals("亲爱的用户，恭喜您充值成功！", dialogMessage());
    }

    @Test
    public void historyTabsShowSpendingReturnsAndTopUps() {
        // A top-up record of +30 that only the third tab should list.
        record(account, "RenvoRiaAmount", "充值", 30, "支付宝充值");
        JSONObject round = roundBoughtOutAlone();
        // The spending and refund rows name the round as the product name followed by its serial
        // number, so this is the text both tabs must contain.
        String paid = round.getString("ProductName") + " 第" + round.getString("SerialNo") + "期";
        DetailedActivity detailed = Robolectric.buildActivity(DetailedActivity.class).setup().get();
        List<Fragment> tabs = detailed.getSupportFragmentManager().getFragments();
        // Tab 0 lists spending, tab 1 lists refunds with the not-drawn notice and tab 2 lists
        // top-ups. All three load asynchronously, so the wait covers them together.
        AppDriver.await("the three tabs", () -> AppDriver.visibleText(tabs.get(0).getView()).contains(paid + "\n")
                && AppDriver.visibleText(tabs.get(1).getView()).contains(paid + "人数不足，未能开奖") && AppDriver.visibleText(tabs.get(2).getView()).contains("支付宝充值"));
        // Spending shows the round's price with a minus sign and two decimals; the refund on tab 1
        // shows the same amount with a plus sign.
        assertTrue(AppDriver.visibleText(tabs.get(0).getView()).contains(String.format("-%.2f", round.getDoubleValue("TpPrice"))));
        assertFalse(AppDriver.visibleText(tabs.get(0).getView()).contains("充值"));
        assertTrue(AppDriver.visibleText(tabs.get(1).getView()).contains("期号：" + round.getString("SerialNo") + "\n" + String.format("+%.2f", round.getDoubleValue("TpPrice"))));
        assertTrue(AppDriver.visibleText(tabs.get(2).getView()).contains("+30.00"));
        View page = tabs.get(0).getView();
        // The pull-to-refresh frame must fill the whole tab page.
        assertEquals(page.getHeight(), page.findViewById(R.id.mPtrClassicFrameLayout).getHeight());
    }

    @Test
    public void historyPagedToItsEndShowsEachRecordOnceWhenTheScreenComesBack() {
        // Twenty-five refund records, which is more than the first page the list loads.
        for (int i = 1; i <= 25; i++) {
            record(account, "RenvoRiaAmount", "返还", 1, "返还" + i);
        }
        ActivityController<DetailedActivity> screen = Robolectric.buildActivity(DetailedActivity.class).setup();
        RecyclerView returns = screen.get().getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.mRecyclerView);
        // Scrolling to the bottom loads the second page. The count of 26 is the 25 records plus
        // one extra item after them, taken here as the footer.
        AppDriver.await("both pages and the footer", () -> {
            returns.scrollBy(0, 100000);
            return returns.getAdapter().getItemCount() == 26;
        });
        // Taking the screen down to stopped and back again must reload the list rather than append
        // to it. The first page alone gives 21 items, which is 20 records plus that one extra
        // item.
        screen.pause().stop().restart().start().resume();
        AppDriver.await("the first page alone again", () -> returns.getAdapter().getItemCount() == 21);
    }

    @Test
    public void fansSpendingBringsIncomeShownByFanAndInTheDetails() {
        JSONObject fan = registerFan();
        // A fan spending of 50. The income shown below is 5.00, which matches the screen's stated
        // rate of 0.1 per unit spent (50 × 0.1 = 5).
        record(fan, "RenvoRiaAmount", "消费", -50, "参与 iPhone 第3期");
        MyFinActivity fin = Robolectric.buildActivity(MyFinActivity.class).setup().get();
        AppDriver.await("the income", () -> "5.00".equals(((TextView) fin.findViewById(2131296863)).getText().toString()));
        assertTrue(AppDriver.visibleText(fin).contains("粉丝每消费1乐币，您可获得0.1乐币收益"));
        ((TopBarView) fin.findViewById(R.id.mTopBarView)).getRightTwo().performClick();
        // The distribution screen's instructions page is the one named for fromType "1".
        assertEquals(article("1"), AppDriver.nextScreen(fin).getStringExtra("url"));

        tap(fin, R.id.tvMyFin);
        MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class, AppDriver.nextScreen(fin)).setup().get();
        // The fan's row shows the nickname followed by the first ten characters of the server's
        // current timestamp, which is its date part.
        AppDriver.await("the fan", () -> AppDriver.visibleText(fans).contains(fan.getString("NickName") + "\n" + Api.now().substring(0, 10))
                && AppDriver.visibleText(fans).contains("累计贡献收益5.00"));
        ((RecyclerView) fans.findViewById(2131296574)).getChildAt(0).performClick();
        Intent fanIntent = AppDriver.nextScreen(fans);
        // The first fan's row passes that fan's ID as UserID to the per-fan income screen.
        assertEquals(fan.getString("ID"), fanIntent.getStringExtra("UserID"));
        FansMoneyDetailedActivity money = Robolectric.buildActivity(FansMoneyDetailedActivity.class, fanIntent).setup().get();
        AppDriver.await("the fan's income", () -> AppDriver.visibleText(money).contains("消费50.00，收益+5.00"));

        tap(fin, R.id.tvDetailed);
        FinDetailedActivity details = Robolectric.buildActivity(FinDetailedActivity.class, AppDriver.nextScreen(fin)).setup().get();
        List<Fragment> tabs = details.getSupportFragmentManager().getFragments();
        AppDriver.await("the income records", () -> AppDriver.visibleText(tabs.get(0).getView()).contains("+5.00"));
        // The second details tab must not include the income record.
        assertFalse(AppDriver.visibleText(tabs.get(1).getView()).contains("5.00"));
    }

    @Test
    public void bankCardIsAddedAfterThePayPasswordWithTheBankNamedByItsNumber() {
        // A pay password is already set, so the add-card flow starts with the password check.
        account.put("_PayPass", "123456");
        account.put("IsSetPayPass", "1");
        MyFinActivity fin = Robolectric.buildActivity(MyFinActivity.class).setup().get();
        tap(fin, R.id.tvBank);
        AddBankIdOneActivity one = Robolectric.buildActivity(AddBankIdOneActivity.class, AppDriver.nextScreen(fin)).setup().get();
        typePassword(one, "654321");
        AppDriver.await("the wrong password", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password gives a toast and starts no next screen.
        assertNull(AppDriver.openedScreen(one));
        typePassword(one, "123456");

        AddBankIdTwoActivity two = Robolectric.buildActivity(AddBankIdTwoActivity.class, AppDriver.nextScreen(one)).setup().get();
        final long opened = System.currentTimeMillis();
        // Gives the second screen 300 ms to fetch its bank list before a card number is entered;
        // the bank is looked up in that list.
        AppDriver.await("the bank list", () -> System.currentTimeMillis() - opened > 300);
        ((EditText) two.findViewById(R.id.edt_name)).setText("张三");
        ((EditText) two.findViewById(R.id.edt_code)).setText("6222020200112233445");
        TextView bank = two.findViewById(R.id.tvFour);
        // The bank is chosen from the card number as it is typed, and this number leads to ICBC's
        // name.
        AppDriver.await("the card's bank", () -> "中国工商银行".equals(bank.getText().toString()));
        tap(two, R.id.tvOk);
        // After binding, the app refreshes the saved user, so the stored IsBandBankCard flag turns
        // to 1.
        AppDriver.await("the refreshed user", () -> storedUser().getIntValue("IsBandBankCard") == 1);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(two.isFinishing());
        // The server's card record holds the bank name that the screen chose.
        assertEquals("中国工商银行", AppDriver.call("usercenter/getbankinfo.json", "Token", user.getString("Token")).getJSONObject("result").getString("BankName"));
    }

    @Test
    public void anUnsupportedCardsBankIsPickedFromTheList() {
        AddBankIdTwoActivity two = Robolectric.buildActivity(AddBankIdTwoActivity.class).setup().get();
        final long opened = System.currentTimeMillis();
        AppDriver.await("the bank list", () -> System.currentTimeMillis() - opened > 300);
        ((EditText) two.findViewById(R.id.edt_code)).setText("6217990000111122223");
        // A number from a bank that the fetched list does not cover is refused with a toast, and
        // the bank must be picked by hand instead.
        AppDriver.await("the bank check", () -> "暂不支持该银行".equals(ShadowToast.getTextOfLatestToast()));
        tap(two, R.id.tvFour);
        Intent pick = AppDriver.nextScreen(two);
        ChooseBankActivity choose = Robolectric.buildActivity(ChooseBankActivity.class, pick).setup().get();
        RecyclerView banks = choose.findViewById(R.id.mRecyclerView);
        AppDriver.await("the banks", () -> AppDriver.visibleText(banks).contains("招商银行"));
        // The fifth row of the list, which this test expects to be China Merchants Bank.
        banks.getChildAt(4).findViewById(R.id.tv_name).performClick();
        // Robolectric does not pass results between activities that were built separately, so the
        // chooser's result is handed to the add-card screen by hand.
        shadowOf(two).receiveResult(pick, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("招商银行", ((TextView) two.findViewById(R.id.tvFour)).getText().toString());
    }

    @Test
    public void cardIsUnboundWithTheRightPayPasswordAndAWrongOneOffersRecovery() {
        String bankId = bindCard();
        BankIdActivity card = Robolectric.buildActivity(BankIdActivity.class).setup().get();
        // The card number is masked down to its last four digits; 6222020200112233445 ends in
        // 3445.
        AppDriver.await("the card", () -> AppDriver.visibleText(card).contains("****  ****  ****  3445"));
        assertTrue(AppDriver.visibleText(card).contains("中国工商银行\n储蓄卡"));
        ((TopBarView) card.findViewById(R.id.mTopBarView)).getRightTwo().performClick();
        Intent unbindIntent = AppDriver.nextScreen(card);
        // The unbind screen receives the bound card's ID as BankID.
        assertEquals(bankId, unbindIntent.getStringExtra("BankID"));

        UnbandIdActivity unbind = Robolectric.buildActivity(UnbandIdActivity.class, unbindIntent).setup().get();
        typePassword(unbind, "000000");
        AppDriver.await("the refusal", () -> "支付密码错误".equals(dialogMessage()));
        // Confirming the wrong-password dialog leads to password recovery and leaves the card
        // bound.
        confirmDialog();
        assertEquals(FindPasswordActivity.class.getName(), AppDriver.nextScreen(unbind).getComponent().getClassName());
        assertEquals(1, account.getIntValue("IsBandBankCard"));

        typePassword(unbind, "123456");
        AppDriver.await("the unbinding", () -> "解绑成功".equals(dialogMessage()));
        confirmDialog();
        assertEquals(MyFinActivity.class.getName(), AppDriver.nextScreen(unbind).getComponent().getClassName());
        assertEquals(0, account.getIntValue("IsBandBankCard"));
    }

    @Test
    public void withdrawalTakesTheAmountFromTheIncomeToTheCard() {
        bindCard();
        // Distribution income of 300, which the withdrawal screen shows as the available balance.
        account.put("InComeAmount", 300.0);
        WithdrawalsActivity withdraw = Robolectric.buildActivity(WithdrawalsActivity.class).setup().get();
        AppDriver.await("the balance", () -> AppDriver.visibleText(withdraw).contains("可用余额300.00"));
        assertTrue(AppDriver.visibleText(withdraw).contains("每次提现最少100.0"));
        // The take-everything button copies the full balance, formatted to two decimals, into the
        // amount field.
        tap(withdraw, R.id.btnBalance);
        assertEquals("300.00", ((EditText) withdraw.findViewById(R.id.edtAmount)).getText().toString());
        ((EditText) withdraw.findViewById(R.id.edtAmount)).setText("150");
        tap(withdraw, R.id.btnWithdrawals);
        payWithKeypad(withdraw, "123456");
        AppDriver.await("the withdrawal", () -> "提现申请已提交".equals(dialogMessage()));
        // 300 − 150 leaves 150 of income, and the newest income record of type 1 is the withdrawal
        // shown as −150.00.
        assertEquals(150, account.getDoubleValue("InComeAmount"), 0.001);
        JSONObject records = AppDriver.call("usercenter/getmyincomedetaillist.json", "Token", user.getString("Token"), "FxType", "1");
        assertEquals("-150.00", records.getJSONArray("result").getJSONObject(0).getString("InComeAmount"));
    }

    @Test
    public void withdrawalUnderTheMinimumOverTheBalanceOrWithAWrongPasswordIsRefused() {
        bindCard();
        account.put("InComeAmount", 300.0);
        WithdrawalsActivity withdraw = Robolectric.buildActivity(WithdrawalsActivity.class).setup().get();
        AppDriver.await("the balance", () -> AppDriver.visibleText(withdraw).contains("可用余额300.00"));
        EditText amount = withdraw.findViewById(R.id.edtAmount);
        amount.setText("50");
        tap(withdraw, R.id.btnWithdrawals);
        // An amount below the minimum of 100 is refused on the screen itself: a dialog appears
        // before any password sheet opens.
        assertEquals("提现金额至少为100.0", dialogMessage());
        confirmDialog();

        amount.setText("301");
        tap(withdraw, R.id.btnWithdrawals);
        // An amount of 301 passes the screen's checks and goes to the server, which refuses it as
        // more than the 300 balance.
        payWithKeypad(withdraw, "123456");
        AppDriver.await("the server's refusal", () -> "可提现余额不足".equals(dialogMessage()));
        confirmDialog();

        amount.setText("200");
        tap(withdraw, R.id.btnWithdrawals);
        payWithKeypad(withdraw, "111111");
        AppDriver.await("the wrong password", () -> "支付密码错误".equals(dialogMessage()));
        // None of the three attempts changed the income.
        assertEquals(300, account.getDoubleValue("InComeAmount"), 0.001);
    }

    @Test
    public void promotionCodeImageIsSharedOnlyWithWeixin() throws Exception {
        FinShareActivity share = Robolectric.buildActivity(FinShareActivity.class).setup().get();
        ImageView code = share.findViewById(R.id.webview);
        // The code image loads asynchronously; the wait ends once the ImageView holds a bitmap.
        AppDriver.await("the promotion code", () -> code.getDrawable() instanceof BitmapDrawable);
        Bitmap image = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // Decodes the QR code with ZXing. The ARGB pixels become a luminance source, a hybrid
        // binarizer turns it into a black-and-white bitmap, and the QR reader reads the text.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        // The code links to the server's registration page carrying the user's invite code.
        assertEquals(AppDriver.server().url() + "share/register?YQCode=" + account.getString("_YQCode"), link);
        tap(share, R.id.tvShare);
        // With neither WeChat target installed in the share stub, the app refuses to share and
        // shows a toast.
        assertEquals("请先安装微信，然后再进行分享！", ShadowToast.getTextOfLatestToast());

        UMShareAPI.installForTest(SHARE_MEDIA.WEIXIN, null, false);
        UMShareAPI.installForTest(SHARE_MEDIA.WEIXIN_CIRCLE, null, false);
        // The tap is repeated on every check until the stub's cancelled-share answer reaches the
        // app as a toast.
        AppDriver.await("the share", () -> {
            tap(share, R.id.tvShare);
            AppDriver.pass(java.time.Duration.ofMillis(50));
            return "您取消了分享！".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void pointsTabsShowGainedUsedAndAllWithTheTotal() {
        // +30 gained and −10 used, so the total shown is 30 − 10 = 20.
        record(account, "_Point", "获得", 30, "参与夺宝赠送");
        record(account, "_Point", "使用", -10, "积分换购");
        IntegralActivity points = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        TextView total = points.findViewById(R.id.tvIntegral);
        AppDriver.await("the total", () -> "20".equals(total.getText().toString()));
        ((android.support.v4.view.ViewPager) points.findViewById(R.id.mViewPager)).setCurrentItem(2);
        List<Fragment> tabs = points.getSupportFragmentManager().getFragments();
        AppDriver.await("the three tabs", () -> tabs.size() == 3 && AppDriver.visibleText(tabs.get(0).getView()).contains("参与夺宝赠送")
                && AppDriver.visibleText(tabs.get(1).getView()).contains("-10") && AppDriver.visibleText(tabs.get(2).getView()).contains("+30"));
        // Tab 0 lists only gains, tab 1 lists only uses and tab 2 lists both.
        assertFalse(AppDriver.visibleText(tabs.get(0).getView()).contains("积分换购"));
        assertFalse(AppDriver.visibleText(tabs.get(1).getView()).contains("+30"));
        assertTrue(AppDriver.visibleText(tabs.get(2).getView()).contains("积分换购"));

        ((TopBarView) points.findViewById(R.id.mTopBarView)).getRightTwo().performClick();
        // The points screen's instructions page is the one named for fromType "5".
        assertEquals(article("5"), AppDriver.nextScreen(points).getStringExtra("url"));
    }

    /** The page the server names for an instructions link. */
    private static String article(String fromType) {
        // The server answers with the page's address in its result field.
        return AppDriver.call("user/getarturl.json", "fromType", fromType).getString("result");
    }

    private static JSONObject storedUser() {
        // The user JSON that the app saved in its preferences under the key "user".
        return JSON.parseObject(new PrefHelper().getString(RuntimeEnvironment.getApplication(), "user"));
    }

    /** A change of a balance as the server's payments record it. */
    private static void record(JSONObject owner, String balance, String kind, double amount, String remark) {
        // Written through the stub server's own balance change, not through an endpoint.
        AppDriver.server().api.changeBalance(owner, balance, amount, kind, remark);
    }

    /** A fresh lottery round that the user alone buys out with the balance, as the order and payment screens pay: too few buyers, so it closes undrawn and pays back. */
    private JSONObject roundBoughtOutAlone() {
        // A pay password and a balance of 200 cover the purchases below.
        account.put("_PayPass", "123456");
        account.put("RenvoRiaAmount", 200.0);
        // The first listed round that nobody has joined yet. If none is open, get() throws
        // NoSuchElementException.
        JSONObject round = AppDriver.call("auction/getroomprolist.json", "roomid", "", "rtype", "0", "PageSize", "100").getJSONArray("result")
                .stream().map(JSONObject.class::cast).filter(open -> open.getIntValue("InNum") == 0).findFirst().get();
        // One balance order and payment for each of the round's TopNum places, so the user alone
        // fills it.
        for (int i = 0; i < round.getIntValue("TopNum"); i++) {
            String order = AppDriver.call("usercenter/getyueorder.json", "ProSetID", round.getString("ProSetID"), "Token", user.getString("Token"))
                    .getJSONObject("result").getString("ID");
            AppDriver.call("auctionusers/aucpay.json", "RecordID", order, "Token", user.getString("Token"), "PayType", "0", "PayPass", "123456", "UserCouponID", "");
        }
        String id = round.getString("ProSetID");
        // The server reports prize number "-1" once the round has closed without a draw and paid
        // back.
        AppDriver.await("the close", () -> "-1".equals(AppDriver.call("auctionusers/getaucprizeno.json", "ProSetID", id).getJSONObject("result").getString("No")));
        return round;
    }

    /** An account registered with the user's invite code. */
    private JSONObject registerFan() {
        // A phone number of 137 followed by eight digits taken from nanoTime, zero-padded; for
        // example, 123456789 mod 10^8 = 23456789, giving 13723456789.
        String phone = "137" + String.format("%08d", System.nanoTime() % 100000000);
        AppDriver.call("user/sendmsg.json", "phone", phone, "msgtype", "0");
        AppDriver.call("user/register.json", "phone", phone, "PassWord", "abc12345", "YQCode", account.getString("_YQCode"),
                "PhoneCode", AppDriver.server().api.smsCodes.get(phone + "/0"));
        // The register call does not return the new account, so it is found among the server's
        // users by its phone number.
        for (JSONObject fan : AppDriver.server().api.users.values()) {
            if (phone.equals(fan.getString("Phone"))) {
                return fan;
            }
        }
        throw new AssertionError("no fan " + phone);
    }

    /** A pay password and an ICBC card bound as the add-card screens bind it; the card's ID. */
    private String bindCard() {
        account.put("_PayPass", "123456");
        AppDriver.call("usercenter/bandcard.json", "Token", user.getString("Token"), "BankCardNum", "6222020200112233445",
                "Name", "张三", "BankNo", "ICBC", "BankName", "中国工商银行");
        // The card's ID as the server reports it for the user's bound card.
        return AppDriver.call("usercenter/getbankinfo.json", "Token", user.getString("Token")).getJSONObject("result").getString("ID");
    }

    private static void typePassword(Activity screen, String password) {
        // The password input is the second child of the password group; typing all six digits at
        // once submits them.
        ViewGroup grid = screen.findViewById(R.id.password);
        ((EditText) grid.getChildAt(1)).setText(password);
    }

    /** Taps the digits on the withdrawal sheet's keypad. */
    private static void payWithKeypad(FragmentActivity screen, String password) {
        // The password sheet is a fragment added with the empty tag.
        Fragment sheet = AppDriver.await("the password sheet", () -> screen.getSupportFragmentManager().findFragmentByTag(""));
        AppDriver.await("the keypad", () -> sheet.getView());
        int[] keys = {R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9};
        for (char digit : password.toCharArray()) {
            // Each digit indexes the keypad ids; for example, '7' − '0' = 7 picks R.id.tv7.
            sheet.getView().findViewById(keys[digit - '0']).performClick();
            // A short pause lets each key press register before the next one.
            AppDriver.pass(java.time.Duration.ofMillis(20));
        }
    }

    /** A tap, then the frame that lets the next tap through (ButterKnife drops a second click in the same frame). */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppDriver.pass(java.time.Duration.ofMillis(20));
    }

    private static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.pass(java.time.Duration.ofMillis(20));
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives null while no dialog is showing, so waits that compare this text keep waiting
        // until a dialog appears.
        TextView message = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}

