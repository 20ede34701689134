/*
 * Login screen: a single account-login tab held in a ViewPager kept in step with a segment tab
 * bar, plus WeChat, Weibo and QQ buttons that start third-party authorization through UMeng. For
 * QQ and WeChat, the completed authorization fills userId, openId and loginType. thirdPartyLogin
 * then sends them as a signed request. A success code stores the returned user and finishes the
 * screen. Any other code opens the phone-binding screen with the platform's user data. An
 * EventLogin with the exit flag posted on EventBus also closes this screen.
 */
package renvoria.lemihou.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.analytics.android.api.LoginEvent;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.bean.QqShareData;
import renvoria.lemihou.bean.WeixinBean;
import renvoria.lemihou.eventbus.EventLogin;
import renvoria.lemihou.fragment.AccountLoginFragment;
import renvoria.lemihou.tablayout.SegmentTabLayout;
import renvoria.lemihou.tablayout.listener.OnTabSelectListener;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.DeviceUtils;
import renvoria.lemihou.widgt.LoadingProgressDialog;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.mSegmentTabLayout)
    SegmentTabLayout mSegmentTabLayout;
    @Bind(R.id.mViewPager)
    ViewPager mViewPager;
    @Bind(R.id.img_x)
    AppCompatImageView imgX;
    @Bind(R.id.btn_weixin)
    AppCompatButton btnWeixin;
    @Bind(R.id.btn_weibo)
    AppCompatButton btnWeibo;
    @Bind(R.id.btn_qq)
    AppCompatButton btnQq;
    @Bind(R.id.tvOne)
    TextView tvOne;
    @Bind(R.id.tvTwo)
    TextView tvTwo;
    @Bind(R.id.tvThree)
    TextView tvThree;
    @Bind(R.id.tvFour)
    TextView tvFour;

    /**
     * fragments and titles are read by the same index in TabPagerAdapter, so a tab added to one
     * must be added to the other.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles = {"账号登录"};

    private UMShareAPI shareApi = null;
    private SHARE_MEDIA platform = null;
    /**
     * Filled in authListener.onComplete and read by thirdPartyLogin: loginType "1" means WeChat,
     * "2" means QQ, and it stays "" until an authorization completes.
     */
    private String userId;
    private String openId;
    private String osType = "Android";
    private String loginType = "";
    /**
     * Nothing in this class sets phoneCode, so the login request always sends it empty.
     */
    private String phoneCode = "";
    private String deviceId;
    private boolean loginPending = false;
    private QqShareData qqShareData;
    private WeixinBean weixinData;
    private LoadingProgressDialog progressDialog;
    private LoginEvent loginEvent;

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy. Both calls must stay paired, or the bus
        // keeps a reference to a destroyed activity.
        EventBus.getDefault().register(this);
        // The fragment must be in the list before initViewPager, since the adapter's page count
        // comes from this list.
        fragments.add(AccountLoginFragment.newInstance());
        deviceId = DeviceUtils.getDeviceId(this);
        progressDialog = new LoadingProgressDialog(this, "");
        initShareApi();
        initViewPager();
    }

    @Override
    public void initData() {

    }

    /**
     * POSTING runs this on whichever thread posts the event, despite the method name. Events
     * without the exit flag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventMainThread(EventLogin event) {
        if (event.isExit()) {
            onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The UMeng SDK only learns the outcome of an authorization that returns through an
        // activity result if that result is forwarded, and it then reports it to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @OnClick({R.id.img_x, R.id.btn_weixin, R.id.btn_weibo, R.id.btn_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_x:
                onBackPressed();
                break;
            case R.id.btn_weixin:
                // WeChat and QQ fetch the user's profile with getPlatformInfo. Weibo only runs
                // doOauthVerify and shows no dialog.
                progressDialog.show();
                platform = SHARE_MEDIA.WEIXIN;
                shareApi.getPlatformInfo(this, platform, authListener);
                break;
            case R.id.btn_weibo:
                platform = SHARE_MEDIA.SINA;
                shareApi.doOauthVerify(this, platform, authListener);
                break;
            case R.id.btn_qq:
                progressDialog.show();
                platform = SHARE_MEDIA.QQ;
                shareApi.getPlatformInfo(this, platform, authListener);
                break;
        }
    }

    private void initShareApi() {
        shareApi = UMShareAPI.get(this);
    }

    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Closes the dialog shown on click once the SDK starts, so it covers only the time
            // before the platform's own screen appears.
            utilHelper.dismissDialog(progressDialog);
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            if (share_media == SHARE_MEDIA.QQ) {
                // The SDK's map is turned into JSON and parsed into the bean, so its keys fill the
                // bean properties of the same names.
                qqShareData = JSON.parseObject(JSON.toJSONString(map), QqShareData.class);
                userId = qqShareData.getUid();
                openId = qqShareData.getOpenid();
                loginType = "2";

            } else if (share_media == SHARE_MEDIA.WEIXIN) {
                weixinData = JSON.parseObject(JSON.toJSONString(map), WeixinBean.class);
                userId = weixinData.getUid();
                openId = weixinData.getOpenid();
                loginType = "1";
            }
            // Runs for every completed platform. For one other than QQ or WeChat, the login fields
            // keep the values they held before.
            thirdPartyLogin();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(getApplicationContext(), "授权登录失败！" + throwable.toString(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(getApplicationContext(), "您取消了授权登录！", Toast.LENGTH_SHORT).show();
        }
    };


    private void initViewPager() {
        // Two listeners keep the bar and the pager in sync: a tab tap moves the pager, and a swipe
        // moves the tab highlight.
        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        mSegmentTabLayout.setTabData(titles);
        mSegmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mSegmentTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setCurrentItem(0);
    }

    /**
     * Returns the instances already held in fragments instead of creating pages on demand.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    // Logs in on the server with the authorized third-party account; unknown accounts go to phone binding
    private void thirdPartyLogin() {

        // Without a network, nothing is sent and no message is shown.
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            progressDialog.show();
            // The analytics event carries the login type and is reported only on the phone-binding
            // path below.
            loginEvent = new LoginEvent(loginType, true);

            // Example: a QQ login sends LoginID = QQ uid, PassWord = QQ openid, OSType "Android",
            // LoginType "2", the device id and an empty PhoneCode.
            Map<String, String> params = new HashMap<>();
            params.put("LoginID", userId);
            params.put("PassWord", openId);
            params.put("OSType", osType);
            params.put("LoginType", loginType);
            params.put("DeviceID", deviceId);
            params.put("PhoneCode", phoneCode);

            // The request runs asynchronously, and Retrofit on Android delivers both callbacks on
            // the main thread.
            apiService.login(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    // A non-success HTTP status, or a screen that is already closing, only closes
                    // the dialog.
                    if (response.isSuccessful() && !LoginActivity.this.isFinishing()) {
                        // The decrypted body is saved by dataStore before it is parsed, so the raw
                        // result is kept even when the code is not SUCCESS.
                        String result = RequestSigner.decryptResponse(response);
                        dataStore.save(getApplicationContext(), result);
                        MsgResponse parseObject = JSON.parseObject(result, MsgResponse.class);
                        utilHelper.dismissDialog(progressDialog);
                        // The user object is stored under "user" both in preferences and in
                        // dataManager, with 604800 as dataManager's extra argument.
                        if (parseObject.getCode() == ApiCodes.SUCCESS) {
                            prefHelper.put(getApplicationContext(), "user", JSON.toJSONString(parseObject.getResult()));
                            dataManager.put("user", JSON.toJSONString(parseObject.getResult()), 604800);
                            utilHelper.finishActivity(LoginActivity.this);
                        } else {
                            Intent intent = new Intent(LoginActivity.this, BindPhoneLoginActivity.class);

                            if (loginType.equals("2")) {
                                loginEvent.addKeyValue("OSType", "QQ").addKeyValue("DeviceID", deviceId);
                                intent.putExtra("UserData", qqShareData);
                            } else if (loginType.equals("1")) {
                                loginEvent.addKeyValue("OSType", "Weixin").addKeyValue("DeviceID", deviceId);
                                intent.putExtra("UserData", weixinData);
                            }
                            JAnalyticsInterface.onEvent(getApplicationContext(), loginEvent);
                            intent.putExtra("PlatformType", loginType);
                            startActivity(intent);
                            // Leaves the login screen once the bind screen is started, so going
                            // back from binding does not return here.
                            onBackPressed();
                        }
                    } else {
                        utilHelper.dismissDialog(progressDialog);
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    // Network or conversion failures only close the dialog. No message is shown.
                    utilHelper.dismissDialog(progressDialog);
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        // Dismissing the dialog here keeps it from outliving its activity's window when the screen
        // closes mid-request.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        utilHelper.dismissDialog(progressDialog);
    }

}
