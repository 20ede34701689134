// Stand-in for JAnalytics' registration event (cn.jiguang.analytics.android.api.RegisterEvent).
package cn.jiguang.analytics.android.api;

public class RegisterEvent extends Event {
    public RegisterEvent(String method, boolean success) {
    }
}
