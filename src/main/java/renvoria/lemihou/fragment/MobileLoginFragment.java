/*
 * Logs a user in with a phone number and a one-time code. The code button validates the number,
 * stores it in phoneNumber and posts a signed sendMessage request; on a SUCCESS reply it starts
 * the resend countdown. The login button, or any editor action on the code field, validates both
 * inputs and posts a signed login request that carries that stored number. Each reply is
 * decrypted, saved through dataStore, parsed into MsgResponse and its message toasted. A
 * successful login caches the user result.
 */
package renvoria.lemihou.fragment;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.CodeCountDownTimer;
import renvoria.lemihou.util2.DataCache;
import renvoria.lemihou.util2.DeviceUtils;
import renvoria.lemihou.util2.PhoneUtils;
import renvoria.lemihou.widgt.ClearEditText;
import renvoria.lemihou.widgt.LoadingProgressDialog;

/**
 * @Description 手机登录
 */
public class MobileLoginFragment extends BaseFragment {

    @Bind(R.id.edt_phone_number)
    ClearEditText edtPhoneNumber;
    @Bind(R.id.btn_get_validation_code)
    AppCompatButton btnGetValidationCode;
    @Bind(R.id.edt_verification_code)
    ClearEditText edtVerificationCode;
    @Bind(R.id.btn_login)
    AppCompatButton btnLogin;
    /**
     * Drives the countdown on the code button. It is created in initViews, started only after a
     * successful code request and cancelled in onDestroy.
     */
    private CodeCountDownTimer codeTimer;

    /**
     * Assigned only in sendVerificationCode, so login sends the number from the last code request,
     * even if the field was edited afterwards.
     */
    private String phoneNumber; // 登录手机号码
    private String verificationCode; // 验证码
    private String loginType = "4"; // 登录类型
    private String loginAccount;
    private String osType = "Android";
    private LoadingProgressDialog loadingDialog;
    /**
     * Receives the login result as JSON under the key "user".
     */
    private DataCache loginCache;
    private String deviceId;

    public static MobileLoginFragment newInstance() {
        return new MobileLoginFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mobile_login;
    }

    @Override
    public void initViews() {
        loginCache = DataCache.getInstance(getActivity());
        // The countdown is given btnGetValidationCode, so this must run after the views are bound;
        // it is built with 60000 and 1000.
        codeTimer = new CodeCountDownTimer(60000, 1000, btnGetValidationCode);
        deviceId = DeviceUtils.getDeviceId(getActivity());
        loadingDialog = new LoadingProgressDialog(getActivity(), "");
    }

    @Override
    public void initData() {
        // Any editor action on the code field triggers login, whatever its actionId. Returning
        // false leaves the keyboard's default handling for that action in place.
        edtVerificationCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                login();
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks on the button once the fragment is gone. The null check
        // covers destruction before initViews ran.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }

    @OnClick({ R.id.btn_get_validation_code, R.id.btn_login })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_validation_code:
                sendVerificationCode();
                break;
            case R.id.btn_login:
                login();
                break;
            default:
                break;
        }
    }

    // 登陆
    private void login() {
        // Checks run in order: phone field validity, then a code of at least 4 characters, then
        // network. When the network check fails, this method opens no dialog and sends nothing.
        verificationCode = edtVerificationCode.getText().toString().trim();
        if (!PhoneUtils.isPhoneNumber(edtPhoneNumber)) {
            utilHelper.showToast(getContext(), getString(R.string.enter_correct_phone_number));
        } else if (verificationCode.length() < 4) {
            utilHelper.showToast(getContext(), getString(R.string.enter_correct_verification_code));
        } else if (utilHelper.isNetworkAvailable((Context) getActivity())) {
            loadingDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("LoginID", phoneNumber);
            // PassWord goes out as an empty string, and the code travels in PhoneCode.
            params.put("PassWord", "");
            params.put("OSType", osType);
            params.put("LoginType", loginType);
            params.put("DeviceID", deviceId);
            params.put("PhoneCode", verificationCode);
            // The map is passed through RequestSigner.signParams before the call. enqueue runs it
            // asynchronously, so the callbacks may arrive after the fragment is detached.
            apiService.login(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> apiResponse) {
                    // Checking getActivity() skips UI work when the fragment was detached while
                    // the request was in flight.
                    if (apiResponse.isSuccessful() && getActivity() != null) {
                        String response = RequestSigner.decryptResponse(apiResponse);
                        // The decrypted text is saved before it is parsed, so it is stored even
                        // when its code reports failure.
                        dataStore.save(getContext(), response);
                        MsgResponse msgResponse = JSON.parseObject(response, MsgResponse.class);
                        utilHelper.showToast(getActivity(), msgResponse.getMsg());
                        if (msgResponse.getCode() == ApiCodes.SUCCESS) {
                            // Only a SUCCESS code caches the result. It is serialized back to JSON
                            // under "user" with the expiry argument 604800.
                            loginCache.put("user", JSON.toJSONString(msgResponse.getResult()), 604800);
                            utilHelper.hideKeyboard(getActivity(), edtPhoneNumber);
                        }
                        utilHelper.dismissDialog(loadingDialog);
                    } else if (getActivity() != null) {
                        // A non-2xx reply while attached only closes the dialog, with no toast.
                        utilHelper.dismissDialog(loadingDialog);
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable throwable) {
                    if (getActivity() != null) {
                        utilHelper.dismissDialog(loadingDialog);
                    }
                }
            });
        }
    }

    // 获取验证码
    private void sendVerificationCode() {
        // The field is copied into phoneNumber before validation, so even a rejected number
        // replaces the stored one.
        phoneNumber = edtPhoneNumber.getText().toString().trim();
        if (!PhoneUtils.isPhoneNumber(edtPhoneNumber)) {
            utilHelper.showToast(getContext(), getString(R.string.enter_correct_phone_number));
        } else if (utilHelper.isNetworkAvailable((Context) getActivity())) {
            loadingDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("phone", phoneNumber);
            params.put("msgtype", "1");
            apiService.sendMessage(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> apiResponse) {
                    if (apiResponse.isSuccessful() && getActivity() != null) {
                        String response = RequestSigner.decryptResponse(apiResponse);
                        dataStore.save(getContext(), response);
                        MsgResponse msgResponse = JSON.parseObject(response, MsgResponse.class);
                        utilHelper.showToast(getActivity(), msgResponse.getMsg());
                        if (msgResponse.getCode() == ApiCodes.SUCCESS) {
                            // The countdown starts only on SUCCESS, so a rejected request does not
                            // start it.
                            codeTimer.start();
                        }
                        utilHelper.dismissDialog(loadingDialog);
                    } else if (getActivity() != null) {
                        utilHelper.dismissDialog(loadingDialog);
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable throwable) {
                    if (getActivity() != null) {
                        utilHelper.dismissDialog(loadingDialog);
                    }
                }
            });
        }
    }
}
