/*
 * Screen that links a profile read from the arguments (PlatformType "1" or "2") to a phone number,
 * a verification code and a password, then calls register. initViews sets up the helpers, reads
 * the profile and asks the server whether the invite-code field should appear. initData wires the
 * password field's editor action to bindNewPhone. The code button requests a message and starts a
 * 60-second countdown on success, and the bind button validates the inputs and posts the profile
 * and form values. Every request is signed with RequestSigner and shows progressDialog while
 * pending; each reply is decrypted, saved and parsed as MsgResponse.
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
import renvoria.lemihou.bean.QqShareData;
import renvoria.lemihou.bean.WeixinBean;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.DataCache;
import renvoria.lemihou.util2.DeviceUtils;
import renvoria.lemihou.util2.EditTextUtils;
import renvoria.lemihou.util2.PasswordValidator;
import renvoria.lemihou.util2.PhoneUtils;
import renvoria.lemihou.util2.CodeCountDownTimer;
import renvoria.lemihou.widgt.ClearEditText;
import renvoria.lemihou.widgt.LoadingProgressDialog;

public class BindNewPhoneFragment extends BaseFragment {

    @Bind(R.id.edt_phone_number)
    ClearEditText edtPhoneNumber;
    @Bind(R.id.input_verification_code)
    ClearEditText inputVerificationCode;
    @Bind(R.id.btn_get_validation_code)
    TextView btnGetValidationCode;
    @Bind(R.id.edt_new_password)
    ClearEditText edtNewPassword;
    @Bind(R.id.btn_Bind_and_login)
    AppCompatButton btnBindAndLogin;
    @Bind(R.id.edt_yqm)
    ClearEditText edtYqm;
    /**
     * Shared cache from DataCache.getInstance; a successful register reply is stored here under
     * "user".
     */
    private DataCache cache;
    private LoadingProgressDialog progressDialog;
    /**
     * Created in initViews and bound to btnGetValidationCode; started only after a successful code
     * request.
     */
    private CodeCountDownTimer countDownTimer;
    private String deviceId, platformType;
    private String password, verificationCode;
    private String accessToken;
    private String uid;
    private String nickname, imageUrl;
    /**
     * Stays "0" unless the profile's gender equals the first literal checked in readUserData,
     * which sets "1".
     */
    private String sex = "0";
    /**
     * These default beans are replaced in readUserData only for the matching PlatformType; the
     * other bean is left as the empty default.
     */
    private QqShareData qqShareData = new QqShareData();
    private WeixinBean weixinData = new WeixinBean();

    /**
     * Returns a fresh instance with nothing attached; readUserData later reads "PlatformType"
     * and "UserData" through getArguments(), so both must be available before initViews runs.
     */
    public static BindNewPhoneFragment newInstance() {
        BindNewPhoneFragment dialog = new BindNewPhoneFragment();
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_new_phone;
    }

    @Override
    public void initViews() {
        // Order matters: progressDialog must exist before loadInviteCodeVisibility shows it, and
        // readUserData fills uid, accessToken and the profile fields that bindNewPhone sends
        // later.
        cache = DataCache.getInstance(getActivity());
        EditTextUtils.formatPhoneNumber(edtPhoneNumber);
        // 60 * 1000 = 60000 ms in total with a 1000 ms interval, so the countdown runs sixty
        // one-second ticks.
        countDownTimer = new CodeCountDownTimer(60 * 1000, 1000, btnGetValidationCode);

        progressDialog = new LoadingProgressDialog(getActivity(), "");

        deviceId = DeviceUtils.getDeviceId(getActivity());

        readUserData();
        // Issues the invite-code request as soon as the views are ready, showing progressDialog if
        // the network is available.
        loadInviteCodeVisibility();
    }

    @Override
    public void initData() {
        // Any editor action on the password field, such as the keyboard's done key, runs the same
        // validation and request as the bind button; returning false leaves the default handling
        // of the action in place.
        edtNewPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                bindNewPhone();
                return false;
            }
        });
    }

    /**
     * PlatformType must be in the arguments, because a null value throws at equals. "1" reads a
     * WeixinBean from "UserData" and "2" reads a QqShareData; any other value leaves nickname,
     * imageUrl, uid and accessToken null.
     */
    private void readUserData() {
        platformType = getArguments().getString("PlatformType");
        if (platformType.equals("1")) {
            weixinData = (WeixinBean) getArguments().getSerializable("UserData");
            nickname = weixinData.getName();
            imageUrl = weixinData.getIconurl();
            uid = weixinData.getUid();
            // The bean's openid is the value sent later as "accesstoken".
            accessToken = weixinData.getOpenid();
            // The first gender literal maps to "1" and the second to "0"; any other value keeps
            // the current sex, "0" by default.
            if (weixinData.getGender().equals("\u7537")) {
                sex = "1";
            } else if (weixinData.getGender().equals("\u5973")) {
                sex = "0";
            }
        } else if (platformType.equals("2")) {
            qqShareData = (QqShareData) getArguments().getSerializable("UserData");
            nickname = qqShareData.getName();
            imageUrl = qqShareData.getIconurl();
            uid = qqShareData.getUid();
            accessToken = qqShareData.getOpenid();
            if (qqShareData.getGender().equals("\u7537")) {
                sex = "1";
            } else if (qqShareData.getGender().equals("\u5973")) {
                sex = "0";
            }
        }
    }

    /**
     * 获取验证码，并开始验证码倒计时
     */
    private void sendValidationCode() {
        // The phone check comes first, and an invalid number only shows a toast; with no network
        // the method does nothing and shows no message.
        if (!PhoneUtils.isPhoneNumber(edtPhoneNumber)) {
            utilHelper.showToast(getActivity(), getString(R.string.enter_correct_phone_number));

        } else {
            if (utilHelper.isNetworkAvailable((Context) getActivity())) {
                progressDialog.show();
                Map<String, String> params = new HashMap<>();
                // Spaces are removed, so a formatted entry like "123 4567" is sent as "1234567".
                params.put("phone", edtPhoneNumber.getText().toString().replace(" ", ""));
                params.put("msgtype", "0");
                // signParams returns the map that is sent, so params is reassigned to its result
                // rather than used as built.
                params = RequestSigner.signParams(params);
                apiService.sendMessage(params).enqueue(new Callback<ApiResult>() {
                    @Override
                    public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                        // Returns before any view other than the loading dialog is touched when response.isSuccessful()
                        // is false or getActivity() is null.
                        if (!response.isSuccessful() || getActivity() == null) {
                            // Dismisses only while attached, since the dialog was created from the
                            // activity; a detached fragment just returns.
                            if (getActivity() != null)
                                utilHelper.dismissDialog(progressDialog);
                            return;
                        }
                        String responseJson = RequestSigner.decryptResponse(response);
                        // The decrypted text is saved before it is parsed, so it is stored
                        // whatever code it carries.
                        dataStore.save(getActivity(), responseJson);

                        MsgResponse msgResponse = JSON.parseObject(responseJson, MsgResponse.class);

                        utilHelper.showToast(getActivity(), msgResponse.getMsg());
                        if (msgResponse.getCode() == ApiCodes.SUCCESS) {
                            // The countdown starts only on ApiCodes.SUCCESS, so a rejected request
                            // leaves the button free for another try; the server message is shown
                            // as a toast either way.
                            countDownTimer.start();
                        }
                        utilHelper.dismissDialog(progressDialog);
                    }

                    @Override
                    public void onFailure(Call<ApiResult> call, Throwable t) {
                        // Network errors only close the dialog, and no toast is shown.
                        utilHelper.dismissDialog(progressDialog);
                    }
                });
            }

        }
    }

    /**
     * 验证邀请码功能是否开启
     */
    private void loadInviteCodeVisibility() {
        // Sends a signed request with no fields of its own; without network it is skipped, and
        // edtYqm keeps its layout visibility.
        if (utilHelper.isNetworkAvailable((Context) getActivity())) {
            progressDialog.show();
            Map<String, String> params = new HashMap<>();
            params = RequestSigner.signParams(params);
            apiService.getDisplayCode(params).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (!response.isSuccessful() || getActivity() == null) {
                        if (getActivity() != null)
                            utilHelper.dismissDialog(progressDialog);
                        return;
                    }
                    String responseJson = RequestSigner.decryptResponse(response);
                    dataStore.save(getActivity(), responseJson);

                    MsgResponse msgResponse = JSON.parseObject(responseJson, MsgResponse.class);
                    if (msgResponse.getCode() == ApiCodes.SUCCESS) {
                        // getResult is compared as text: "0" hides the invite-code field and "1"
                        // shows it. Any other result, or a code other than success, keeps its
                        // current visibility.
                        if (msgResponse.getResult().toString().equals("0")) {
                            edtYqm.setVisibility(View.GONE);
                        } else if (msgResponse.getResult().toString().equals("1")) {
                            edtYqm.setVisibility(View.VISIBLE);
                        }
                    }
                    utilHelper.dismissDialog(progressDialog);
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    utilHelper.dismissDialog(progressDialog);
                }
            });
        }
    }

    /**
     * 绑定新手机功能
     */
    private void bindNewPhone() {
        // Inputs are trimmed and checked in the order phone, code, password, and only the first
        // failing check is shown as a toast. For example, the code "123" has length 3 and fails
        // the code check even when the password is valid.
        verificationCode = inputVerificationCode.getText().toString().trim();
        password = edtNewPassword.getText().toString().trim();
        if (!PhoneUtils.isPhoneNumber(edtPhoneNumber)) {
            utilHelper.showToast(getActivity(), getString(R.string.enter_correct_phone_number));
        } else if (verificationCode.length() < 4) {
            utilHelper.showToast(getActivity(), getString(R.string.enter_correct_verification_code));
        } else if (!PasswordValidator.isValid(password)) {
            utilHelper.showToast(getActivity(), getString(R.string.enter_correct_password));
        } else {
            // Without network nothing is sent and no message is shown.
            if (utilHelper.isNetworkAvailable((Context) getActivity())) {
                progressDialog.show();
                Map<String, String> params = new HashMap<>();
                params.put("phone", edtPhoneNumber.getText().toString().replace(" ", ""));
                params.put("PassWord", password);
                params.put("uid", uid);
                params.put("accesstoken", accessToken);
                params.put("PlatformType", platformType);
                params.put("PhoneCode", verificationCode);
                params.put("nickname", nickname);
                params.put("imgurl", imageUrl);
                params.put("sex", sex);
                params.put("Ostype", "Android");
                // This screen sends PhoneType "0" with the entered code; BindPhoneFragment sends
                // "1" with an empty PhoneCode.
                params.put("PhoneType", "0");
                // YQCode is sent even while edtYqm is hidden, carrying whatever text the field
                // holds, which may be empty.
                params.put("YQCode", edtYqm.getText().toString());
                params.put("DeviceID", deviceId);
                params = RequestSigner.signParams(params);
                apiService.register(params).enqueue(new Callback<ApiResult>() {
                    @Override
                    public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                        if (!response.isSuccessful() || getActivity() == null) {
                            if (getActivity() != null)
                                utilHelper.dismissDialog(progressDialog);
                            return;
                        }
                        // Here the dialog closes before the reply is decrypted and handled, unlike
                        // sendValidationCode, which closes it last.
                        utilHelper.dismissDialog(progressDialog);
                        String responseJson = RequestSigner.decryptResponse(response);
                        dataStore.save(getActivity(), responseJson);

                        MsgResponse msgResponse = JSON.parseObject(responseJson, MsgResponse.class);

                        utilHelper.showToast(getActivity(), msgResponse.getMsg());
                        if (msgResponse.getCode() == ApiCodes.SUCCESS) {
                            // On success the result object is serialized back to JSON and stored
                            // under "user" in both prefHelper and cache, the latter with 604800 (7
                            // × 24 × 3600) as its time argument. No navigation happens here.
                            prefHelper.put(getActivity(), "user", JSON.toJSONString(msgResponse.getResult()));
                            cache.put("user", JSON.toJSONString(msgResponse.getResult()), 604800);
                            utilHelper.hideKeyboard(getActivity(), edtNewPassword);
                        }

                    }

                    @Override
                    public void onFailure(Call<ApiResult> call, Throwable t) {
                        utilHelper.dismissDialog(progressDialog);
                    }
                });
            }

        }
    }

    @OnClick({R.id.btn_Bind_and_login, R.id.btn_get_validation_code})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; both ids match the listeners set in the binder.
        switch (view.getId()) {
            case R.id.btn_Bind_and_login:
                bindNewPhone();
                break;
            case R.id.btn_get_validation_code:
                sendValidationCode();
                break;
        }
    }
}
