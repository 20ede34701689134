/*
 * Walks the app's start from the launcher Intent, screen by screen, twice within one test. Each
 * screen is built, given looper time, printed as visible text and saved as a numbered PNG; the
 * Intent it starts then picks the next screen, until HomePageActivity is reached. Location
 * permission is granted unless the property start.location is "denied", in which case
 * StartActivity's request is answered with a denial. The second pass runs in the same application,
 * so preferences stored by the first pass carry over into it.
 */
package renvoria.lemihou;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import renvoria.lemihou.activity.BeginImgActivity;
import renvoria.lemihou.activity.HomePageActivity;
import renvoria.lemihou.activity.StartActivity;
import renvoria.lemihou.activity.WelcomeActivity;

/**
 * The start run (README): the server stand-in, then the app from its launcher intent, twice (a first
 * start and a later one). Each screen's visible text is printed and its screenshot written under
 * target/start-run/. -Dstart.location=denied answers the location request with a denial.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    /**
     * Relative to the working directory; show writes every screenshot here.
     */
    private final File folder = new File("target/start-run");
    /**
     * Counts screenshots across both passes, so file names sort in the order they were taken and
     * never collide.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        System.out.println("server stand-in at " + AppDriver.server().url());
        folder.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        boolean denied = "denied".equals(System.getProperty("start.location"));
        if (!denied) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // The same app and preferences serve both passes, so whatever the first pass stores makes
        // the second one a later start.
        for (String run : new String[]{"first start", "later start"}) {
            System.out.println("== " + run);
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            while (true) {
                // Loads the class named by the Intent through the test's class loader and insists
                // it is an Activity.
                Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName(), true,
                        getClass().getClassLoader()).asSubclass(Activity.class);
                if (screen == HomePageActivity.class) {
                    System.out.println("-- HomePageActivity: the run stops at its intent. Its signature check"
                            + " (HomePageActivity.initViews) ends the app unless the APK's first signing certificate"
                            + " hashes to one value, and under Robolectric the app has no signature.");
                    // Ends only the inner loop; the outer loop then begins the next pass from the
                    // launcher Intent.
                    break;
                }
                Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
                if (activity instanceof StartActivity && denied) {
                    // Answers StartActivity's last permission request with a denial, using request
                    // code 1 as StartTest does.
                    String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
                    activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
                }
                // Lets delayed work posted by the new screen run before it is captured.
                AppDriver.pass(Duration.ofMillis(300));
                if (activity instanceof BeginImgActivity) {
                    final ImageView image = activity.findViewById(R.id.imageView);
                    // The start image loads asynchronously; waiting for its drawable keeps the
                    // screenshot from showing an empty view.
                    AppDriver.await("the start image", new Callable<Boolean>() {
                        @Override
                        public Boolean call() {
                            return image.getDrawable() != null;
                        }
                    });
                    AppDriver.pass(Duration.ofMillis(300));
                }
                show(activity);
                if (activity instanceof WelcomeActivity) {
                    // A user pages through the guide and taps the button on its last page.
                    ViewPager pages = activity.findViewById(R.id.mViewPager);
                    // Jumps straight to the guide's last page, where its button is.
                    pages.setCurrentItem(pages.getAdapter().getCount() - 1);
                    AppDriver.pass(Duration.ofMillis(500));
                    show(activity);
                    activity.findViewById(R.id.btn_ok).performClick();
                }
                intent = AppDriver.nextScreen(activity);
            }
        }
    }

    /**
     * Draws the decor view into an ARGB_8888 bitmap at its laid-out size, so the screen must have
     * been laid out (non-zero size). Shot 3 on WelcomeActivity, for example, is written as
     * 03-WelcomeActivity.png.
     */
    private void show(Activity activity) throws IOException {
        String name = activity.getClass().getSimpleName();
        System.out.println("-- " + name + "\n" + AppDriver.visibleText(activity));
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(folder, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file);
    }
}
