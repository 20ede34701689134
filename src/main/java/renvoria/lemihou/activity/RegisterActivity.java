/*
 * Registers a new account by phone number, SMS code and password, then logs that account in and
 * opens the home page. initData asks the server whether the invitation-code field should be shown.
 * Clicks arrive in onViewClicked, which sends an SMS code, toggles the login button with the
 * consent box, opens the protocol page or starts register. register validates the form and stores
 * phoneNumber, password and verificationCode in fields; on a success code it calls login, which
 * reads those fields back. Every request map passes through RequestSigner.signParams, and every
 * response body passes through RequestSigner.decryptResponse before fastjson parses it.
 */
package renvoria.lemihou.activity;

import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.analytics.android.api.RegisterEvent;

import com.alibaba.fastjson.JSON;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.LoginBean;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.eventbus.EventLogin;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.CodeCountDownTimer;
import renvoria.lemihou.util2.DeviceUtils;
import renvoria.lemihou.util2.EditTextUtils;
import renvoria.lemihou.util2.PasswordValidator;
import renvoria.lemihou.util2.PhoneUtils;
import renvoria.lemihou.widgt.ClearEditText;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.TopBarView;

public class RegisterActivity extends BaseActivity {
    @Bind(R.id.edt_phone_number)
    ClearEditText edtPhoneNumber;

    @Bind(R.id.input_verification_code)
    ClearEditText inputVerificationCode;

    @Bind(R.id.btn_get_validation_code)
    AppCompatButton btnGetValidationCode;

    @Bind(R.id.edt_set_password)
    ClearEditText edtSetPassword;

    @Bind(R.id.btn_login)
    AppCompatButton btnLogin;

    @Bind(R.id.agreement_of_consent)
    AppCompatCheckBox agreementOfConsent;

    @Bind(R.id.btn_registration_protocol)
    AppCompatButton btnRegistrationProtocol;

    @Bind(R.id.topBarView)
    TopBarView mTopBarView;

    @Bind(R.id.edt_yqm)
    ClearEditText edtYqm;

    /**
     * This analytics event is built when the register request starts and is reported only if the
     * server answers with a success code.
     */
    private RegisterEvent registerEvent;

    // CountDownTimer类
    private CodeCountDownTimer countDownHelper;

    /**
     * register writes phoneNumber, verificationCode and password, and login reads them later, so
     * login depends on register having run first.
     */
    private String phoneNumber, verificationCode, password, nickname, imageUrl, inviteCode, sessionToken,regionCode;

    private LoadingProgressDialog loadingDialog;

    private String deviceId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * Sets up the phone formatter, the back button and the loading dialog. It also builds a
     * countdown of 60000 ms in 1000 ms ticks tied to the code button, started only after a
     * successful SMS request. deviceId is read here, and both register and login send it as
     * DeviceID.
     */
    @Override
    public void initViews() {
        //添加EditText格式化工具
        EditTextUtils.formatPhoneNumber(edtPhoneNumber);

        // 获取验证码用到的CountDownTimer
        countDownHelper = new CodeCountDownTimer(60000, 1000, btnGetValidationCode);

        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        loadingDialog = new LoadingProgressDialog(this, "");

        // 获取设备ID
        deviceId = DeviceUtils.getDeviceId(this);
    }

    @Override
    public void initData() {
        loadDisplayCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownHelper != null) {
            countDownHelper = null;
        }
    }

    /**
     * These hold values from a successful register response; they are passed to HomePageActivity
     * as the first and firstimg extras once login succeeds.
     */
    private int isFirstLogin = 0;
    private String firstImageUrl = "";

    @OnClick({R.id.agreement_of_consent, R.id.btn_get_validation_code, R.id.btn_login, R.id.btn_registration_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agreement_of_consent:
                // Checking the box makes the login button clickable with the pressed style, and
                // unchecking disables it with a flat colour; the checkbox text colour changes with
                // it. register still checks isChecked itself.
                if (agreementOfConsent.isChecked()) {
                    btnLogin.setBackgroundResource(R.drawable.press_login_button);
                    btnLogin.setClickable(true);
                    agreementOfConsent.setTextColor(0xFFFF6248);
                } else {
                    btnLogin.setClickable(false);
                    btnLogin.setBackgroundResource(R.color.dfdfdf);
                    agreementOfConsent.setTextColor(0xFF666666);
                }
                break;
            case R.id.btn_get_validation_code:
                sendSmsCode();
                break;
            case R.id.btn_login:
                register();
                break;
            case R.id.btn_registration_protocol:
                // The protocol page opens in WebviewActivity with the URL from apiConfig and a
                // fixed title.
                Intent registrationProtocol = new Intent(this, WebviewActivity.class);
                registrationProtocol.putExtra("url", apiConfig.registrationProtocolUrl);
                registrationProtocol.putExtra("title", "注册协议");
                startActivity(registrationProtocol);
                break;
        }
    }

    private void sendSmsCode() {
        // An invalid number only shows a toast; with no network the method returns without any
        // message.
        if (!PhoneUtils.isPhoneNumber(edtPhoneNumber)) {
            utilHelper.showToast(getApplicationContext(), getString(R.string.enter_correct_phone_number));
        } else if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            loadingDialog.show();
            Map<String, String> paramMap = new HashMap<>();
            // Spaces are removed so the number is sent without the formatting shown in the field.
            paramMap.put("phone", edtPhoneNumber.getText().toString().replace(" ", ""));
            paramMap.put("msgtype", "0");
            apiService.sendMessage(RequestSigner.signParams(paramMap)).enqueue(new Callback<ApiResult>() {

                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful() && !isFinishing()) {
                        String result = RequestSigner.decryptResponse(response);
                        dataStore.save(getApplicationContext(), result);
                        MsgResponse bean = JSON.parseObject(result, MsgResponse.class);
                        utilHelper.showToast(getApplicationContext(), bean.getMsg());
                        // The server message is shown either way, but the countdown starts only on
                        // a success code.
                        if (bean.getCode() == ApiCodes.SUCCESS) {
                            countDownHelper.start();
                        }
                    }
                    // The dialog is dismissed on every response, including an unsuccessful HTTP
                    // status or a finishing activity.
                    utilHelper.dismissDialog(loadingDialog);
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    utilHelper.dismissDialog(loadingDialog);
                }
            });
        }
    }

    private void loadDisplayCode() {
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            // An empty map still goes through signParams, the same path as every other request
            // here.
            HashMap<String, String> paramMap = new HashMap<>();

            apiService.getDisplayCode(RequestSigner.signParams(paramMap)).enqueue(new Callback<ApiResult>() {

                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful() && !isFinishing()) {
                        String result = RequestSigner.decryptResponse(response);
                        dataStore.save(getApplicationContext(), result);
                        MsgResponse bean = JSON.parseObject(result, MsgResponse.class);

                        if (bean.getCode() == ApiCodes.SUCCESS) {
                            // Result "0" hides the invitation-code field and "1" shows it; any
                            // other value or an error code leaves the layout's own visibility.
                            if (bean.getResult().toString().equals("0")) {
                                edtYqm.setVisibility(View.GONE);
                            } else if (bean.getResult().toString().equals("1")) {
                                edtYqm.setVisibility(View.VISIBLE);
                            }
                        }

                        utilHelper.dismissDialog(loadingDialog);
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    utilHelper.dismissDialog(loadingDialog);
                }
            });
        }
    }

    private void register() {
        // Both values are trimmed before validation, so surrounding spaces count toward neither
        // the code length nor the password check.
        verificationCode = inputVerificationCode.getText().toString().trim();
        password = edtSetPassword.getText().toString().trim();

        // The checks run in order and stop at the first failure with one toast; with no network
        // nothing is sent and no message appears.
        if (!PhoneUtils.isPhoneNumber(edtPhoneNumber)) {
            utilHelper.showToast(getApplicationContext(), getString(R.string.enter_correct_phone_number));
        } else if (verificationCode.length() < 4) {
            // The code needs only 4 or more characters: "123" stops here, while "1234" goes on to
            // the password check.
            utilHelper.showToast(getApplicationContext(), getString(R.string.enter_correct_verification_code));
        } else if (!PasswordValidator.isValid(password)) {
            utilHelper.showToast(getApplicationContext(), getString(R.string.enter_correct_password));
        } else if (!agreementOfConsent.isChecked()) {
            utilHelper.showToast(getApplicationContext(), getString(R.string.agreement_of_consent));
        } else if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            loadingDialog.show();
            registerEvent = new RegisterEvent("phone", true);
            registerEvent.addKeyValue("phone", edtPhoneNumber.getText().toString().replace(" ", "")).addKeyValue("device", "Android");
            Map<String, String> paramMap = new HashMap<>();
            // The space-stripped number is kept in phoneNumber so login can reuse it as LoginID.
            phoneNumber = edtPhoneNumber.getText().toString().replace(" ", "");
            paramMap.put("phone", phoneNumber);
            paramMap.put("PassWord", password);
            paramMap.put("uid", "");
            paramMap.put("accesstoken", "");
            paramMap.put("PlatformType", "0");
            paramMap.put("PhoneCode", verificationCode);
            paramMap.put("nickname", "");
            paramMap.put("imgurl", "");
            paramMap.put("sex", "2");
            paramMap.put("Ostype", "Android");
            paramMap.put("PhoneType", "0");
            // The invitation code is sent as typed and untrimmed, and is included even when the
            // field is hidden.
            paramMap.put("YQCode", edtYqm.getText().toString());
            paramMap.put("DeviceID", deviceId);

            apiService.register(RequestSigner.signParams(paramMap)).enqueue(new Callback<ApiResult>() {

                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful() && !isFinishing()) {
                        String result = RequestSigner.decryptResponse(response);
                        dataStore.save(RegisterActivity.this, result);
                        LoginBean bean = JSON.parseObject(result, LoginBean.class);
                        // Any successful HTTP response dismisses the dialog before the toast, so
                        // on a success code login runs with no dialog showing.
                        utilHelper.dismissDialog(loadingDialog);
                        utilHelper.showToast(getApplicationContext(), bean.getMsg());
                        if (bean.getCode() == ApiCodes.SUCCESS) {
                            JAnalyticsInterface.onEvent(getApplicationContext(), registerEvent);
                            // The first-login flag and image URL are saved before login so its
                            // callback can pass them on.
                            isFirstLogin = bean.getResult().getIsFirst();
                            firstImageUrl = bean.getResult().getFirstImgUrl();
                            login();
                        }

                    } else {
                        utilHelper.dismissDialog(loadingDialog);
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    utilHelper.dismissDialog(loadingDialog);
                }
            });
        }
    }

    /**
     * 注册并登录
     */
    private void login() {
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map<String, String> paramMap = new HashMap<>();
            // LoginID and PassWord reuse what register stored, and the same SMS code is sent again
            // as PhoneCode.
            paramMap.put("LoginID", phoneNumber);
            paramMap.put("PassWord", password);
            paramMap.put("OSType", "Android");
            paramMap.put("LoginType", "0");
            paramMap.put("DeviceID", deviceId);
            paramMap.put("PhoneCode", verificationCode);
            apiService.login(RequestSigner.signParams(paramMap)).enqueue(new Callback<ApiResult>() {

                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful() && !isFinishing()) {
                        String result = RequestSigner.decryptResponse(response);
                        dataStore.save(RegisterActivity.this, result);
                        MsgResponse bean = JSON.parseObject(result, MsgResponse.class);
                        if (bean.getCode() == ApiCodes.SUCCESS) {
                            // Subscribers on the default EventBus are told of the login here.
                            EventBus.getDefault().post(new EventLogin(true));

                            // The user JSON is stored twice: in preferences under "user", and in
                            // dataManager with 60*60*24*7, the number of seconds in seven days.
                            prefHelper.put(getApplicationContext(), "user", JSON.toJSONString(bean.getResult()));
                            dataManager.put("user", JSON.toJSONString(bean.getResult()), 60 * 60 * 24 * 7);

                            Intent homePage = new Intent(RegisterActivity.this, HomePageActivity.class);
                            homePage.putExtra("first", isFirstLogin);
                            homePage.putExtra("firstimg", firstImageUrl);
                            startActivity(homePage);
                            // After the home page starts, onBackPressed leaves the register
                            // screen.
                            onBackPressed();
                        }

                    }
                }

                // A failed login call brings no toast and no navigation, although the account
                // already exists from register by this point.
                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                }
            });
        }
    }
}
