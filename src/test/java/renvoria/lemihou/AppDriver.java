package renvoria.lemihou;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Drives the app under Robolectric as a user would, against the server stand-in. */
public final class AppDriver {

    private AppDriver() {
    }

    /** The server stand-in; started before the app's ApiConfig reads its base URL. */
    public static StubServer server() {
        return StubServer.shared();
    }

    /** Runs the main looper, its clock keeping pace with real time, while replies travel, until the condition holds (10 s at most). */
    public static <T> T await(String what, Callable<T> condition) {
        long start = System.currentTimeMillis();
        long last = start;
        while (true) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            try {
                T value = condition.call();
                if (value != null && !Boolean.FALSE.equals(value)) {
                    return value;
                }
                if (now - start > 10000) {
                    fail("timed out waiting for " + what);
                }
                Thread.sleep(20);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app's own timers run for the given time. */
    public static void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** The next screen the activity opens, once it has opened one. */
    public static Intent nextScreen(final Activity activity) {
        return await("a screen opened by " + activity.getClass().getSimpleName(), new Callable<Intent>() {
            @Override
            public Intent call() {
                return openedScreen(activity);
            }
        });
    }

    /** A screen of the app opened since the last look, or null; the system's permission dialog is passed over. */
    public static Intent openedScreen(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** The text a user sees on the screen, one view a line. */
    public static String visibleText(Activity activity) {
        StringBuilder text = new StringBuilder();
        collectText(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collectText(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
