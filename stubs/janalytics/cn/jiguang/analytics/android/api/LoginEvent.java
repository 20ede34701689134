// Stand-in for JAnalytics' login event (cn.jiguang.analytics.android.api.LoginEvent).
package cn.jiguang.analytics.android.api;

public class LoginEvent extends Event {
    public LoginEvent(String method, boolean success) {
    }
}
