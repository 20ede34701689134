package renvoria.lemihou.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;

import renvoria.lemihou.bean.UserBean;
import renvoria.lemihou.util.ApiConfig;
import renvoria.lemihou.util.ApiService;
import renvoria.lemihou.util2.CommonUtils;
import renvoria.lemihou.util2.DataCache;
import renvoria.lemihou.util2.DebugRecorder;
import renvoria.lemihou.util2.PrefHelper;

/**
 * Base of every screen: sets the layout, binds the views, then runs initViews and initData. It
 * gives the helpers, the server API and the logged-in user (re-read on each resume).
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected CommonUtils utilHelper;
    protected PrefHelper prefHelper;
    protected DebugRecorder dataStore;
    protected DataCache dataManager;
    protected ApiConfig apiConfig;
    protected ApiService apiService;
    protected UserBean currentUser;
    protected String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        utilHelper = new CommonUtils();
        prefHelper = new PrefHelper();
        dataStore = new DebugRecorder();
        dataManager = DataCache.getInstance(this);
        apiConfig = new ApiConfig();
        apiService = apiConfig.buildRetrofit().create(ApiService.class);
        loadUser();
        // A layout id of 0 means the screen sets its content view itself.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadUser();
    }

    /** The user stored under "user" after login, and its token; both null when logged out. */
    private void loadUser() {
        String userJson = prefHelper.getString(this, "user");
        currentUser = TextUtils.isEmpty(userJson) ? null : JSON.parseObject(userJson, UserBean.class);
        token = currentUser == null ? null : currentUser.getToken();
    }

    public int getLayoutId() {
        return initContentView();
    }

    public void initViews() {
        initAllView();
    }

    /** Layout of the Kotlin screens. */
    public int initContentView() {
        return 0;
    }

    /** View setup of the Kotlin screens. */
    public void initAllView() {
    }

    public abstract void initData();

    /** Calls onPermissionGranted at once when all are granted, else asks the user. */
    protected void requestPermission(String[] permissions, int requestCode) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, requestCode);
                return;
            }
        }
        onPermissionGranted(requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes with high bits set belong to a fragment's request, which the fragment answers.
        if ((requestCode & 0xffff0000) != 0) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            onPermissionGranted(requestCode);
        } else {
            onPermissionDenied(requestCode);
        }
    }

    public void onPermissionGranted(int requestCode) {
    }

    public void onPermissionDenied(int requestCode) {
    }
}
