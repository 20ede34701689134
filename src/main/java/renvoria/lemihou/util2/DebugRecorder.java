package renvoria.lemihou.util2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * In debuggable builds, writes each decrypted server reply (and a few other values) to the debug
 * log, tagged with the screen that received it.
 */
public class DebugRecorder {

    public void save(Context context, String data) {
        if (context == null || (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) return;
        Log.d(context.getClass().getSimpleName(), String.valueOf(data));
    }
}
