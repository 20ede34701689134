/*
 * Runs the settings screen: showing and clearing the local cache, opening this app's page in a
 * market app, going to the personal-information screen, and logging out. initData reads the cache
 * size into cacheSize and the text view. The cache row compares that stored string with "0K" to
 * choose between a toast and the confirm dialog, so cacheSize must be refreshed after each clear.
 * Logout clears the saved user, then after a short delay posts an "exit" event on EventBus, opens
 * the login screen and closes this one.
 */
package renvoria.lemihou.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.util2.CacheUtils;
import renvoria.lemihou.eventbus.MessageEvent;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.TopBarView;

/**
 * 设置界面：清除缓存、评分、安全退出
 */

public class SettingActivity extends BaseActivity {

    @Bind(R.id.top_bar_view)
    TopBarView mTopBarView;
    @Bind(R.id.lv_security)
    LinearLayout lvSecurity;
    @Bind(R.id.tv_cache)
    TextView tvCache;
    @Bind(R.id.lv_cache)
    LinearLayout lvCache;
    @Bind(R.id.tv_appstrore)
    TextView tvAppstrore;
    @Bind(R.id.tv_exit)
    TextView tvExit;
    /**
     * Holds the last size text from CacheUtils, such as "0K" when empty; it stays null if the
     * first read threw.
     */
    private String cacheSize;
    /**
     * Progress dialog shown during the logout delay.
     */
    private LoadingProgressDialog exitDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews() {
        // The top bar's left button acts as back.
        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        exitDialog = new LoadingProgressDialog(this,"正在退出...");
    }

    @Override
    public void initData() {
        try {
            // If this throws, the text view is left unchanged and cacheSize stays null, so the
            // cache row then offers the clear dialog.
            cacheSize = CacheUtils.getCacheSize(getApplicationContext());
            tvCache.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showClearCacheDialog() {
        new AlertDialog.Builder(this)
                .setTitle("缓存")
                .setMessage("本地缓存" + cacheSize + ",您确定要清除缓存吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Clears first, then re-reads the size so both the label and cacheSize
                        // reflect the result; the success toast appears only when the new size
                        // reads exactly "0K".
                        CacheUtils.clearCache(getApplicationContext());
                        dialog.dismiss();
                        try {
                            cacheSize = CacheUtils.getCacheSize(getApplicationContext());
                            tvCache.setText(cacheSize);
                            if (cacheSize.equals("0K")) {
                                utilHelper.showToast(getApplicationContext(), "清除成功");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
    @OnClick({R.id.lv_security, R.id.lv_cache, R.id.tv_appstrore,R.id.tv_exit})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.lv_security:
                startActivity(new Intent(SettingActivity.this,PersonInformationActivity.class));//安全设置跳转到个人资料界面
                break;
            case R.id.lv_cache:
                // Example: with cacheSize "0K" the row only shows a toast; any other value, or
                // null, opens the clear dialog.
                if ("0K".equals(cacheSize)) {
                    utilHelper.showToast(getApplicationContext(), "缓存为0，还不需要清空哦！");
                } else {
                    showClearCacheDialog();
                }
                break;
            case R.id.tv_appstrore://跳转到应用商店
                try {
                    // The market: URI asks an installed store app to open this package's details
                    // page; NEW_TASK starts it in its own task.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) { // 手机没有安装Android应用市场
                    // When no app can handle the URI, startActivity throws and this toast is shown
                    // instead.
                    Toast.makeText(this, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
            case R.id.tv_exit:
                showExitDialog();
                break;
            default:
                break;
        }
    }
    private void showExitDialog() {
        new AlertDialog.Builder(this)
                .setTitle("安全退出")
                .setMessage("您确定安全退出程序？退出之后，需要重新登录！")
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The user is cleared from preferences and memory before the progress
                        // dialog appears, so logout takes effect even if the delayed step never
                        // runs.
                        prefHelper.put(getApplicationContext(), "user", null);
                        if (currentUser != null) {
                            currentUser = null;
                         }
                        exitDialog.show();//进度dialog显示.
                        dialog.dismiss();
                        // The Handler is created on the UI thread inside the click callback, so
                        // the delayed step runs there 700 ms later, after the progress dialog has
                        // been visible.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                exitDialog.dismiss();
                                // The exit event is posted before the login screen starts and this
                                // screen closes.
                                EventBus.getDefault().post(new MessageEvent("exit", "exit"));
                                Intent it = new Intent(SettingActivity.this, LoginActivity.class);
                                startActivity(it);
                                onBackPressed();//back退出
                            }
                        }, 700);
                    }
                })
                .setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Cancelling only dismisses the dialog; nothing is cleared.
                        dialog.dismiss();
                    }
                }).show();
    }

}
