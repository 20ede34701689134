/*
 * A phone-and-password login screen. initViews prepares the cache, phone formatting, device id and
 * progress dialog that login relies on, and initData makes the password field's keyboard action
 * call login as well. login checks the input and sends a signed request carrying the fixed OS and
 * login-type values. It then decrypts and stores the response, and on a success code it reports
 * the analytics event and saves the user JSON to preferences and the cache. The other buttons open
 * the password-retrieval and registration screens.
 */
package renvoria.lemihou.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.AppCompatButton;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.analytics.android.api.LoginEvent;

import com.alibaba.fastjson.JSON;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.RegisterActivity;
import renvoria.lemihou.activity.RetrievalPasswordActivity;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.LoginBean;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.DataCache;
import renvoria.lemihou.util2.DeviceUtils;
import renvoria.lemihou.util2.EditTextUtils;
import renvoria.lemihou.util2.PhoneUtils;
import renvoria.lemihou.widgt.ClearEditText;
import renvoria.lemihou.widgt.LoadingProgressDialog;

public class AccountLoginFragment extends BaseFragment {


    @Bind(R.id.edt_phone)
    ClearEditText edtPhone;
    @Bind(R.id.edt_password)
    ClearEditText edtPassword;
    @Bind(R.id.forget_password)
    TextView forgetPassword;
    @Bind(R.id.btn_login)
    AppCompatButton btnLogin;
    @Bind(R.id.btn_register)
    AppCompatButton btnRegister;
    /**
     * osType, loginType and phoneCode are never reassigned, so every request and analytics event
     * carries their initial values; phone and password are refreshed on each login call.
     */
    private String password, phone, osType = "Android", loginType = "0", deviceId, phoneCode = "";

    /**
     * Shown when a request starts and dismissed on every response and failure branch, so it never
     * stays up after the call ends.
     */
    private LoadingProgressDialog transformDialog;

    private DataCache cacheManager;

    /**
     * Built on each login attempt, but reported to analytics only when the server returns the
     * success code.
     */
    private LoginEvent event;


    public static AccountLoginFragment newInstance() {
        return new AccountLoginFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_login;
    }

    @Override
    public void initViews() {
        cacheManager = DataCache.getInstance(getActivity());

        EditTextUtils.formatPhoneNumber(edtPhone);

        deviceId = DeviceUtils.getDeviceId(getActivity());

        transformDialog = new LoadingProgressDialog(getActivity(), "");

    }


    @Override
    public void initData() {
        // Any editor action on the password field starts login, whatever actionId the keyboard
        // sends.
        edtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                login();
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs after login starts.
                return false;
            }
        });
    }

    @OnClick({R.id.btn_login, R.id.forget_password, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.forget_password:
                startActivity(new Intent(getActivity(), RetrievalPasswordActivity.class));
                break;
            case R.id.btn_register:
                // The register button is the shared element, under the transition name "reg", for
                // the animated switch to the registration screen.
                startActivity(new Intent(getActivity(), RegisterActivity.class),
                        ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), btnRegister, "reg").toBundle());
                break;
        }
    }


    /**
     * Reads both fields, rejects a bad phone number or short password with a toast, and only then
     * builds the request. The phone check is done on the field itself, while the request uses the
     * space-stripped copy, e.g. "123 4567 8901" becomes "12345678901".
     */
    private void login() {
        password = edtPassword.getText().toString().trim();
        // the phone field is formatted with spaces while typing
        phone = edtPhone.getText().toString().trim().replace(" ", "");
        if (!PhoneUtils.isPhoneNumber(edtPhone)) {
            utilHelper.showToast(getContext(), getString(R.string.enter_correct_phone_number));
            return;
        }

        // The length check runs after trimming, so "12345 " becomes 5 characters and is rejected.
        if (password.length() < 6) {
            utilHelper.showToast(getContext(), getString(R.string.enter_correct_password));
            return;
        }


        // With no network the method returns silently: no dialog and no toast.
        if (utilHelper.isNetworkAvailable((Context) getActivity())) {

            transformDialog.show();

            event = new LoginEvent(loginType, true);
            event.addKeyValue("OSType", osType)
                    .addKeyValue("DeviceID", deviceId)
                    .addKeyValue("loginid", phone);

            Map<String, String> params = new HashMap<>();
            params.put("LoginID", phone);
            params.put("PassWord", password);
            params.put("OSType", osType);
            params.put("LoginType", loginType);
            params.put("DeviceID", deviceId);
            params.put("PhoneCode", phoneCode);

            // The parameter map is signed before sending, so every key the server expects must be
            // added before this call.
            apiService.login(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    // The response is handled only if the HTTP call succeeded and getActivity() is non-null.
                    if (response.isSuccessful() && getActivity() != null) {
                        // The decrypted body is stored before it is parsed, so it is kept even
                        // when the result code is not success.
                        String body = RequestSigner.decryptResponse(response);
                        dataStore.save(getContext(), body);

                        LoginBean bean = JSON.parseObject(body,
                                LoginBean.class);
                        utilHelper.dismissDialog(transformDialog);
                        // Any code other than ApiCodes.SUCCESS shows the server's own message
                        // instead of the user data.
                        if ((bean.getCode() == ApiCodes.SUCCESS)) {

                            JAnalyticsInterface.onEvent(getActivity(), event);

                            prefHelper.put(getActivity(), "user", JSON
                                    .toJSONString(bean.getResult()));

                            // cached for one week (in seconds)
                            cacheManager.put("user", JSON
                                    .toJSONString(bean.getResult()), 604800);

                            utilHelper.hideKeyboard(getActivity(), edtPassword);
                        } else {
                            utilHelper.showToast(getActivity(), bean.getMsg());
                        }
                    } else {
                        utilHelper.dismissDialog(transformDialog);
                    }
                }

                // A transport failure only closes the dialog; the user gets no message.
                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    utilHelper.dismissDialog(transformDialog);
                }
            });

        }

    }
}
