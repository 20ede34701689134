package renvoria.lemihou.util2;

import android.app.Activity;
import android.content.Intent;

import renvoria.lemihou.activity.LoginActivity;

/**
 * Reply code -98: the session expired.
 */
public class SessionUtils {

    /** Forgets the stored user, opens login and leaves the screen. */
    public static void handleSessionExpired(Activity activity) {
        new PrefHelper().put(activity, "user", null);
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.onBackPressed();
    }
}
