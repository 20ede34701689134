/*
 * Robolectric tests that drive the app's merchant screens against the server object that
 * AppDriver.server() returns, and check what the user would see and where each tap leads. setUp
 * touches that server and stores one province, city and GPS point in preferences, so every screen
 * that reads the location lists the merchants of one city and measures distances from one point.
 * Each test builds an activity, waits for the server's reply to show as text, acts through tap,
 * popup, dialog or enter, then checks the next started Intent or reads the server's state back
 * through call. Some tests first make state through direct API calls (sign-in, payment, review,
 * collection) and then open the screen that lists it.
 */
package renvoria.lemihou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static renvoria.lemihou.AppDriver.await;
import static renvoria.lemihou.AppDriver.call;
import static renvoria.lemihou.AppDriver.find;
import static renvoria.lemihou.AppDriver.nextScreen;
import static renvoria.lemihou.AppDriver.visibleText;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.finalteam.galleryfinal.PhotoPickActivity;
import renvoria.lemihou.activity.BusinessActivity;
import renvoria.lemihou.activity.CategoriesActivity;
import renvoria.lemihou.activity.ConsumpRecordsActivity;
import renvoria.lemihou.activity.GoodsDetailsActivity;
import renvoria.lemihou.activity.JoinUsActivity;
import renvoria.lemihou.activity.LoginActivity;
import renvoria.lemihou.activity.MerchantAlbumActivity;
import renvoria.lemihou.activity.MerchantEvaluationActivity;
import renvoria.lemihou.activity.MineAssessmentActivity;
import renvoria.lemihou.activity.MyAssessmentActivity;
import renvoria.lemihou.activity.MyCollectionActivity;
import renvoria.lemihou.activity.Pay2MerchantActivity;
import renvoria.lemihou.activity.PayBnsSuccessActivity;
import renvoria.lemihou.activity.PaySettingsActivity;
import renvoria.lemihou.activity.QRCodeActivity;
import renvoria.lemihou.activity.SearchBusinessActivity;
import renvoria.lemihou.activity.ShowImageActivity;
import renvoria.lemihou.activity.UserCommentsActivity;
import renvoria.lemihou.activity.WebviewActivity;
import renvoria.lemihou.adapter.VlayoutStoreBanner;
import renvoria.lemihou.adapter.VlayoutStoreOne;
import renvoria.lemihou.adapter.VlayoutStoreThree;
import renvoria.lemihou.bean.StoreBean;
import renvoria.lemihou.bean.StoreHotBean;
import renvoria.lemihou.util2.CryptoUtil;
import renvoria.lemihou.util2.PrefHelper;
import renvoria.lemihou.widgt.StarBar;

/** The merchant jobs: browse, categories, filter and sort, search, a merchant's page, album and reviews. */
@RunWith(RobolectricTestRunner.class)
public class MerchantJobsTest {

    /**
     * The Robolectric application: the tests use it for preferences, intents, resource strings,
     * the cache directory, and the shadows that hold popups, granted permissions and installed
     * packages.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Preferences are written before any activity is built, because screens read them while
        // they start. The distances asserted later (0m, 411m, 5.9km) are measured from this
        // latitude and longitude, and the store-tab test sends the same point in its own requests.
        AppDriver.server();
        // where the start leaves the app in 邵阳市
        PrefHelper prefs = new PrefHelper();
        prefs.put(app, "Province", "湖南省");
        prefs.put(app, "City", "邵阳市");
        prefs.put(app, "GPSLat", "27.2330");
        prefs.put(app, "GPSLng", "111.4975");
    }

    /** Taps the text as a user would: on the clickable view or list row that holds it. */
    private static void tap(View root, String text) {
        // find returns the view that holds the text. assertNotNull uses the text as the message,
        // so a failure names the missing label.
        View view = find(root, text);
        assertNotNull(text, view);
        // Climbs from the text view until it reaches a clickable view or a row whose parent is an
        // AdapterView. Rows of list and grid views are often not clickable, so their taps have to
        // go through the list.
        while (!view.isClickable() && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            // performItemClick with the row's position runs the list's item-click listener, as a
            // real tap on that row would. The id argument is passed as 0.
            list.performItemClick(view, list.getPositionForView(view), 0);
        } else {
            view.performClick();
        }
        // A short pass of time lets work that the click posted run before the caller checks the
        // result.
        AppDriver.pass(Duration.ofMillis(10));
    }

    /** The dialog shown last. */
    private static View dialog() {
        AppDriver.pass(Duration.ofMillis(100));
        // Waits 100 ms first, so a dialog shown from posted work exists before getLatestDialog
        // picks the most recent one.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The popup shown last. */
    private View popup() {
        AppDriver.pass(Duration.ofMillis(100));
        // Waits in the same way, then takes the content view of the last popup window that the
        // application's shadow recorded.
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /** Lets the replies to requests just sent arrive. */
    private static void settle() {
        // Sets the deadline 500 ms of wall-clock time ahead and waits until it passes. Used before
        // a tap that needs a reply the screen has already requested.
        long end = System.currentTimeMillis() + 500;
        await("replies", () -> System.currentTimeMillis() > end);
    }

    /**
     * The tall h2000dp screen lets the RecyclerView lay out all three sections at once. Text that
     * is not laid out would be missing from visibleText.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void storeTabShowsTheServersBannersCategoriesNearbyAndHotMerchants() {
        // StoreFrament02 casts its host to HomePageActivity, which the signature check keeps closed: its two requests and
        // its three section adapters are joined here as the fragment joins them.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Page 1 of size 10 at the same point as the stored GPS preferences, sent to both
        // endpoints.
        String[] request = {"GPSLat", "27.2330", "GPSLng", "111.4975", "PageIndex", "1", "pagesize", "10"};
        // The JSON reply is turned back into a string and parsed into the bean classes, so the
        // adapters get the same types the fragment would give them.
        StoreBean.ResultBean index = JSON.parseObject(call("company/getcompanyindex.json", request).toJSONString(), StoreBean.class).getResult();
        List<StoreHotBean.ResultBean> hot = JSON.parseObject(call("company/getcompanylist.json", request).toJSONString(), StoreHotBean.class).getResult();
        // One URL per banner image, in the images' order, so the nth URL belongs to the nth image.
        List<String> bannerUrls = new ArrayList<>();
        for (StoreBean.ResultBean.LstImgsBean image : index.getLstImgs()) {
            bannerUrls.add(image.getImgUrl());
        }
        RecyclerView list = new RecyclerView(host);
        VirtualLayoutManager layout = new VirtualLayoutManager(host);
        list.setLayoutManager(layout);
        DelegateAdapter sections = new DelegateAdapter(layout);
        LinearLayoutHelper helper = new LinearLayoutHelper();
        // The adapter order is banner, then categories with nearby merchants, then hot merchants.
        // The text order asserted below depends on it.
        sections.setAdapters(Arrays.<DelegateAdapter.Adapter>asList(new VlayoutStoreBanner(host, helper, index.getLstImgs(), bannerUrls),
                new VlayoutStoreOne(host, helper, index.getLstImgs(), index.getLstCategory(), index.getLsthotCompany(), index.getLstFjCompany()),
                new VlayoutStoreThree(host, helper, hot)));
        list.setAdapter(sections);
        host.setContentView(list);
        AppDriver.pass(Duration.ofMillis(100));
        // categories with "all" last, the nearest merchant first, then the hot list with distances from where the user is
        assertTrue(visibleText(host), visibleText(host).startsWith("火锅\nKTV\n美发\n超市\n全部分类\n老街火锅\n东风广场\n0m\n"));
        assertTrue(visibleText(host).contains("星光KTV\n星光大厦   411m\n0  评论\n已售  90\n"));
        ((ViewGroup) ((ViewGroup) list.findViewById(R.id.mBanner)).getChildAt(0)).getChildAt(0).performClick();
        Intent banner = nextScreen(host);
        // The banner's link is relative to the server's URL, and the screen gets it as the "url"
        // extra.
        assertEquals(AppDriver.server().url() + "page/store-week", banner.getStringExtra("url"));
        assertEquals("商圈周末活动", banner.getStringExtra("title"));
        tap(list, "全部分类");
        assertEquals(CategoriesActivity.class.getName(), nextScreen(host).getComponent().getClassName());
        // The distance label on the nearby board must be at least as tall as its text layout, so
        // no line of it is cut off.
        TextView distance = list.findViewById(R.id.vf_winning_bulletin_board).findViewById(R.id.tv_address);
        assertTrue(distance.getHeight() >= distance.getLayout().getHeight());
        tap(list, "老街火锅");
        // Each merchant row opens its page with its own CompanyID: 101 for the nearby hotpot, 104
        // for the hot KTV.
        assertEquals("101", nextScreen(host).getStringExtra("CompanyID"));
        tap(list, "星光KTV");
        assertEquals("104", nextScreen(host).getStringExtra("CompanyID"));
    }

    @Test
    public void nearbyMerchantsAreNotRepeatedWhenTheStoreTabIsBoundAgain() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StoreBean.ResultBean index = JSON.parseObject(call("company/getcompanyindex.json", "GPSLat", "27.2330", "GPSLng", "111.4975",
                "PageIndex", "1", "pagesize", "10").toJSONString(), StoreBean.class).getResult();
        RecyclerView list = new RecyclerView(host);
        VirtualLayoutManager layout = new VirtualLayoutManager(host);
        list.setLayoutManager(layout);
        DelegateAdapter sections = new DelegateAdapter(layout);
        sections.addAdapter(new VlayoutStoreOne(host, new LinearLayoutHelper(), index.getLstImgs(), index.getLstCategory(),
                index.getLsthotCompany(), index.getLstFjCompany()));
        list.setAdapter(sections);
        host.setContentView(list);
        AppDriver.pass(Duration.ofMillis(100));
        // Rebinding the section after its first layout must replace the nearby merchant views, not
        // add a second set. The child count below would double if they were added.
        sections.notifyDataSetChanged();
        AppDriver.pass(Duration.ofMillis(100));
        assertEquals(index.getLstFjCompany().size(), ((ViewGroup) list.findViewById(R.id.vf_winning_bulletin_board)).getChildCount());
    }

    @Test
    public void categoriesListTheirChildrenAndAChildOpensItsMerchants() {
        CategoriesActivity categories = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        // The categories come from the server, so the test waits until a child category shows.
        await("categories", () -> find(categories.getWindow().getDecorView(), "KTV"));
        tap(categories.getWindow().getDecorView(), "KTV");
        Intent business = nextScreen(categories);
        assertEquals(BusinessActivity.class.getName(), business.getComponent().getClassName());
        // A child category passes its own ID, its parent's ID and its name, so the merchant list
        // can filter by either.
        assertEquals("21", business.getStringExtra("ID"));
        assertEquals("2", business.getStringExtra("ParentCategoryID"));
        assertEquals("KTV", business.getStringExtra("CategoryName"));
    }

    @Test
    public void merchantListAppliesCategoryCitySortAndDistrict() {
        // An empty ID with parent 1 asks for every merchant under 美食. The city comes from the
        // preferences set in setUp.
        Intent food = new Intent(app, BusinessActivity.class).putExtra("ID", "").putExtra("ParentCategoryID", "1").putExtra("CategoryName", "美食");
        BusinessActivity business = Robolectric.buildActivity(BusinessActivity.class, food).setup().get();
        View screen = business.getWindow().getDecorView();
        await("the merchants", () -> find(screen, "老街火锅"));
        // 美食 in 邵阳市: not the KTV there, nor the hotpot in 长沙市; as listed
        assertTrue(visibleText(business), visibleText(business).matches("(?s).*老街火锅.*宝庆米粉店.*甜蜜时光甜品.*"));
        assertFalse(visibleText(business).contains("KTV") || visibleText(business).contains("岳麓"));

        tap(screen, "智能排序");
        // The sort tab opens a popup. Choosing 好评优先 makes the server order by rating, and the
        // await below waits for the new order.
        tap(popup(), "好评优先");
        await("the best rated first", () -> visibleText(business).matches("(?s).*宝庆米粉店.*老街火锅.*甜蜜时光甜品.*"));

        tap(screen, "附近");
        tap(popup(), "双清区");
        // Choosing a district drops the merchants outside it. The hotpot stays, so it is in 双清区.
        await("the district's", () -> !visibleText(business).contains("宝庆米粉店"));
        assertNotNull(find(screen, "老街火锅"));

        // a district without a merchant of the category leaves the list empty
        tap(screen, "双清区");
        tap(popup(), "新邵县");
        // The list must become empty rather than keep the previous rows.
        await("no merchant", () -> find(screen, "老街火锅") == null);
    }

    @Test
    public void categoryTabReopenedPicksAChildOfTheCategoryItShows() {
        Intent food = new Intent(app, BusinessActivity.class).putExtra("ID", "").putExtra("ParentCategoryID", "1").putExtra("CategoryName", "美食");
        BusinessActivity business = Robolectric.buildActivity(BusinessActivity.class, food).setup().get();
        View screen = business.getWindow().getDecorView();
        await("the merchants", () -> find(screen, "老街火锅"));
        tap(screen, "美食");
        // The category popup first lists parent categories. Choosing 休闲娱乐 shows its children in
        // the same popup, where KTV is chosen.
        tap(popup(), "休闲娱乐");
        tap(popup(), "KTV");
        await("the KTV", () -> find(screen, "星光KTV"));
        // reopened, the tab lists 美食's children again
        tap(screen, "KTV");
        // 火锅 is a child of 美食, so finding it in the reopened popup shows that the popup lists the
        // tab's first category again.
        tap(popup(), "火锅");
        await("the hotpot", () -> find(screen, "老街火锅"));
        assertFalse(visibleText(business).contains("星光KTV"));
    }

    @Test
    public void searchShowsHotWordsAndHistoryAndAWordOpensTheMerchantList() {
        SearchBusinessActivity first = Robolectric.buildActivity(SearchBusinessActivity.class).setup().get();
        // A first screen, with no history stored, must still show the hot words.
        await("the hot words with no history", () -> visibleText(first).contains("KTV"));
        // Stores 米粉 under the key the search screen reads its history from, then builds a second
        // screen to read it.
        new PrefHelper().addToList(app, "BusiName", new ArrayList<>(), "米粉");
        SearchBusinessActivity search = Robolectric.buildActivity(SearchBusinessActivity.class).setup().get();
        View screen = search.getWindow().getDecorView();
        await("the hot words", () -> find(screen, "KTV"));
        // the hot words, then the history under its label
        assertTrue(visibleText(search).matches("(?s).*(火锅\n|米粉\n|KTV\n|甜品\n|超市\n){5}"
                + app.getString(R.string.search_history) + "\n" + app.getString(R.string.clear_history) + "\n米粉\n"));
        tap(screen, "KTV");
        Intent business = nextScreen(search);
        assertEquals(BusinessActivity.class.getName(), business.getComponent().getClassName());
        // A hot word is passed as a name filter in the CompanyName extra, not as a category.
        assertEquals("KTV", business.getStringExtra("CompanyName"));
        // The tapped word is added after the older entry, so the history holds both in the order
        // they were searched.
        assertEquals(Arrays.asList("米粉", "KTV"), new PrefHelper().getList(app, "BusiName"));
        // Builds the merchant list from the same Intent, so it filters by that name and leaves out
        // the hotpot.
        BusinessActivity found = Robolectric.buildActivity(BusinessActivity.class, business).setup().get();
        await("the merchants so named", () -> find(found.getWindow().getDecorView(), "星光KTV"));
        assertFalse(visibleText(found).contains("老街火锅"));
    }

    @Test
    public void merchantPageShowsItselfCollectsCallsAndNavigates() {
        JSONObject user = AppDriver.signIn();
        // Grants the phone permission and installs a package under the map app's name, so the
        // page's checks for both find them.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        PackageInfo baiduMap = new PackageInfo();
        baiduMap.packageName = "com.baidu.BaiduMap";
        shadowOf(app.getPackageManager()).installPackage(baiduMap);
        GoodsDetailsActivity page = open(GoodsDetailsActivity.class, "101");
        View screen = page.getWindow().getDecorView();
        await("the merchant", () -> find(screen, "老街火锅"));
        String text = visibleText(page);
        // Expected order on the page: the score, the name, the address, the phone number, the
        // review count with its average, and the latest review's text, plus the opening hours.
        assertTrue(text, text.contains("5\n老街火锅\n双清区东大路88号\n0739-5211001\n评价(2)\n4.5\n") && text.contains("排队有点久。")
                && text.contains("营业时间:10:00-22:00"));

        page.findViewById(R.id.tvCollect).performClick();
        await("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the collection back from the server; the merchant's ID must be its first entry.
        assertEquals("101", call("usercenter/mycollectlist.json", "Token", user.getString("Token")).getJSONArray("result").getJSONObject(0).getString("CompanyID"));

        page.findViewById(R.id.tv_phone).performClick();
        // Calling needs a confirmation dialog. Only after 确定 does the page start a dial Intent
        // with the number as a tel: URI.
        tap(dialog(), "确定");
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0739-5211001", dial.getDataString());

        // Baidu's map app gets the coordinates the server converted, latitude first
        JSONObject baidu = call("company/GDtoBaidu.json", "GPSLat", "27.2330", "GPSLng", "111.4975").getJSONObject("result");
        // Gives the page's own conversion request time to answer before the address is tapped.
        settle();
        page.findViewById(R.id.tv_address).performClick();
        // The address dialog offers map apps. The Intent for the chosen one is aimed at its
        // package.
        tap(dialog(), "百度地图");
        Intent navigate = shadowOf(page).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", navigate.getPackage());
        assertTrue(navigate.getDataString(), navigate.getDataString().contains("latlng:" + baidu.getString("Y") + "," + baidu.getString("X") + "|name:老街火锅"));
    }

    @Test
    public void merchantAlbumAndAllReviewsOpenFromItsPage() {
        AppDriver.signIn();
        GoodsDetailsActivity page = open(GoodsDetailsActivity.class, "101");
        // The header image opens the album, which is built from the Intent the page started.
        page.findViewById(R.id.img_bg).performClick();
        MerchantAlbumActivity album = Robolectric.buildActivity(MerchantAlbumActivity.class, nextScreen(page)).setup().get();
        // The tab titles count each kind of picture: 2 of the environment, 3 of goods, none of the
        // rest.
        await("the album's counts", () -> visibleText(album).contains("环境(2)\n商品(3)\n其他(0)\n"));
        // The first fragment is the first tab's page, and its grid holds that tab's two pictures.
        RecyclerView pictures = album.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.mRecyclerView);
        ((ViewGroup) pictures.getChildAt(1)).getChildAt(0).performClick();
        Intent large = nextScreen(album);
        assertEquals(ShowImageActivity.class.getName(), large.getComponent().getClassName());
        // The large view gets every URL of the tab and the position of the tapped cell. The second
        // cell gives position 1.
        assertEquals(Arrays.asList(AppDriver.server().url() + "img/m/101-1.png", AppDriver.server().url() + "img/m/101-2.png"),
                large.getStringArrayListExtra("imgurl"));
        assertEquals(1, large.getIntExtra("position", 0));

        page.findViewById(R.id.tvViewComments).performClick();
        UserCommentsActivity comments = Robolectric.buildActivity(UserCommentsActivity.class, nextScreen(page)).setup().get();
        // The header shows how many people reviewed, and the average, 4.5.
        await("the reviews", () -> visibleText(comments).contains("2人评论\n4.5\n"));
        assertTrue(visibleText(comments), visibleText(comments).matches("(?s).*阿敏.*排队有点久。.*小周.*锅底很香，服务热情。.*"));
    }

    private <T extends Activity> T open(Class<T> screen, String companyId) {
        // Builds the screen with only a CompanyID extra and runs it through setup, so it starts
        // loading that merchant.
        return Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("CompanyID", companyId)).setup().get();
    }

    /** Types the password on the payment sheet's keypad. */
    private static void enter(FragmentActivity screen, String password) {
        AppDriver.pass(Duration.ofMillis(100));
        // The payment sheet is the last fragment added, so its dialog holds the keypad.
        List<Fragment> sheets = screen.getSupportFragmentManager().getFragments();
        View keypad = ((DialogFragment) sheets.get(sheets.size() - 1)).getDialog().getWindow().getDecorView();
        // keys[n] is the key for digit n. The character arithmetic maps '3' - '0' to 3 and
        // R.id.tv3, so the password must be digits only.
        int[] keys = {R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9};
        for (char digit : password.toCharArray()) {
            keypad.findViewById(keys[digit - '0']).performClick();
            // ButterKnife takes the next click once the frame has passed
            AppDriver.pass(Duration.ofMillis(10));
        }
    }

    /**
     * Fills the amount and a remark, then taps pay, which opens the password sheet. The caller
     * types the password next.
     */
    private Pay2MerchantActivity payScreen(String amount) {
        Pay2MerchantActivity pay = open(Pay2MerchantActivity.class, "101");
        // The merchant's name is loaded from the server, so the test waits for it before filling
        // the form.
        await("the merchant", () -> find(pay.getWindow().getDecorView(), "老街火锅"));
        ((EditText) pay.findViewById(R.id.edt_money)).setText(amount);
        ((EditText) pay.findViewById(R.id.edt_beizhu)).setText("两人餐");
        pay.findViewById(R.id.btnPay).performClick();
        return pay;
    }

    @Test
    public void payingAMerchantFromTheBalanceShowsTheReceipt() {
        // account returns the server's record of the signed-in user, which the test edits and
        // reads back, so the balance checks see the server's own state.
        JSONObject account = AppDriver.account(AppDriver.signIn());
        account.put("RenvoRiaAmount", 100.0);
        account.put("_PayPass", "123456");
        Pay2MerchantActivity pay = payScreen("30");
        // The amount to pay shows the typed 30 with a currency sign.
        assertEquals("￥ 30", ((TextView) pay.findViewById(R.id.edt_Actual_payment)).getText().toString());
        enter(pay, "123456");
        Intent receipt = nextScreen(pay);
        // A balance of 100.0 minus the 30 paid leaves 70.0.
        assertEquals(70.0, account.getDoubleValue("RenvoRiaAmount"), 0.001);
        // The newest money record is the last in the server's list. Its remark joins the
        // merchant's name and the typed remark, and the amount leaves the balance as -30.
        JSONObject record = (JSONObject) AppDriver.server().api.amountRecords.get(AppDriver.server().api.amountRecords.size() - 1);
        assertEquals("付款给老街火锅：两人餐", record.getString("Remark"));
        assertEquals(-30.0, record.getDoubleValue("Amount"), 0.001);
        PayBnsSuccessActivity success = Robolectric.buildActivity(PayBnsSuccessActivity.class, receipt).setup().get();
        // The receipt shows the amount with two decimals, 30.00, and the merchant's name.
        assertTrue(visibleText(success), visibleText(success).contains("30.00") && visibleText(success).contains("老街火锅"));
    }

    @Test
    public void merchantPaymentRefusedForNoOrAWrongPayPasswordOrTooLowABalance() {
        JSONObject account = AppDriver.account(AppDriver.signIn());
        // A balance of 10.0 is below the 30 asked, which the last step of this test relies on.
        account.put("RenvoRiaAmount", 10.0);
        Pay2MerchantActivity pay = payScreen("30");
        enter(pay, "123456");
        // No pay password is stored yet, so typing one leads to an offer to set one.
        await("the offer to set a pay password", () -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您还未设置支付密码,马上去设置支付密码？"));
        tap(dialog(), "确定");
        assertEquals(PaySettingsActivity.class.getName(), nextScreen(pay).getComponent().getClassName());

        // Now the stored password is 654321, and typing 123456 is refused as wrong.
        account.put("_PayPass", "654321");
        pay.findViewById(R.id.btnPay).performClick();
        enter(pay, "123456");
        await("the wrong password", () -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您的支付密码不正确！"));
        tap(dialog(), "重新输入");
        // The right password gets past the check, but 10 < 30, so the payment is refused as too
        // low a balance and the balance stays 10.0.
        enter(pay, "654321");
        await("too low a balance", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10.0, account.getDoubleValue("RenvoRiaAmount"), 0.001);
    }

    /** A picture of a QR code holding the text, as the camera would see it. */
    private static Bitmap qr(String text) throws Exception {
        // Encodes the text as a 240 × 240 QR matrix. Each set module becomes a black pixel and
        // each other module a white one, at the same x (column) and y (row).
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap frame = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                frame.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return frame;
    }

    @Test
    public void scanningAMerchantsCodeOpensItsPayment() throws Exception {
        AppDriver.signIn();
        QRCodeActivity scanner = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        // The payload is the JSON {"CompanyID":"102"} encrypted by CryptoUtil. A payload that
        // decrypts and names a merchant opens the payment screen for that merchant.
        scanner.decodeFrame(qr(CryptoUtil.getInstance().encrypt("YOUR_DECRYPT_KEY", "{\"CompanyID\":\"102\"}")));
        Intent pay = nextScreen(scanner);
        assertEquals(Pay2MerchantActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("102", pay.getStringExtra("CompanyID"));
    }

    @Test
    public void aCodeThatDoesNotDecryptIsShownAndScanningNeedsALogin() throws Exception {
        AppDriver.signIn();
        QRCodeActivity scanner = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        // Text that does not decrypt is shown in a toast as it was scanned, and the scanner stays
        // open.
        scanner.decodeFrame(qr("SHOP-102-COUPON"));
        assertEquals("SHOP-102-COUPON", ShadowToast.getTextOfLatestToast());
        assertFalse(scanner.isFinishing());

        // With the stored user removed, a new scanner sends the user to login instead of scanning.
        new PrefHelper().put(app, "user", null);
        QRCodeActivity signedOut = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextScreen(signedOut).getComponent().getClassName());
    }

    /** A user with a payment to the merchant; its spending record. */
    private static JSONObject paidAt(JSONObject user, String companyId) {
        // Gives the user a balance of 50 and a pay password, then pays 18 with an empty remark,
        // which leaves 32.
        AppDriver.account(user).put("RenvoRiaAmount", 50.0);
        AppDriver.account(user).put("_PayPass", "123456");
        call("company/scanpay.json", "CompanyID", companyId, "Amount", "18", "PayPass", "123456", "Remark", "", "Token", user.getString("Token"));
        // The first spending record is the one just made, since a new sign-in has no earlier
        // payment.
        return call("usercenter/getspendingrecordlist.json", "Token", user.getString("Token")).getJSONArray("result").getJSONObject(0);
    }

    @Test
    public void spendingRecordsListPaymentsAndOneIsReviewedWithAPhoto() throws Exception {
        JSONObject record = paidAt(AppDriver.signIn(), "103");
        ConsumpRecordsActivity records = Robolectric.buildActivity(ConsumpRecordsActivity.class).setup().get();
        await("the payment", () -> find(records.getWindow().getDecorView(), "甜蜜时光甜品"));
        // The record shows the balance payment of 18 as ￥18.00, next to a 评价 button because it has
        // not been reviewed.
        assertTrue(visibleText(records), visibleText(records).contains("余额支付: ￥18.00\n评价\n"));
        tap(records.getWindow().getDecorView(), "甜蜜时光甜品");
        assertEquals("103", nextScreen(records).getStringExtra("CompanyID"));
        tap(records.getWindow().getDecorView(), "评价");
        Intent review = nextScreen(records);
        // The review screen gets the spending record's ID, so the review is tied to that payment.
        assertEquals(record.getString("ID"), review.getStringExtra("ID"));
        MerchantEvaluationActivity evaluation = Robolectric.buildActivity(MerchantEvaluationActivity.class, review).setup().get();
        ((StarBar) evaluation.findViewById(R.id.mStarBar)).setStarMark(4);
        ((EditText) evaluation.findViewById(R.id.edt_content)).setText("蛋糕很好吃");
        // The anonymous button starts with the checked icon, so the review is published as
        // anonymous; the NickName below confirms it.
        assertEquals(R.mipmap.icon_check, shadowOf(((CompoundButton) evaluation.findViewById(R.id.rbt_anonymous)).getButtonDrawable()).getCreatedFromResId());

        // a photo from the gallery, through GalleryFinal's picker and Luban
        RecyclerView photos = evaluation.findViewById(R.id.mRecyclerView);
        // The first cell of the grid is the add-photo cell, and it offers camera or gallery in a
        // dialog.
        photos.getChildAt(0).performClick();
        tap(dialog(), "从手机相册选择");
        PhotoPickActivity picker = Robolectric.buildActivity(PhotoPickActivity.class, nextScreen(evaluation)).setup().get();
        File cake = new File(app.getCacheDir(), "cake.png");
        try (FileOutputStream out = new FileOutputStream(cake)) {
            // Writes a small real PNG for the picker to return, so the compression step has a file
            // to read.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the activity the picker started with the file's URI, as the gallery would.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cake)));
        // One photo plus the add cell makes two items.
        await("the photo", () -> photos.getAdapter().getItemCount() == 2);

        tap(evaluation.getWindow().getDecorView(), "发布");
        await("published", () -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject published = call("company/getcomevallist.json", "CompanyID", "103").getJSONArray("result").getJSONObject(0);
        assertEquals("蛋糕很好吃", published.getString("EvalContent"));
        // The server keeps the four stars from setStarMark(4) as the point "4" and stores the one
        // photo.
        assertEquals("4", published.getString("EvalPoint"));
        assertEquals("匿名用户", published.getString("NickName"));
        assertEquals(1, published.getJSONArray("ImgUrl").size());
    }

    /** A user who paid the merchant and reviewed the payment. */
    private static JSONObject reviewedBy(String companyId) {
        JSONObject user = AppDriver.signIn();
        // Reviews the payment with five points and IsHide 0, so the user's nickname shows with the
        // review.
        call("usercenter/pubcomeval.json", "UserSpendingRecordID", paidAt(user, companyId).getString("ID"), "Content", "画面清晰", "IsHide", "0",
                "Point", "5", "Token", user.getString("Token"));
        return user;
    }

    @Test
    public void myReviewsListTheMerchantsIReviewed() {
        JSONObject user = reviewedBy("105");
        MineAssessmentActivity mine = Robolectric.buildActivity(MineAssessmentActivity.class).setup().get();
        await("my review", () -> find(mine.getWindow().getDecorView(), "画面清晰"));
        String text = visibleText(mine);
        // The tabs come first, then the reviewer's nickname, then the review with the merchant's
        // name, its category and the 18.00 paid.
        assertTrue(text, text.startsWith("店铺评价\n商品评价\n") && text.contains(user.getString("NickName") + "\n")
                && text.contains("画面清晰\n宝庆影城\n电影院\n18.00\n"));
    }

    @Test
    public void olderReviewListShowsMyMerchantReviews() {
        reviewedBy("102");
        MyAssessmentActivity mine = Robolectric.buildActivity(MyAssessmentActivity.class).setup().get();
        // The older list shows the same fields for merchant 102.
        await("my review", () -> visibleText(mine).contains("画面清晰\n宝庆米粉店\n快餐小吃\n18.00\n"));
    }

    @Test
    public void olderCollectionListShowsMyMerchantsAndUncollectsOne() {
        String token = AppDriver.signIn().getString("Token");
        call("company/collect.json", "CompanyID", "102", "Token", token);
        call("company/collect.json", "CompanyID", "104", "Token", token);
        MyCollectionActivity mine = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        // 104 is listed before 102, each with its distance from the stored point (411m and 5.9km).
        await("my merchants", () -> visibleText(mine).contains("星光KTV\n411m\n0评价\n删除\n宝庆米粉店\n5.9km\n"));
        // tap takes the first 删除 found, which belongs to the first row, 星光KTV.
        tap(mine.getWindow().getDecorView(), "删除");
        tap(dialog(), "确定");
        await("uncollected", () -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(visibleText(mine).contains("星光KTV"));
        // Only merchant 102 is left in the server's collection.
        assertEquals(1, call("usercenter/mycollectlist.json", "Token", token).getJSONArray("result").size());
    }

    @Test
    public void joinChoicesOpenTheirPages() {
        JoinUsActivity join = Robolectric.buildActivity(JoinUsActivity.class).setup().get();
        // Each button opens a web page with its own title and URL extra.
        join.findViewById(R.id.btn_csdl).performClick();
        Intent agent = nextScreen(join);
        assertEquals("城市代理", agent.getStringExtra("title"));
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, agent).setup().get();
        // WebviewActivity loads the URL from the extra into its WebView; the shadow records the
        // last URL loaded.
        assertEquals(AppDriver.server().url() + "share/anget", shadowOf((WebView) page.findViewById(R.id.WebView)).getLastLoadedUrl());
        join.findViewById(R.id.btn_sjjm).performClick();
        Intent merchant = nextScreen(join);
        assertEquals("商家加盟", merchant.getStringExtra("title"));
        assertEquals(AppDriver.server().url() + "share/joincompany", merchant.getStringExtra("url"));
    }
}
