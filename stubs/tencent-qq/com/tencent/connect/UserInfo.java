// Stand-in for the Tencent QQ SDK's profile request (com.tencent.connect.UserInfo): fails as without QQ, unless a test's own call gives a profile.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    /** The profile JSON a test gave (nickname, gender, figureurl_qq_2 …); null: the request fails. */
    private static String testProfile;

    public static void setTestProfile(String profileJson) {
        testProfile = profileJson;
    }

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (testProfile != null) {
                        listener.onComplete(new JSONObject(testProfile));
                        return;
                    }
                } catch (JSONException e) {
                    listener.onError(new UiError(-4, e.getMessage(), testProfile));
                    return;
                }
                listener.onError(new UiError(-1, "QQ is not installed", null));
            }
        });
    }
}
