/*
 * Checks the server for a newer app version and offers a download. checkUpdate sends a signed,
 * empty parameter map and parses the decrypted reply as JSON. For code 1 with a non-empty Version
 * that isNewer than the installed version name, it opens a dialog whose confirm button views Url.
 * Replies arrive on the main thread through ApiConfig's executor, which is where the dialog is
 * built; failed requests, unsuccessful HTTP replies and other codes show nothing.
 */
package renvoria.lemihou.util2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.util.ApiConfig;
import renvoria.lemihou.util.ApiService;
import renvoria.lemihou.util.RequestSigner;

/**
 * Asks the server for the current app version (result {Version, Url}) and, when it is newer than
 * this one, offers to download it in the browser.
 */
public class UpdateManager {
    private final Context context;

    public UpdateManager(Context context) {
        this.context = context;
    }

    public void checkUpdate() {
        ApiService apiService = new ApiConfig().buildRetrofit().create(ApiService.class);
        apiService.getVersion(RequestSigner.signParams(new HashMap<String, String>())).enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                if (response.isSuccessful()) {
                    JSONObject reply = JSON.parseObject(RequestSigner.decryptResponse(response));
                    JSONObject result = reply.getJSONObject("result");
                    if (reply.getIntValue("code") == 1 && result != null) {
                        String version = result.getString("Version");
                        if (!TextUtils.isEmpty(version) && isNewer(version, new CommonUtils().getVersionName(context))) {
                            showUpdateDialog(version, result.getString("Url"));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {
            }
        });
    }

    /** Whether the dotted version is above the current one, comparing their numbers in turn. */
    private static boolean isNewer(String version, String current) {
        String[] server = version.split("\\."), app = current.split("\\.");
        // Parts are compared left to right, and a missing part counts as 0. "1.10" beats "1.9"
        // because 10 > 9, while "2.0" against "2.0.0" is equal and gives false.
        for (int i = 0; i < Math.max(server.length, app.length); i++) {
            int diff = part(server, i) - part(app, i);
            if (diff != 0) {
                return diff > 0;
            }
        }
        return false;
    }

    private static int part(String[] parts, int i) {
        // Non-digits are stripped, so "3-beta" reads as 3, and a part with no digits reads as 0.
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private void showUpdateDialog(String version, final String url) {
        // The context has to be able to host a dialog, which in practice means an Activity.
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 V" + version)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The URL goes to whichever app handles ACTION_VIEW for it, usually the
                        // browser.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
