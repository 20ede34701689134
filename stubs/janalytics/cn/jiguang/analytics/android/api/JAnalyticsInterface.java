// Stand-in for JAnalytics (cn.jiguang.analytics.android.api.JAnalyticsInterface): events are accepted and sent nowhere.
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {
    public static void onEvent(Context context, Event event) {
    }
}
