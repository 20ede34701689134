// Stand-in for JAnalytics' event base type (cn.jiguang.analytics.android.api.Event).
package cn.jiguang.analytics.android.api;

public abstract class Event {
    public Event addKeyValue(String key, String value) {
        return this;
    }
}
