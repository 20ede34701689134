package renvoria.lemihou.util2;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's identifier sent with login and registration.
 */
public class DeviceUtils {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
