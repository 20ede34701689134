package renvoria.lemihou.util2;

import android.content.Context;
import android.util.Log;

/**
 * Writes each decrypted server reply (and a few other values) to the debug log, tagged with the
 * screen that received it.
 */
public class DebugRecorder {

    public void save(Context context, String data) {
        Log.d(context == null ? "DebugRecorder" : context.getClass().getSimpleName(), String.valueOf(data));
    }
}
