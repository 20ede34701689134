package renvoria.lemihou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static renvoria.lemihou.AppDriver.account;
import static renvoria.lemihou.AppDriver.await;
import static renvoria.lemihou.AppDriver.call;
import static renvoria.lemihou.AppDriver.nextScreen;
import static renvoria.lemihou.AppDriver.server;
import static renvoria.lemihou.AppDriver.signIn;
import static renvoria.lemihou.AppDriver.visibleText;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import renvoria.lemihou.activity.DeliveryAddressActivity;
import renvoria.lemihou.activity.GoodsCommentsActivity;
import renvoria.lemihou.activity.GoodsOrderActivity;
import renvoria.lemihou.activity.GoodsParticularsActivity;
import renvoria.lemihou.activity.LoginActivity;
import renvoria.lemihou.dialogfragment.ChooseGoodsFragment;
import renvoria.lemihou.dialogfragment.PaymentGoodsFragment;
import renvoria.lemihou.fragment.GoShopFragment;
import renvoria.lemihou.util2.PrefHelper;

/** The mall (D1–D9): browse, a product, collect, order, pay, my orders, tracking, reviews, collections. */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    @Test
    public void browseTheMallPagesItsHotGoodsAndOpensOne() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GoShopFragment()).commitNow();
        await("the hot goods", () -> visibleText(host).contains("不锈钢保温杯"));
        host.findViewById(R.id.mRecyclerView).scrollBy(0, 100000);
        await("the second page", () -> visibleText(host).contains("羽毛球拍"));
        tap(host.getWindow().getDecorView(), "羽毛球拍");
        Intent product = nextScreen(host);
        assertEquals(GoodsParticularsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("312", product.getStringExtra("ProductID"));
    }

    @Test
    public void aProductShowsItsDefaultAddressDetailAndComments() {
        JSONObject user = signIn();
        call("usercenter/addaddress.json", "Token", user.getString("Token"), "ID", "", "UserName", "李四", "Phone", "13900000001",
                "Province", "湖南省", "City", "邵阳市", "Area", "双清区", "Address", "宝庆路8号", "IsDefault", "1");
        GoodsParticularsActivity page = product("301");
        String text = visibleText(page);
        assertTrue(text, text.contains("不锈钢保温杯\n") && text.contains("￥ 59.00") && text.contains("评价(2)"));
        assertTrue(text, text.contains("配送至：湖南省  邵阳市  双清区  宝庆路8号") && text.contains("保温效果很好"));
        click(page.findViewById(R.id.tvShare));
        assertEquals("请先安装微信，然后再进行分享！", ShadowToast.getTextOfLatestToast());

        click(page.findViewById(R.id.tv_evaluate_more));
        Activity comments = Robolectric.buildActivity(GoodsCommentsActivity.class, nextScreen(page)).setup().get();
        await("all comments", () -> visibleText(comments).contains("颜色和图片一样"));
    }

    @Test
    public void collectingAProductTogglesItAndNeedsALogin() {
        JSONObject user = signIn();
        GoodsParticularsActivity page = product("304");
        click(page.findViewById(R.id.btnCollect));
        await("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[\"304\"]", collections(user).toJSONString());
        click(page.findViewById(R.id.btnCollect));
        await("uncollected", () -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[]", collections(user).toJSONString());

        new PrefHelper().put(RuntimeEnvironment.getApplication(), "user", null);
        GoodsParticularsActivity anonymous = product("304");
        click(anonymous.findViewById(R.id.btnCollect));
        assertEquals(LoginActivity.class.getName(), nextScreen(anonymous).getComponent().getClassName());
    }

    @Test
    public void choosingASpecificationAndAnAddressPlacesTheOrder() {
        JSONObject user = signIn();
        address(user, "李四");
        address(user, "王五");
        GoodsParticularsActivity page = product("301");
        click(page.findViewById(R.id.tv_address));
        Intent pick = nextScreen(page);
        assertEquals("goods", pick.getStringExtra("from"));
        Activity addresses = Robolectric.buildActivity(DeliveryAddressActivity.class, pick).setup().get();
        await("the addresses", () -> visibleText(addresses).contains("王五"));
        tap(addresses.getWindow().getDecorView(), "王五");
        shadowOf(page).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visibleText(page), visibleText(page).contains("配送至：湖南省邵阳市双清区王五路1号"));

        click(page.findViewById(R.id.tvOrder));
        View sheet = sheet(page, ChooseGoodsFragment.class);
        await("the attributes", () -> find(sheet, "黑色"));
        tap(sheet, "黑色");
        tap(sheet, "350ml");
        await("the price", () -> "无货".equals(((TextView) sheet.findViewById(R.id.tv_money)).getText().toString()));
        assertFalse(sheet.findViewById(R.id.btn_ok).isClickable());
        tap(sheet, "500ml");
        await("the price", () -> "￥59.00".equals(((TextView) sheet.findViewById(R.id.tv_money)).getText().toString()));
        click(sheet.findViewById(R.id.tvFour));
        click(sheet.findViewById(R.id.btn_ok));
        Intent confirm = nextScreen(page);
        assertEquals(GoodsOrderActivity.class.getName(), confirm.getComponent().getClassName());
        JSONObject order = order(confirm.getStringExtra("orderid"));
        assertEquals("2", order.getString("Num"));
        assertEquals("118.00", order.getString("TotalPrice"));
        assertEquals("0", order.getString("State"));
        assertTrue(order.getString("UserAddress"), order.getString("UserAddress").contains("王五路1号"));
    }

    @Test
    public void payingAnOrderAfterAWrongPasswordTakesTheBalanceAndAwaitsShipping() {
        JSONObject user = signIn();
        JSONObject order = newOrder(user, "303", address(user, "李四"));
        address(user, "王五");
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
        assertTrue(order(order.getString("ID")).getString("UserAddress").contains("王五"));

        click(page.findViewById(R.id.btn_ok));
        View keypad = sheet(page, PaymentGoodsFragment.class);
        type(keypad, "111111");
        assertEquals("您的支付密码不正确！", await("the wrong password", () -> dialogMessage("您的支付密码不正确！")));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        type(keypad, "123456");
        await("the payment", () -> dialogMessage("支付成功"));
        assertEquals("1", order(order.getString("ID")).getString("State"));
        assertEquals(1.0, account(user).getDoubleValue("RenvoRiaAmount"), 0.001);
    }

    @Test
    public void payingWhenTheServerHasNoPayPasswordOffersToSetOne() {
        JSONObject user = signIn();
        JSONObject order = newOrder(user, "308", address(user, "李四"));
        payPassword(user, "123456", 100);
        account(user).remove("_PayPass");
        GoodsOrderActivity page = Robolectric.buildActivity(GoodsOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsOrderActivity.class).putExtra("orderid", order.getString("ID"))).setup().get();
        await("the order", () -> visibleText(page).contains("运动水壶"));
        click(page.findViewById(R.id.btn_ok));
        type(sheet(page, PaymentGoodsFragment.class), "123456");
        await("the prompt", () -> dialogMessage("您还没有设置支付密码,马上去设置支付密码？"));
        assertEquals("0", order(order.getString("ID")).getString("State"));
        assertEquals(100.0, account(user).getDoubleValue("RenvoRiaAmount"), 0.001);
    }

    /** The product page as its callers open it, once its product has arrived. */
    private static GoodsParticularsActivity product(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsParticularsActivity.class).putExtra("ProductID", id);
        GoodsParticularsActivity page = Robolectric.buildActivity(GoodsParticularsActivity.class, intent).setup().get();
        await("the product", () -> visibleText(page).contains("配送至"));
        return page;
    }

    private static JSONObject mall() {
        return server().api.data.getJSONObject("mall");
    }

    private static JSONArray collections(JSONObject user) {
        return mall().getJSONObject("collections").getJSONArray(user.getString("ID"));
    }

    /** Adds an address through the user centre as the address screen does; its ID. */
    private static String address(JSONObject user, String name) {
        call("usercenter/addaddress.json", "Token", user.getString("Token"), "ID", "", "UserName", name, "Phone", "13900000001",
                "Province", "湖南省", "City", "邵阳市", "Area", "双清区", "Address", name + "路1号", "IsDefault", "0");
        JSONArray all = call("usercenter/getshlist.json", "Token", user.getString("Token")).getJSONArray("result");
        return all.getJSONObject(all.size() - 1).getString("ID");
    }

    /** An order placed as the chooser places it, of one product without attributes. */
    private static JSONObject newOrder(JSONObject user, String productId, String addressId) {
        return call("usercenter/order.json", "Token", user.getString("Token"), "ProductID", productId, "AddressID", addressId,
                "Num", "1", "AttrPriceID", "0").getJSONObject("result");
    }

    /** The server's record of an order. */
    private static JSONObject order(String id) {
        for (Object order : mall().getJSONArray("orders")) {
            if (((JSONObject) order).getString("ID").equals(id)) {
                return (JSONObject) order;
            }
        }
        return null;
    }

    /** Gives the user a pay password and a balance, and stores the user as the app refreshes it. */
    private static void payPassword(JSONObject user, String password, double balance) {
        account(user).put("_PayPass", password);
        account(user).put("IsSetPayPass", "1");
        account(user).put("RenvoRiaAmount", balance);
        new PrefHelper().put(RuntimeEnvironment.getApplication(), "user",
                call("usercenter/getuserinfo.json", "Token", user.getString("Token")).getJSONObject("result").toJSONString());
    }

    /** The view of the bottom sheet of that class the screen shows. */
    private static View sheet(FragmentActivity activity, Class<? extends Fragment> type) {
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
        for (char digit : digits.toCharArray()) {
            tap(keypad, String.valueOf(digit));
        }
    }

    /** The message of the latest dialog when it is this one, or null. */
    private static String dialogMessage(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(android.R.id.message);
        return text != null && message.equals(text.getText().toString()) ? message : null;
    }

    /** Taps the view showing this text, or its nearest tappable parent. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** A tap; ButterKnife takes the next tap only once the main looper has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void dump(View view, String indent) {
        System.out.println(indent + view + (view instanceof TextView ? ((TextView) view).getText() : ""));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            dump(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
