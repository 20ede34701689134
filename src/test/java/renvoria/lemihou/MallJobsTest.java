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
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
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

import renvoria.lemihou.activity.GoodsCommentsActivity;
import renvoria.lemihou.activity.GoodsParticularsActivity;
import renvoria.lemihou.activity.LoginActivity;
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
