/*
 * Lets a user who signed in through QQ bind a phone number and password to that account. initViews
 * sets up the back button, a 60-second countdown on the code button and a loading dialog. It then
 * calls loadQqUserInfo, which restores the QQ token from the launching intent and fetches the QQ
 * profile asynchronously into qqUserInfo. The code button runs sendSmsCode, and the bind button
 * runs register, which needs that profile before it posts the phone, password, code and QQ
 * details. Both requests sign their parameters with RequestSigner, decrypt the reply, save it
 * through dataStore and toast the server's message.
 */
package renvoria.lemihou.activity;

import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.bean.QqShareData;
import renvoria.lemihou.bean.QqUserInfo;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.CodeCountDownTimer;
import renvoria.lemihou.util2.PhoneUtils;
import renvoria.lemihou.util2.SessionUtils;
import renvoria.lemihou.widgt.ClearEditText;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.TopBarView;

public class BindMobileActivity extends BaseActivity {
    @Bind(R.id.topbarView)
    TopBarView mTopBarView;
    @Bind(R.id.edt_phone_number)
    ClearEditText edtPhoneNumber;
    @Bind(R.id.input_verification_code)
    ClearEditText inputVerificationCode;
    @Bind(R.id.btn_get_validation_code)
    AppCompatButton btnGetValidationCode;
    @Bind(R.id.edt_new_password)
    ClearEditText edtNewPassword;
    @Bind(R.id.btn_Bind_and_login)
    AppCompatButton btnBindAndLogin;
    /**
     * Overwritten by the qqShareData extra in loadQqUserInfo, so this initial object is not read
     * afterwards.
     */
    private QqShareData shareData = new QqShareData();
    /**
     * Counts down against btnGetValidationCode; it is started only after an SMS request returns
     * SUCCESS.
     */
    private CodeCountDownTimer codeTimer;
    private LoadingProgressDialog loadingDialog;
    private String tempText;
    private String password;
    private String verificationCode;
    /**
     * Filled from shareData only when register builds its request.
     */
    private String userId;
    private String accessToken;
    private String platformType;
    private String gender;
    private String reservedValue;
    private String reservedText;
    private String defaultScope = "all";
    private String extraA = "";
    private String extraB = "";
    private String extraC = "";

    private Tencent tencent;
    private UserInfo userInfo;
    private QqUserInfo qqUserInfo;
    private IUiListener loginListener;
    private IUiListener shareListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    public void initViews() {
        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // 60 * 1000 = 60000 ms in total with a 1000 ms interval, giving 60 ticks.
        codeTimer = new CodeCountDownTimer(60 * 1000, 1000, btnGetValidationCode);
        loadingDialog = new LoadingProgressDialog(this, "");
        loadQqUserInfo();
    }

    private void loadQqUserInfo() {
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        shareData = (QqShareData) getIntent().getSerializableExtra("qqShareData");
        platformType = getIntent().getStringExtra("PlatformType");
        // The token and expiry, then the openid, must be set on tencent before UserInfo is built
        // from getQQToken below. shareData comes straight from the extra with no null check, so
        // the launching intent must carry qqShareData.
        tencent.setAccessToken(shareData.getAccess_token(), shareData.getExpires_in());
        tencent.setOpenId(shareData.getOpenid());
        userInfo = new UserInfo(BindMobileActivity.this, tencent.getQQToken());
        // The profile arrives asynchronously: qqUserInfo stays null until onComplete runs, and
        // stays null after an error or cancel, which register checks before posting.
        userInfo.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object o) {
                // The response object's string form is parsed as JSON into QqUserInfo.
                qqUserInfo = JSON.parseObject(o.toString(), QqUserInfo.class);
            }

            @Override
            public void onError(UiError uiError) {
                utilHelper.showToast(getApplicationContext(), getString(R.string.get_user_info_fail));
            }

            @Override
            public void onCancel() {
                utilHelper.showToast(getApplicationContext(), getString(R.string.cancel_user_info));
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_Bind_and_login, R.id.btn_get_validation_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Bind_and_login:
                register();
                break;
            case R.id.btn_get_validation_code:
                sendSmsCode();
                break;
        }
    }

    private void sendSmsCode() {
        // An invalid phone stops here with a toast; with no network the method does nothing at
        // all, with no dialog and no toast.
        if (!PhoneUtils.isPhoneNumber(edtPhoneNumber)) {
            utilHelper.showToast(getApplicationContext(), getString(R.string.enter_correct_phone_number));
        } else if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            loadingDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("phone", edtPhoneNumber.getText().toString().trim());// 手机号码
            params.put("msgtype", "0");// 短信类型：0 验证码
            // The signed map replaces the plain one; only encryptParams is sent.
            Map<String, String> encryptParams = RequestSigner.signParams(params);
            Call<ApiResult> call = apiService.sendMessage(encryptParams);
            call.enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> httpResponse) {
                    // A non-2xx response, or one arriving after the activity is finishing, is
                    // ignored apart from the dialog dismiss below.
                    if (httpResponse.isSuccessful() && !isFinishing()) {
                        String decryptRespondBody = RequestSigner.decryptResponse(httpResponse);
                        dataStore.save(getApplicationContext(), decryptRespondBody);
                        MsgResponse msgResponse = JSON.parseObject(decryptRespondBody, MsgResponse.class);
                        utilHelper.showToast(getApplicationContext(), msgResponse.getMsg());
                        // The server's message is toasted whatever the code; only SUCCESS starts
                        // the countdown, and -98 is passed to SessionUtils.handleSessionExpired.
                        if (msgResponse.getCode() == ApiCodes.SUCCESS) {
                            codeTimer.start();
                        } else if (msgResponse.getCode() == -98) {
                            SessionUtils.handleSessionExpired(BindMobileActivity.this);
                        }
                    }
                    // This sits outside the success check so the dialog closes even on a non-2xx
                    // reply or while the activity is finishing.
                    utilHelper.dismissDialog(loadingDialog);
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    utilHelper.dismissDialog(loadingDialog);
                }
            });
        }
    }

    /**
     * Validates in order (phone, code of at least 4 chars, password of at least 6 chars); the
     * first failure shows its toast and stops. Passing all of them, once the QQ profile has
     * loaded, posts the bind request.
     */
    private void register() {
        // Both values are trimmed before validation, so surrounding spaces don't count toward the
        // 4- and 6-character minimums; for example, " 123 " trims to "123" and fails the code
        // check.
        verificationCode = inputVerificationCode.getText().toString().trim();
        password = edtNewPassword.getText().toString().trim();
        if (!PhoneUtils.isPhoneNumber(edtPhoneNumber)) {
            utilHelper.showToast(getApplicationContext(), getString(R.string.enter_correct_phone_number));
        } else if (verificationCode.length() < 4) {
            utilHelper.showToast(getApplicationContext(), getString(R.string.enter_correct_verification_code));
        } else if (password.length() < 6) {
            utilHelper.showToast(getApplicationContext(), getString(R.string.enter_correct_password));
        } else if (qqUserInfo == null) {
            // Reached when the profile request from loadQqUserInfo has not completed or has
            // failed; pressing again works once onComplete has filled qqUserInfo.
            utilHelper.showToast(getApplicationContext(), getString(R.string.get_user_info_fail));
        } else if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            loadingDialog.show();
            userId = shareData.getUid();
            accessToken = shareData.getAccess_token();
            // Maps QQ's gender text to the sex codes sent below: exactly "男" gives "1", exactly
            // "女" gives "0", and anything else gives "2". equals is called on getGender directly,
            // so it must not return null.
            if (qqUserInfo.getGender().equals("男")) {
                gender = "1";
            } else if (qqUserInfo.getGender().equals("女")) {
                gender = "0";
            } else {
                gender = "2";
            }
            Map<String, String> params1 = new HashMap<>();
            params1.put("phone", edtPhoneNumber.getText().toString().trim());// 手机号码
            params1.put("PassWord", password);// 密码
            params1.put("uid", userId);
            params1.put("accesstoken", accessToken);// 第三方平台的access_token
            // Passed through unchanged from the intent's PlatformType extra.
            params1.put("PlatformType", platformType);// 平台类型（QQ:2，微信:1）
            params1.put("PhoneCode", verificationCode);// 短信验证码
            params1.put("nickname", qqUserInfo.getNickname());// qq昵称
            params1.put("imgurl", qqUserInfo.getFigureurl_qq_2());// qq头像地址
            params1.put("sex", gender);// qq性别（1:男  0:女  2:其他）
            params1.put("Ostype", "Android");
            Map<String, String> params2 = new HashMap<>();
            // Only params1 is signed and sent.
            Map<String, String> encryptParams = RequestSigner.signParams(params1);
            apiService.register(encryptParams).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> httpResponse) {
                    if (httpResponse.isSuccessful() && !isFinishing()) {
                        String decryptRespondBody = RequestSigner.decryptResponse(httpResponse);
                        dataStore.save(getApplicationContext(), decryptRespondBody);
                        MsgResponse msgResponse = JSON.parseObject(decryptRespondBody, MsgResponse.class);
                        utilHelper.showToast(getApplicationContext(), msgResponse.getMsg());
                        // On SUCCESS only the keyboard is hidden; the activity stays open, and the
                        // toast above carries the server's message.
                        if (msgResponse.getCode() == ApiCodes.SUCCESS) {
                            utilHelper.hideKeyboard(BindMobileActivity.this, edtNewPassword);
                        } else if (msgResponse.getCode() == -98) {
                            SessionUtils.handleSessionExpired(BindMobileActivity.this);
                        }
                    }
                    // Dismissed unconditionally, as in sendSmsCode.
                    utilHelper.dismissDialog(loadingDialog);
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    utilHelper.dismissDialog(loadingDialog);
                }
            });
        }
    }
}
