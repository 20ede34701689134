// Stand-in for JAnalytics' counting event (cn.jiguang.analytics.android.api.CountEvent).
package cn.jiguang.analytics.android.api;

public class CountEvent extends Event {
    public CountEvent(String id) {
    }
}
