package renvoria.lemihou.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;

import renvoria.lemihou.bean.UserBean;
import renvoria.lemihou.util.ApiConfig;
import renvoria.lemihou.util.ApiService;
import renvoria.lemihou.util2.CommonUtils;
import renvoria.lemihou.util2.DebugRecorder;
import renvoria.lemihou.util2.PrefHelper;

/**
 * Base of the page fragments: inflates and binds the layout, then runs initViews and initData once
 * the view exists. It gives the helpers, the server API and the logged-in user (re-read on each
 * resume).
 */
public abstract class BaseFragment extends Fragment {
    protected CommonUtils utilHelper = new CommonUtils();
    protected PrefHelper prefHelper = new PrefHelper();
    protected DebugRecorder dataStore = new DebugRecorder();
    protected ApiService apiService = new ApiConfig().buildRetrofit().create(ApiService.class);
    protected UserBean currentUser;
    protected String token;
    /** The "param1" argument that the pages' factories and hosts set (a room, product or page url). */
    protected String param1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
        }
        loadUser();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadUser();
    }

    /** The user stored under "user" after login, and its token; both null when logged out. */
    private void loadUser() {
        String userJson = prefHelper.getString(getActivity(), "user");
        currentUser = TextUtils.isEmpty(userJson) ? null : JSON.parseObject(userJson, UserBean.class);
        token = currentUser == null ? null : currentUser.getToken();
    }

    public int getLayoutId() {
        return initContentView();
    }

    public void initViews() {
        initView();
    }

    /** Layout of the Kotlin pages. */
    public int initContentView() {
        return 0;
    }

    /** View setup of the pages that override this name instead of initViews. */
    public void initView() {
    }

    public abstract void initData();

    /** Calls onPermissionGranted at once when all are granted, else asks the user. */
    protected void requestPermission(String[] permissions, int requestCode) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, requestCode);
                return;
            }
        }
        onPermissionGranted(requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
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
