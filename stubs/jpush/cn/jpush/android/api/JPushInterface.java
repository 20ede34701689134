// Stand-in for JPush (cn.jpush.android.api.JPushInterface): no push service here, so the device has no registration id yet.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static String getRegistrationID(Context context) {
        return "";
    }
}
