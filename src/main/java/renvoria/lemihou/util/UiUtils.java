/*
 * Small Android helpers: a short toast placed at a chosen gravity, and a check of whether an
 * active network is reported as available.
 */
package renvoria.lemihou.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class UiUtils {

    public static void showToast(Context context, String message, int gravity) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // Offsets are zero, so the toast sits exactly at the edge or centre that the gravity flags
        // name.
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    public static boolean isNetworkAvailable(Context activity) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) activity
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                // A missing service or no active network gives false. Available means the network
                // can be used, not that it is connected, and any exception is swallowed into
                // false.
                if (info != null && info.isAvailable()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
