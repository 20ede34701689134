/*
 * Resets a forgotten password by phone number. The code-request button checks the number and sends
 * a signed SMS request; a 60-second countdown starts on that button only when the server returns
 * the success code. The confirm button, or any editor action on the new-password field, checks the
 * phone, code and password before sending all three. Both requests share one progress dialog and
 * strip spaces from the phone text; each decrypts the reply, saves it through dataStore and parses
 * it as MsgResponse. The dialog and the timer are created in initViews, so the click handlers
 * depend on it having run first.
 */
package renvoria.lemihou.activity;

import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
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
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.CodeCountDownTimer;
import renvoria.lemihou.util2.EditTextUtils;
import renvoria.lemihou.util2.PasswordValidator;
import renvoria.lemihou.util2.PhoneUtils;
import renvoria.lemihou.util2.SessionUtils;
import renvoria.lemihou.widgt.ClearEditText;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.TopBarView;

/**
 * 找回密码
 */
public class RetrievalPasswordActivity extends BaseActivity {
    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    @Bind(R.id.edt_phone_number)
    ClearEditText edtPhoneNumber;
    @Bind(R.id.input_verification_code)
    ClearEditText inputVerificationCode;
    @Bind(R.id.btn_get_validation_code)
    AppCompatButton btnGetValidationCode;
    @Bind(R.id.edt_new_password)
    ClearEditText edtNewPassword;
    @Bind(R.id.btn_confirm)
    AppCompatButton btnConfirm;

    private LoadingProgressDialog progressDialog;
    /**
     * Drives the countdown shown on btnGetValidationCode. It is built in initViews and started
     * only after the server accepts an SMS request.
     */
    private CodeCountDownTimer countDownTimer;
    /**
     * Both fields are overwritten with the current input on every resetPassword call, whether or
     * not it passes validation.
     */
    private String verificationCode;//验证码
    private String newPassword;//新密码


    @Override
    public int getLayoutId() {
        return R.layout.activity_retrieval_password;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // Both requests remove spaces from this field's text before sending it, so the server
        // receives digits with no separators.
        EditTextUtils.formatPhoneNumber(edtPhoneNumber);
        progressDialog = new LoadingProgressDialog(this, "");
        // The countdown lasts 60000 ms and ticks every 1000 ms, which gives 60 one-second ticks on
        // the button.
        countDownTimer = new CodeCountDownTimer(60000, 1000, btnGetValidationCode);
        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Any editor action, whatever its actionId, submits the form. Returning false leaves the
        // event unconsumed, so the default handling for that action still runs.
        edtNewPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                resetPassword();
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer = null;
        }
    }

    /**
     * @Title: sendSmsCode
     * @Description: 获取验证码
     */
    private void sendSmsCode() {
        // An invalid number only shows a toast. When the network check fails, no request is sent
        // and the dialog is never shown.
        if (!PhoneUtils.isPhoneNumber(edtPhoneNumber)) {
            utilHelper.showToast(getApplicationContext(), getString(R.string.enter_correct_phone_number));
        } else if (utilHelper.isNetworkAvailable(getApplicationContext())) {

            progressDialog.show();
            Map<String, String> map = new HashMap<>();
            // Spaces are removed before sending, so an entry shown as "123 4567 8901" is sent as
            // "12345678901".
            map.put("phone", edtPhoneNumber.getText().toString().replace(" ", ""));//手机号
            map.put("msgtype", "2");//短信类型（2找回密码）
            // The plain map is passed through RequestSigner.signParams, and the request goes out
            // in the background; the callback below receives the reply.
            apiService.sendMessage(RequestSigner.signParams(map))
                    .enqueue(new Callback<ApiResult>() {
                        @Override
                        public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                            if (response.isSuccessful()) {
                                // If the screen is closing, the callback returns before parsing
                                // the reply or touching any views, and the dialog is left as it
                                // is.
                                if (isFinishing()) {
                                    return;
                                }
                                // The reply is decrypted first; that text is both saved through
                                // dataStore and parsed, so the saved copy and the parsed object
                                // match.
                                String result = RequestSigner.decryptResponse(response);
                                dataStore.save(getApplicationContext(), result);

                                MsgResponse msgResponse = JSON.parseObject(result, MsgResponse.class);
                                utilHelper.showToast(getApplicationContext(), msgResponse.getMsg());
                                // The server message is shown whatever the code, but the countdown
                                // starts only for ApiCodes.SUCCESS, so a rejected request leaves
                                // the button usable.
                                if (msgResponse.getCode() == ApiCodes.SUCCESS) {
                                    countDownTimer.start();
                                }
                            }
                            // This runs for both successful and unsuccessful HTTP statuses. Only
                            // the early return for a finishing screen skips it.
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
     * @Title: resetPassword
     * @Description: 提交新密码
     */
    private void resetPassword() {
        // The values are read fresh on each call, so edits made after a failed attempt are used on
        // the next one.
        verificationCode = inputVerificationCode.getText().toString();
        newPassword = edtNewPassword.getText().toString();

        // Checks run in order: phone number, non-empty code, then the password rule. The first
        // failure shows its toast and stops; a request is sent only when all three pass and the
        // network is available.
        if (!PhoneUtils.isPhoneNumber(edtPhoneNumber)) {
            utilHelper.showToast(getApplicationContext(), getString(R.string.enter_correct_phone_number));
        } else if (TextUtils.isEmpty(verificationCode)) {
            utilHelper.showToast(getApplicationContext(), getString(R.string.input_verification_code));
        } else if (!PasswordValidator.isValid(newPassword)) {
            utilHelper.showToast(getApplicationContext(), getString(R.string.input_ok_new_password));
        } else if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            progressDialog.show();
            Map<String, String> map = new HashMap<>();
            map.put("phone", edtPhoneNumber.getText().toString().replace(" ", ""));//手机号
            map.put("YzCode", verificationCode);//验证码
            map.put("NewPass", newPassword);//新密码
            // The phone number, code and new password go out as one signed map under the keys the
            // server expects: "phone", "YzCode" and "NewPass".
            apiService.forgetPassword(RequestSigner.signParams(map))
                    .enqueue(new Callback<ApiResult>() {
                        @Override
                        public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                            if (response.isSuccessful()) {
                                if (isFinishing()) {
                                    return;
                                }
                                String result = RequestSigner.decryptResponse(response);
                                dataStore.save(getApplicationContext(), result);

                                MsgResponse msgResponse = JSON.parseObject(result, MsgResponse.class);
                                utilHelper.showToast(getApplicationContext(), msgResponse.getMsg());
                                // The dialog is dismissed before the code is checked, so it closes
                                // for every parsed reply whatever the code.
                                utilHelper.dismissDialog(progressDialog);
                                // On code 1 the keyboard is hidden and the screen closes. On
                                // -98 SessionUtils takes over for the expired session.
                                if (msgResponse.getCode() == ApiCodes.SUCCESS) {
                                    utilHelper.hideKeyboard(RetrievalPasswordActivity.this, edtNewPassword);
                                } else if (msgResponse.getCode() == -98) {
                                    utilHelper.showToast(getApplicationContext(), msgResponse.getMsg());
                                    SessionUtils.handleSessionExpired(RetrievalPasswordActivity.this);
                                }
                            } else {
                                // A non-success HTTP status only closes the dialog and shows no
                                // message.
                                utilHelper.dismissDialog(progressDialog);
                            }
                        }

                        @Override
                        public void onFailure(Call<ApiResult> call, Throwable t) {
                            utilHelper.dismissDialog(progressDialog);
                        }
                    });
        }
    }

    @OnClick({R.id.btn_get_validation_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // Both bound buttons share this handler, which routes by view id; other ids fall through
        // with no action.
        switch (view.getId()) {
            case R.id.btn_get_validation_code://获取验证码
                sendSmsCode();
                break;
            case R.id.btn_confirm://确定
                resetPassword();
                break;
        }
    }


}
