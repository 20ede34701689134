package renvoria.lemihou;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

import renvoria.lemihou.util2.DataCache;
import renvoria.lemihou.util2.PrefHelper;
import stubserver.StubServer;

/** Drives the app under Robolectric as a user would, against the server stand-in. */
public final class AppDriver {

    private AppDriver() {
    }

    /** The server stand-in; started before the app's ApiConfig reads its base URL. */
    public static StubServer server() {
        return StubServer.shared();
    }

    private static int lastPhone = (int) (System.nanoTime() % 10000000);

    /** Sends a request to the server stand-in as the app does (fields as name, value pairs) and hands back its decrypted reply. */
    public static JSONObject call(String path, String... fields) {
        JSONObject params = new JSONObject();
        for (int i = 0; i < fields.length; i += 2) {
            params.put(fields[i], fields[i + 1]);
        }
        String key = StubServer.newKey();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server().url() + path).openConnection();
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("key=" + key + "&Timespan=" + System.currentTimeMillis() + "&info="
                        + URLEncoder.encode(StubServer.encrypt(key, params.toJSONString()), "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(body);
            }
            JSONObject envelope = JSON.parseObject(body.toString("UTF-8"));
            return JSON.parseObject(StubServer.decrypt(envelope.getString("key"), envelope.getString("info")));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A new account registered and logged in through the server, stored as the app stores the user it logs in; its user object. */
    public static JSONObject signIn() {
        String phone = "139" + String.format("%08d", ++lastPhone % 100000000);
        call("user/sendmsg.json", "phone", phone, "msgtype", "0");
        call("user/register.json", "phone", phone, "PassWord", "abc12345", "PhoneCode", server().api.smsCodes.get(phone + "/0"));
        JSONObject user = call("user/login.json", "LoginID", phone, "PassWord", "abc12345", "LoginType", "0").getJSONObject("result");
        new PrefHelper().put(RuntimeEnvironment.getApplication(), "user", user.toJSONString());
        DataCache.getInstance(RuntimeEnvironment.getApplication()).put("user", user.toJSONString(), 60 * 60 * 24 * 7);
        return user;
    }

    /** The server's own record of an account, to read or to arrange its state (balances, pay password). */
    public static JSONObject account(JSONObject user) {
        return server().api.users.get(user.getString("ID"));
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
        return visibleText(activity.getWindow().getDecorView());
    }

    /** The text a user sees in this view, one view a line. */
    public static String visibleText(View view) {
        StringBuilder text = new StringBuilder();
        collectText(view, text);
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

    /** The visible view showing this text, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    /** The first view of this kind in the tree, the root included, or null. */
    public static <T extends View> T find(View root, Class<T> kind) {
        if (kind.isInstance(root)) {
            return kind.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), kind);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
