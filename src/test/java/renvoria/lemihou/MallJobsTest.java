/*
 * Drives the mall screens end to end under Robolectric against the server that AppDriver provides,
 * reading and editing that server's JSON records directly to set up and check each case. Each test
 * signs in, seeds addresses, orders, balances or collections through server calls or helpers, then
 * opens a screen, taps through it and asserts on visible text, toasts, dialogs, opened intents or
 * the server's order records. Screen-to-screen hops are simulated by taking the next started
 * intent and building its activity, and results are fed back with receiveResult. The helpers near
 * the end step an order through its states in a fixed order: newOrder, then paid, then shipped,
 * then received; the tests read the resulting State values as 0, 1, 2, 3 and, after a review, 4.
 */
package renvoria.lemihou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static renvoria.lemihou.AppDriver.account;
import static renvoria.lemihou.AppDriver.await;
import static renvoria.lemihou.AppDriver.call;
import static renvoria.lemihou.AppDriver.find;
import static renvoria.lemihou.AppDriver.nextScreen;
import static renvoria.lemihou.AppDriver.pass;
import static renvoria.lemihou.AppDriver.server;
import static renvoria.lemihou.AppDriver.signIn;
import static renvoria.lemihou.AppDriver.visibleText;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import cn.finalteam.galleryfinal.PhotoPickActivity;

import renvoria.lemihou.activity.CommodityEvaluationActivity;
import renvoria.lemihou.activity.DeliveryAddressActivity;
import renvoria.lemihou.activity.ExpressDetailsActivity;
import renvoria.lemihou.activity.GoodsCommentsActivity;
import renvoria.lemihou.activity.GoodsOrderActivity;
import renvoria.lemihou.activity.GoodsOrderDetailsActivity;
import renvoria.lemihou.activity.GoodsParticularsActivity;
import renvoria.lemihou.activity.LoginActivity;
import renvoria.lemihou.activity.MineAssessmentActivity;
import renvoria.lemihou.activity.MineCollectActivity;
import renvoria.lemihou.activity.OrderManageActivity;
import renvoria.lemihou.dialogfragment.ChooseGoodsFragment;
import renvoria.lemihou.dialogfragment.PaymentGoodsFragment;
import renvoria.lemihou.fragment.GoShopFragment;
import renvoria.lemihou.fragment.GoodsCollectFragment;
import renvoria.lemihou.fragment.OrderManageFragment;
import renvoria.lemihou.fragment.StoreCollectFragment;
import renvoria.lemihou.util2.PrefHelper;
import renvoria.lemihou.widgt.StarBar;
import renvoria.lemihou.widgt.TopBarView;

/** The mall (D1–D9): browse, a product, collect, order, pay, my orders, tracking, reviews, collections. */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    @Before
    public void setUp() {
        // Every test reaches the server through AppDriver; this call runs before each one, and the
        // tests then read and change its api.data and api.uploads records.
        server();
    }

    @Test
    public void browseTheMallPagesItsHotGoodsAndOpensOne() {
        // A bare FragmentActivity hosts the fragment, so the test sees only that fragment's views
        // and intents.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GoShopFragment()).commitNow();
        await("the hot goods", () -> visibleText(host).contains("乐享电饭煲"));
        View list = host.findViewById(R.id.mRecyclerView);
        // Each try scrolls the list far past its end so that it asks for another page; the
        // condition becomes true only once an item from the second page is shown.
        await("the second page", () -> {
            list.scrollBy(0, 100000);
            return visibleText(host).contains("羽毛球拍");
        });
        tap(host.getWindow().getDecorView(), "羽毛球拍");
        // The next started intent stands in for the new screen; the test checks only its target
        // class and the product ID it carries.
        Intent product = nextScreen(host);
        assertEquals(GoodsParticularsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("412", product.getStringExtra("ProductID"));
    }

    @Test
    public void aProductShowsItsDefaultAddressDetailAndComments() {
        JSONObject user = signIn();
        address(user, "李四");
        GoodsParticularsActivity page = product("401");
        String text = visibleText(page);
        // The trailing newline checks that the title is shown as a whole line; the count of 2 must
        // match the comments the server holds for product 401.
        assertTrue(text, text.contains("不锈钢保温杯\n") && text.contains("￥ 59.00") && text.contains("评价(2)"));
        assertTrue(text, text.contains("配送至：湖南省  邵阳市  双清区  李四路1号") && text.contains("保温效果很好"));
        WebView detail = page.findViewById(R.id.mWebView);
        // The detail tab loads HTML into the WebView, so the check reads the last data passed to
        // loadDataWithBaseURL rather than rendered text.
        assertEquals("<p>双层真空，保温12小时。</p>", shadowOf(detail).getLastLoadDataWithBaseURL().data);
        // tvTwo is looked up under the WebView's parent because it belongs to the tab bar around
        // the detail view; clicking it swaps the same WebView to the specification HTML.
        click(((View) detail.getParent()).findViewById(R.id.tvTwo));
        assertEquals("<p>材质：304不锈钢</p>", shadowOf(detail).getLastLoadDataWithBaseURL().data);
        click(page.findViewById(R.id.tvShare));
        // The share button gives a toast asking the user to install an app first, since no such
        // app exists in the test environment.
        assertEquals("请先安装微信，然后再进行分享！", ShadowToast.getTextOfLatestToast());

        click(page.findViewById(R.id.tv_evaluate_more));
        Activity comments = Robolectric.buildActivity(GoodsCommentsActivity.class, nextScreen(page)).setup().get();
        await("all comments", () -> visibleText(comments).contains("颜色和图片一样"));
    }

    @Test
    public void collectingAProductTogglesItAndNeedsALogin() {
        JSONObject user = signIn();
        GoodsParticularsActivity page = product("404");
        click(page.findViewById(R.id.btnCollect));
        await("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // collections(user) reads the server's list of product IDs for this user, so the first tap
        // must have added exactly "404".
        assertEquals("[\"404\"]", collections(user).toJSONString());
        click(page.findViewById(R.id.btnCollect));
        await("uncollected", () -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[]", collections(user).toJSONString());

        // Storing null under "user" signs the app out locally while the server records stay as
        // they are.
        new PrefHelper().put(RuntimeEnvironment.getApplication(), "user", null);
        GoodsParticularsActivity anonymous = product("404");
        click(anonymous.findViewById(R.id.btnCollect));
        // An anonymous tap on collect must open the login screen instead of calling the server.
        assertEquals(LoginActivity.class.getName(), nextScreen(anonymous).getComponent().getClassName());
    }

    @Test
    public void choosingASpecificationAndAnAddressPlacesTheOrder() {
        JSONObject user = signIn();
        address(user, "李四");
        address(user, "王五");
        GoodsParticularsActivity page = product("401");
        click(page.findViewById(R.id.tv_address));
        Intent pick = nextScreen(page);
        // The "from" extra tells the address screen that it was opened to pick an address for an
        // order.
        assertEquals("goods", pick.getStringExtra("from"));
        Activity addresses = Robolectric.buildActivity(DeliveryAddressActivity.class, pick).setup().get();
        await("the addresses", () -> visibleText(addresses).contains("王五"));
        tap(addresses.getWindow().getDecorView(), "王五");
        // The picked address goes back to the product page as an activity result; idling the main
        // looper then lets the page apply it before the text check.
        shadowOf(page).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The address line here has no spaces between its parts, whereas the default address shown
        // on load does.
        assertTrue(visibleText(page), visibleText(page).contains("配送至：湖南省邵阳市双清区王五路1号"));

        click(page.findViewById(R.id.tvOrder));
        View sheet = sheet(page, ChooseGoodsFragment.class);
        await("the attributes", () -> find(sheet, "黑色"));
        tap(sheet, "黑色");
        tap(sheet, "350ml");
        // Black with 350ml is a combination that the server reports as out of stock, so the price
        // shows that state and the confirm button stops taking taps.
        await("the price", () -> "无货".equals(((TextView) sheet.findViewById(R.id.tv_money)).getText().toString()));
        assertFalse(sheet.findViewById(R.id.btn_ok).isClickable());
        tap(sheet, "500ml");
        await("the price", () -> "￥59.00".equals(((TextView) sheet.findViewById(R.id.tv_money)).getText().toString()));
        // The amount field must refuse focus, so the quantity can only change through the sheet's
        // controls.
        assertFalse(sheet.findViewById(R.id.edt_money).requestFocus());
        // After one tap on tvFour the order carries Num 2, so TotalPrice is 2 × 59.00 = 118.00.
        click(sheet.findViewById(R.id.tvFour));
        click(sheet.findViewById(R.id.btn_ok));
        Intent confirm = nextScreen(page);
        assertEquals(GoodsOrderActivity.class.getName(), confirm.getComponent().getClassName());
        JSONObject order = order(confirm.getStringExtra("orderid"));
        assertEquals("2", order.getString("Num"));
        assertEquals("118.00", order.getString("TotalPrice"));
        // State "0" is an unpaid order; the address check confirms that the picked second address,
        // not the first, went into the order.
        assertEquals("0", order.getString("State"));
        assertTrue(order.getString("UserAddress"), order.getString("UserAddress").contains("王五路1号"));
    }

    @Test
    public void orderingRightAfterChangingTheSpecificationWaitsForItsPrice() {
        JSONObject user = signIn();
        address(user, "李四");
        GoodsParticularsActivity page = product("401");
        click(page.findViewById(R.id.tvOrder));
        View sheet = sheet(page, ChooseGoodsFragment.class);
        await("the attributes", () -> find(sheet, "白色"));
        tap(sheet, "白色");
        tap(sheet, "500ml");
        await("the price", () -> "￥59.00".equals(((TextView) sheet.findViewById(R.id.tv_money)).getText().toString()));
        // This tap deliberately skips click(), so the main looper does not run and the price
        // request for 350ml has not answered when OK is tapped.
        find(sheet, "350ml").performClick();
        click(sheet.findViewById(R.id.btn_ok));
        // With the new specification's price still pending, OK must refuse to order and show this
        // toast instead of ordering at the old price.
        assertEquals("请先选择产品分类！", ShadowToast.getTextOfLatestToast());
        await("the price", () -> "￥49.00".equals(((TextView) sheet.findViewById(R.id.tv_money)).getText().toString()));
        click(sheet.findViewById(R.id.btn_ok));
        // Once the 350ml price of 49.00 is shown, ordering works and the order's total matches
        // that price, not the 59.00 of 500ml.
        assertEquals("49.00", order(opened(page, GoodsOrderActivity.class).getStringExtra("orderid")).getString("TotalPrice"));
    }

    @Test
    public void payingAnOrderAfterAWrongPasswordTakesTheBalanceAndAwaitsShipping() {
        JSONObject user = signIn();
        // The order is placed to the first address; the second one is added afterwards so that the
        // page can be switched to it.
        JSONObject order = newOrder(user, "201", address(user, "李四"));
        address(user, "王五");
        // Balance 200 with password 123456; after the payment the balance is 1.0, so the order
        // took 200 − 1 = 199.
        payPassword(user, "123456", 200);
        GoodsOrderActivity page = Robolectric.buildActivity(GoodsOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsOrderActivity.class).putExtra("orderid", order.getString("ID"))).setup().get();
        await("the order", () -> visibleText(page).contains("订单状态：待付款"));
        assertTrue(visibleText(page), visibleText(page).contains("蓝牙耳机") && visibleText(page).contains("李四"));

        click(page.findViewById(R.id.tv_address));
        Intent pick = nextScreen(page);
        Activity addresses = Robolectric.buildActivity(DeliveryAddressActivity.class, pick).setup().get();
        await("the addresses", () -> visibleText(addresses).contains("王五"));
        tap(addresses.getWindow().getDecorView(), "王五");
        shadowOf(page).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        await("the new address", () -> visibleText(page).contains("王五路1号"));
        // Picking an address on the order page is written back to the server's order record, not
        // only shown.
        assertTrue(order(order.getString("ID")).getString("UserAddress").contains("王五"));

        click(page.findViewById(R.id.btn_ok));
        View keypad = sheet(page, PaymentGoodsFragment.class);
        // A wrong six-digit password must bring up an alert, and the order must stay unpaid until
        // it is dismissed and the right password is typed.
        type(keypad, "111111");
        assertEquals("您的支付密码不正确！", await("the wrong password", () -> dialogMessage("您的支付密码不正确！")));
        // The alert has to be dismissed before the keypad takes the second password.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        type(keypad, "123456");
        await("the payment", () -> dialogMessage("支付成功"));
        assertEquals("1", order(order.getString("ID")).getString("State"));
        assertEquals(1.0, account(user).getDoubleValue("RenvoRiaAmount"), 0.001);
    }

    @Test
    public void closingThePaySheetAsThePaymentSucceedsKeepsTheOrderScreen() {
        JSONObject user = signIn();
        JSONObject order = newOrder(user, "201", address(user, "李四"));
        payPassword(user, "123456", 200);
        GoodsOrderActivity page = Robolectric.buildActivity(GoodsOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsOrderActivity.class).putExtra("orderid", order.getString("ID"))).setup().get();
        await("the order", () -> visibleText(page).contains("蓝牙耳机"));
        click(page.findViewById(R.id.btn_ok));
        View keypad = sheet(page, PaymentGoodsFragment.class);
        type(keypad, "123456");
        // State "1" means paid and awaiting shipping; the check reads the server record, so it can
        // pass before the app has shown anything.
        await("the payment", () -> "1".equals(order(order.getString("ID")).getString("State")));
        // A further 300 ms of wall-clock time passes so the close tap lands after the app has had
        // its payment reply, the moment this test is about.
        long replied = System.currentTimeMillis() + 300;
        await("its reply", () -> System.currentTimeMillis() > replied);
        click(keypad.findViewById(R.id.tv_x));
        // Time is moved on by three seconds so any delayed finish of the screen would already have
        // happened before the check.
        pass(Duration.ofSeconds(3));
        assertFalse(page.isFinishing());
    }

    @Test
    public void payingWhenTheServerHasNoPayPasswordOffersToSetOne() {
        JSONObject user = signIn();
        JSONObject order = newOrder(user, "408", address(user, "李四"));
        payPassword(user, "123456", 100);
        // The server record loses its password while the app's stored user still says one is set,
        // so only the server can tell that none exists.
        account(user).remove("_PayPass");
        GoodsOrderActivity page = Robolectric.buildActivity(GoodsOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsOrderActivity.class).putExtra("orderid", order.getString("ID"))).setup().get();
        await("the order", () -> visibleText(page).contains("运动水壶"));
        click(page.findViewById(R.id.btn_ok));
        type(sheet(page, PaymentGoodsFragment.class), "123456");
        await("the prompt", () -> dialogMessage("您还没有设置支付密码,马上去设置支付密码？"));
        // The payment must not happen: the order stays unpaid and the balance of 100 is unchanged.
        assertEquals("0", order(order.getString("ID")).getString("State"));
        assertEquals(100.0, account(user).getDoubleValue("RenvoRiaAmount"), 0.001);
    }

    @Test
    public void myOrdersListEachStateAndConfirmingReceiptMovesAnOrderToReview() {
        JSONObject user = signIn();
        String address = address(user, "李四");
        payPassword(user, "123456", 500);
        // Three orders in three states: 406 unpaid, 407 shipped and awaiting receipt, 301 received
        // and awaiting review.
        JSONObject toPay = newOrder(user, "406", address);
        JSONObject toReceive = shipped(paid(user, newOrder(user, "407", address)));
        JSONObject toReview = received(user, shipped(paid(user, newOrder(user, "301", address))));
        OrderManageActivity page = Robolectric.buildActivity(OrderManageActivity.class).setup().get();
        // The page with State "" lists every order, while the page with State "2" lists only the
        // shipped ones.
        View all = tab(page, OrderManageFragment.class, "");
        View receiving = tab(page, OrderManageFragment.class, "2");
        await("the orders", () -> find(all, "移动电源") != null && find(receiving, "陶瓷茶具套装") != null);
        // The unpaid order shows only in the full list, and the received one is absent from the
        // shipped list.
        assertTrue(find(all, "竹编收纳篮") != null && find(receiving, "竹编收纳篮") == null && find(receiving, "移动电源") == null);

        tap(all, "竹编收纳篮");
        // Tapping an unpaid order opens the pay screen, while a shipped one opens the details
        // screen.
        assertEquals(toPay.getString("ID"), opened(page, GoodsOrderActivity.class).getStringExtra("orderid"));
        tap(all, "陶瓷茶具套装");
        assertEquals(toReceive.getString("ID"), opened(page, GoodsOrderDetailsActivity.class).getStringExtra("orderid"));
        // row() narrows the tap to that order's list item, so the review button of that order is
        // the one tapped.
        tap(row(all, "移动电源"), "去评价");
        assertEquals(toReview.getString("ID"), opened(page, CommodityEvaluationActivity.class).getStringExtra("ID"));

        tap(row(all, "陶瓷茶具套装"), "确定收货");
        // Confirming receipt asks first; its positive button sends the request, and the order then
        // reads State "3".
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        await("the receipt", () -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", order(toReceive.getString("ID")).getString("State"));
    }

    @Test
    public void trackingAShippedOrderShowsItsCarrierAndSteps() {
        JSONObject user = signIn();
        payPassword(user, "123456", 100);
        // shipped() sets the waybill to "SF" followed by the order ID, which the details screen
        // passes on as WulNo.
        JSONObject order = shipped(paid(user, newOrder(user, "410", address(user, "李四"))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsOrderDetailsActivity.class).putExtra("orderid", order.getString("ID"));
        GoodsOrderDetailsActivity details = Robolectric.buildActivity(GoodsOrderDetailsActivity.class, intent).setup().get();
        await("the order", () -> visibleText(details).contains("订单状态：待收货"));
        click(details.findViewById(R.id.btnTran));
        Intent track = opened(details, ExpressDetailsActivity.class);
        assertEquals("SF" + order.getString("ID"), track.getStringExtra("WulNo"));
        Activity express = Robolectric.buildActivity(ExpressDetailsActivity.class, track).setup().get();
        await("the shipment", () -> visibleText(express).contains("运单编号：SF" + order.getString("ID")));
        String text = visibleText(express);
        assertTrue(text, text.contains("官方电话：95338") && text.contains("承运来源：顺丰速运") && text.contains("运输中"));
        // Steps are listed newest first, so the shipping step must come before the payment step in
        // the text.
        assertTrue(text, text.indexOf("商家已发货，顺丰速运已揽件") < text.indexOf("订单已付款，等待商家发货") && text.contains("订单已提交"));
    }

    @Test
    public void reviewingAReceivedOrderUploadsItsPhotosAndShowsInTheComments() throws Exception {
        JSONObject user = signIn();
        payPassword(user, "123456", 200);
        JSONObject order = received(user, shipped(paid(user, newOrder(user, "405", address(user, "李四")))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityEvaluationActivity.class).putExtra("ID", order.getString("ID"));
        CommodityEvaluationActivity review = Robolectric.buildActivity(CommodityEvaluationActivity.class, intent).setup().get();
        ((StarBar) review.findViewById(R.id.mStarBar)).setStarMark(4);
        ((TextView) review.findViewById(R.id.edt_content)).setText("茶汤红亮，回甘好");
        CompoundButton anonymous = review.findViewById(R.id.rbt_anonymous);
        // The anonymous option starts with the icon_check drawable, and clicking it then turns it
        // on.
        assertEquals(R.mipmap.icon_check, shadowOf(anonymous.getButtonDrawable()).getCreatedFromResId());
        click(anonymous);

        // The first item of the photo list opens a chooser dialog; its ListView item 1 is the
        // choice that starts the photo picker.
        click(((RecyclerView) review.findViewById(R.id.mRecyclerView)).getChildAt(0));
        ListView sheet = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        sheet.performItemClick(sheet.getChildAt(1), 1, 1);
        Activity picker = Robolectric.buildActivity(PhotoPickActivity.class, nextScreen(review)).setup().get();
        // The picker starts the gallery for a result; answering that request with two file URIs in
        // ClipData acts as picking two photos.
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        ClipData photos = ClipData.newRawUri("", Uri.fromFile(photo("a.png")));
        photos.addItem(new ClipData.Item(Uri.fromFile(photo("b.png"))));
        Intent picked = new Intent();
        picked.setClipData(photos);
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, picked);
        // Three items: the two picked photos plus the one the list already held before picking.
        assertEquals(3, ((RecyclerView) review.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());

        click(((TopBarView) review.findViewById(R.id.mTopBarView)).getRightTwo());
        await("the review", () -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        // Submitting the review moves the order to State "4".
        assertEquals("4", order(order.getString("ID")).getString("State"));
        for (int i = 1; i <= 2; i++) {
            // Photos are stored under img/eval/<order ID>-<n>.jpg with n from 1; the PNG inputs
            // must arrive as JPEG data, which starts with the bytes 0xFF 0xD8.
            byte[] jpeg = server().api.uploads.get("img/eval/" + order.getString("ID") + "-" + i + ".jpg");
            assertTrue(jpeg.length > 100 && jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);
        }
        Activity comments = Robolectric.buildActivity(GoodsCommentsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsCommentsActivity.class).putExtra("ProductID", "405")).setup().get();
        await("the comment", () -> visibleText(comments).contains("茶汤红亮，回甘好"));
        // The review was not sent anonymously after the click on that option, so the user's
        // nickname appears beside it.
        assertTrue(visibleText(comments).contains(user.getString("NickName")));
        MineAssessmentActivity mine = Robolectric.buildActivity(MineAssessmentActivity.class).setup().get();
        // Page 1 of the pager is the one that lists reviews of goods.
        find(mine.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1);
        await("my review of the goods", () -> visibleText(mine).contains(order.getString("ProductName") + "\n")
                && visibleText(mine).contains("茶汤红亮，回甘好"));
    }

    @Test
    public void myCollectionsListStoresAndGoodsAndUncollectThem() {
        JSONObject user = signIn();
        // One store and two products are collected through the server before the screen opens, so
        // both lists have something to show.
        call("company/collect.json", "Token", user.getString("Token"), "CompanyID", "102");
        call("shop/collect.json", "Token", user.getString("Token"), "ProductID", "405");
        call("shop/collect.json", "Token", user.getString("Token"), "ProductID", "406");
        MineCollectActivity page = Robolectric.buildActivity(MineCollectActivity.class).setup().get();
        // Passing null matches either fragment regardless of its arguments.
        View stores = tab(page, StoreCollectFragment.class, null);
        View goods = tab(page, GoodsCollectFragment.class, null);
        await("the collections", () -> find(stores, "宝庆米粉店") != null && find(goods, "安化黑茶") != null && find(goods, "竹编收纳篮") != null);
        tap(row(stores, "宝庆米粉店"), "删除");
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        await("the store uncollected", () -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // With its only store uncollected, the user's store collection list on the server is
        // empty.
        assertEquals(0, call("usercenter/mycollectlist.json", "Token", user.getString("Token")).getJSONArray("result").size());

        tap(row(goods, "竹编收纳篮"), "删除");
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        await("the goods uncollected", () -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        // Uncollecting 406 leaves only 405 in the server's list for this user.
        assertEquals("[\"405\"]", collections(user).toJSONString());
        tap(goods, "安化黑茶");
        assertEquals("405", opened(page, GoodsParticularsActivity.class).getStringExtra("ProductID"));
    }

    /** The product page as its callers open it, once its product has arrived. */
    private static GoodsParticularsActivity product(String id) {
        // The page needs ProductID in its intent; the helper waits for the delivery line because
        // it appears only after the product has loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsParticularsActivity.class).putExtra("ProductID", id);
        GoodsParticularsActivity page = Robolectric.buildActivity(GoodsParticularsActivity.class, intent).setup().get();
        await("the product", () -> visibleText(page).contains("配送至"));
        return page;
    }

    private static JSONObject mall() {
        // The server keeps its mall data under "mall": an "orders" array and a "collections"
        // object keyed by user ID.
        return server().api.data.getJSONObject("mall");
    }

    private static JSONArray collections(JSONObject user) {
        // The live array in the server's data is returned, so it shows every later change made by
        // the app.
        return mall().getJSONObject("collections").getJSONArray(user.getString("ID"));
    }

    /** Pays an order with the balance as the pay sheet does. */
    private static JSONObject paid(JSONObject user, JSONObject order) {
        // Always pays with 123456, so a caller must first have set that password and enough
        // balance with payPassword; code 1 is the server's success reply.
        assertEquals(1, call("usercenter/orderpay.json", "Token", user.getString("Token"), "OrderID", order.getString("ID"),
                "paypass", "123456").getIntValue("code"));
        return order;
    }

    /** Ships a paid order as the merchant does on the server. */
    private static JSONObject shipped(JSONObject order) {
        // order() returns the live server record, so these puts change the server's state
        // directly.
        JSONObject record = order(order.getString("ID"));
        record.put("State", "2");
        record.put("WuliuNo", "SF" + order.getString("ID"));
        record.put("Express", "顺丰速运");
        // The ship date is copied from PayDate, so the order has to have been paid first or the
        // field would be empty.
        record.put("ShipDate", record.getString("PayDate"));
        return order;
    }

    private static JSONObject received(JSONObject user, JSONObject order) {
        // The reply is not checked; the tests that rely on this read the order's state later.
        call("usercenter/confirmsh.json", "Token", user.getString("Token"), "orderid", order.getString("ID"));
        return order;
    }

    /** The view of the screen's page of that class (and, given, that "State" argument). */
    private static View tab(FragmentActivity activity, Class<? extends Fragment> type, String state) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A state argument also requires the fragment to have arguments holding "State"; null
            // skips that check.
            if (type.isInstance(fragment) && (state == null || state.equals(fragment.getArguments().getString("State")))) {
                return fragment.getView();
            }
        }
        // No matching page means the screen's layout is not what the test expects, so the test
        // fails with the class and state.
        throw new AssertionError(type.getSimpleName() + " " + state);
    }

    /** The next screen opened, which must be of that class. */
    private static Intent opened(Activity activity, Class<? extends Activity> type) {
        Intent intent = nextScreen(activity);
        // Fails unless the started screen is of the given class, then returns the intent for its
        // extras.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The row of a list that shows this text. */
    private static View row(View root, String text) {
        View view = find(root, text);
        // Climbs from the matching view to the direct child of a RecyclerView, which is the list
        // item; the text must lie inside such a list.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A picture in the app's files, as the gallery would hand it over. */
    private static File photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 64×48 image filled with one colour, written as PNG into the app's files directory
            // so that a file URI can point to it.
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(30, 144, 255));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Adds an address through the user centre as the address screen does; its ID. */
    private static String address(JSONObject user, String name) {
        // An empty ID adds a new address rather than editing one; IsDefault "0" leaves the default
        // choice to the server.
        call("usercenter/addaddress.json", "Token", user.getString("Token"), "ID", "", "UserName", name, "Phone", "13900000001",
                "Province", "湖南省", "City", "邵阳市", "Area", "双清区", "Address", name + "路1号", "IsDefault", "0");
        JSONArray all = call("usercenter/getshlist.json", "Token", user.getString("Token")).getJSONArray("result");
        // The newest address is taken to be the last entry of the list the server returns.
        return all.getJSONObject(all.size() - 1).getString("ID");
    }

    /** An order placed as the chooser places it, of one product without attributes. */
    private static JSONObject newOrder(JSONObject user, String productId, String addressId) {
        // AttrPriceID "0" orders without a specification and Num "1" a single item; the server's
        // result is the new order with its ID.
        return call("usercenter/order.json", "Token", user.getString("Token"), "ProductID", productId, "AddressID", addressId,
                "Num", "1", "AttrPriceID", "0").getJSONObject("result");
    }

    /** The server's record of an order. */
    private static JSONObject order(String id) {
        // Scans the server's orders for a matching ID and gives back the live record, or null when
        // there is none.
        for (Object order : mall().getJSONArray("orders")) {
            if (((JSONObject) order).getString("ID").equals(id)) {
                return (JSONObject) order;
            }
        }
        return null;
    }

    /** Gives the user a pay password and a balance, and stores the user as the app refreshes it. */
    private static void payPassword(JSONObject user, String password, double balance) {
        // The password and balance are written on the server's account record, not in the app.
        account(user).put("_PayPass", password);
        account(user).put("IsSetPayPass", "1");
        account(user).put("RenvoRiaAmount", balance);
        // The refreshed user info is saved as the app's stored user, so the app also sees
        // IsSetPayPass "1".
        new PrefHelper().put(RuntimeEnvironment.getApplication(), "user",
                call("usercenter/getuserinfo.json", "Token", user.getString("Token")).getJSONObject("result").toJSONString());
    }

    /** The view of the bottom sheet of that class the screen shows. */
    private static View sheet(FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns null while no fragment of that type has a view yet, so await has nothing to hand
        // back until the sheet is shown.
        return await("the sheet", () -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    return fragment.getView();
                }
            }
            return null;
        });
    }

    /** Types on the pay password keypad. */
    private static void type(View keypad, String digits) {
        // Each digit is tapped as its own keypad key, so a six-digit password takes six taps.
        for (char digit : digits.toCharArray()) {
            tap(keypad, String.valueOf(digit));
        }
    }

    /** The message of the latest dialog when it is this one, or null. */
    private static String dialogMessage(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing counts; a dismissed one gives null so an await on it
        // keeps waiting.
        TextView text = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(android.R.id.message);
        // Returning the message rather than true lets a caller both wait on it and compare the
        // result.
        return text != null && message.equals(text.getText().toString()) ? message : null;
    }

    /** Taps the view showing this text, or its nearest tappable parent. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        // The text must be on screen; otherwise the test fails naming the missing text.
        assertNotNull(text, view);
        // Text views in list items are often not clickable themselves, so the tap goes to the
        // nearest clickable ancestor.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** A tap; ButterKnife takes the next tap only once the main looper has run. */
    private static void click(View view) {
        view.performClick();
        // Running the main looper after each tap also lets any posted work from the tap finish
        // before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
