/*
 * Robolectric tests of the app's start: the launcher screen and where it leads, the first-run
 * guide, the timed start image, the seeded city table and the fallback city used when location is
 * denied. The StartValue preference chooses the path: unset means a first start that opens the
 * guide, 1 means a later start that opens the start image. Every test starts the test server in
 * setUp before any screen is built.
 */
package renvoria.lemihou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import renvoria.lemihou.activity.BeginImgActivity;
import renvoria.lemihou.activity.HomePageActivity;
import renvoria.lemihou.activity.StartActivity;
import renvoria.lemihou.activity.WelcomeActivity;
import renvoria.lemihou.base.MyApplication;
import renvoria.lemihou.bean.BeginImgBean;
import renvoria.lemihou.bean.RecentCityBean;
import renvoria.lemihou.greendao.model.greendao.RecentCityBeanDao;
import renvoria.lemihou.util2.PrefHelper;

/** The start: launcher, first-run guide and start image. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Application app;
    private final PrefHelper prefs = new PrefHelper();

    @Before
    public void setUp() {
        // Called for its side effect: the server must be running before any screen makes a
        // request.
        AppDriver.server();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Also checks that the launcher Intent targets StartActivity, so the build below matches what
     * Android would start.
     */
    private StartActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
    }

    @Test
    public void firstRunOpensTheGuideWhoseLastPageOpensHome() {
        // Granting location keeps the launch on the granted path, away from the denial fallback.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent next = AppDriver.nextScreen(launch());
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // A first start records StartValue 1, which makes the next launch a later start.
        assertEquals(1, prefs.getInt(app, "StartValue"));
        assertEquals("湖南省", prefs.getString(app, "Province"));

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        ViewPager pages = welcome.findViewById(R.id.mViewPager);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        AppDriver.pass(Duration.ofMillis(500));
        // After 500 ms on the last page the guide's button is fully opaque.
        assertEquals(1f, welcome.findViewById(R.id.btn_ok).getAlpha(), 0.01f);
        welcome.findViewById(R.id.btn_ok).performClick();
        assertEquals(HomePageActivity.class.getName(), AppDriver.nextScreen(welcome).getComponent().getClassName());
    }

    @Test
    public void laterRunShowsTheServersImageAndSkipOpensHome() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Makes this launch a later start, which routes to BeginImgActivity.
        prefs.put(app, "StartValue", 1);
        Intent next = AppDriver.nextScreen(launch());
        assertEquals(BeginImgActivity.class.getName(), next.getComponent().getClassName());
        // The start image bean travels as a Serializable extra keyed by the BeginImg string
        // resource; its image URL is built from the test server's address.
        BeginImgBean bean = (BeginImgBean) next.getSerializableExtra(app.getString(R.string.BeginImg));
        assertEquals(AppDriver.server().url() + "img/begin.png", bean.getResult().getImgUrl());

        BeginImgActivity begin = Robolectric.buildActivity(BeginImgActivity.class, next).setup().get();
        // The text is the countdown digit, 2 or 3 since it may already have ticked, followed by
        // the skip label.
        assertTrue(AppDriver.visibleText(begin), AppDriver.visibleText(begin).matches("[23]   跳过\n"));
        begin.findViewById(R.id.join_img).performClick();
        assertEquals(HomePageActivity.class.getName(), AppDriver.nextScreen(begin).getComponent().getClassName());
    }

    @Test
    public void theStartImageOpensHomeWhenItsCountEnds() {
        prefs.put(app, "StartValue", 1);
        Intent next = new Intent(app, BeginImgActivity.class);
        // A bean built by hand with Sec 2 lets this test open the start image without a launch.
        BeginImgBean bean = com.alibaba.fastjson.JSON.parseObject(
                "{\"code\":1,\"result\":{\"ImgUrl\":\"" + AppDriver.server().url() + "img/begin.png\",\"Sec\":2,\"Url\":\"\"}}", BeginImgBean.class);
        next.putExtra(app.getString(R.string.BeginImg), bean);
        BeginImgActivity begin = Robolectric.buildActivity(BeginImgActivity.class, next).setup().get();
        // After 1 s of looper time the 2-second count has not ended and no screen has opened;
        // after 3 s in total HomePageActivity has.
        AppDriver.pass(Duration.ofSeconds(1));
        assertEquals(null, shadowOf(begin).getNextStartedActivity());
        AppDriver.pass(Duration.ofSeconds(2));
        assertEquals(HomePageActivity.class.getName(), shadowOf(begin).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theApplicationSeedsTheCityTableFromCityJson() {
        RecentCityBeanDao cities = MyApplication.getInstance().getRecentCityBeanDao();
        // The seeded table holds 邵阳市 under parent 430000 and 12 rows whose ParentId is its SelfId.
        RecentCityBean shaoyang = cities.queryBuilder().where(RecentCityBeanDao.Properties.City.eq("邵阳市")).list().get(0);
        assertEquals("430000", shaoyang.getParentId());
        assertEquals(12, cities.queryBuilder().where(RecentCityBeanDao.Properties.ParentId.eq(shaoyang.getSelfId())).count());
    }

    @Test
    public void deniedLocationStoresTheFallbackCity() throws InterruptedException {
        StartActivity start = launch();
        String[] asked = shadowOf(start).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);
        // Request code 1 with a denial makes the app store the fixed city and coordinates checked
        // below, and still open the guide.
        start.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("邵阳市", prefs.getString(app, "City"));
        assertEquals("27.237843", prefs.getString(app, "GPSLat"));
        assertEquals("111.469231", prefs.getString(app, "GPSLng"));
        assertEquals(WelcomeActivity.class.getName(), AppDriver.nextScreen(start).getComponent().getClassName());
        // The start image's reply, arriving later, opens no second screen.
        Thread.sleep(500);
        AppDriver.pass(Duration.ofSeconds(2));
        assertEquals(null, AppDriver.openedScreen(start));
    }
}
