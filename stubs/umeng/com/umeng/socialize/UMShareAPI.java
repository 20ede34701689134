// Stand-in for Umeng share/sign-in (com.umeng.socialize.UMShareAPI): answers as a phone without WeChat, QQ or Weibo; only a test's own call installs an app.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    /** Apps a test installed, each with the account it signs in with (null: sign-in fails). */
    static final Map<SHARE_MEDIA, Map<String, String>> installed = new HashMap<>();
    /** Whether a share on an installed app completes (otherwise the user cancels it). */
    static boolean shareCompletes;

    /** Test hook: installs the platform's app on this "phone"; account is what a sign-in returns. */
    public static void installForTest(SHARE_MEDIA platform, Map<String, String> account, boolean sharesComplete) {
        installed.put(platform, account);
        shareCompletes = sharesComplete;
    }

    /** Test hook: back to a phone without any of the apps. */
    public static void resetForTest() {
        installed.clear();
        shareCompletes = false;
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return installed.containsKey(platform);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        signIn(platform, 2, listener);
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        signIn(platform, 0, listener);
    }

    private void signIn(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                Map<String, String> account = installed.get(platform);
                if (account != null) {
                    listener.onComplete(platform, action, new HashMap<>(account));
                } else {
                    listener.onError(platform, action, new Throwable(platform + (installed.containsKey(platform) ? " sign-in failed" : " is not installed")));
                }
            }
        });
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
