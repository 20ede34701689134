/*
 * Sets a new login password. The OK button triggers setLoginPassword, which checks the two entries
 * and, when the network is up, sends them with the session token through the signed apiService
 * call. The reply is decrypted, saved to dataStore and parsed into a MsgResponse whose message is
 * toasted, and its code decides what follows. The loading dialog is shown before the request and
 * dismissed on each response or failure path while the activity is still alive.
 */
package renvoria.lemihou.activity;

import android.content.Intent;
import android.support.v7.widget.AppCompatButton;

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
import renvoria.lemihou.util2.PasswordValidator;
import renvoria.lemihou.widgt.ClearEditText;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.TopBarView;

public class SetPasswordActivity extends BaseActivity {
    @Bind(R.id.top_bar_view)
    TopBarView mTopBarView;
    @Bind(R.id.edt_new_password)
    ClearEditText edtNewPassword;
    @Bind(R.id.edtConfirmNewPass)
    ClearEditText edtConfirmNewPass;
    @Bind(R.id.btn_ok)
    AppCompatButton btnOk;
    /**
     * Created in initViews with an empty message and shown for as long as the request is in
     * flight.
     */
    private LoadingProgressDialog loadingDialog;
    private String newPassword;
    private String confirmPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    public void initViews() {
        loadingDialog = new LoadingProgressDialog(this, "");
    }

    @Override
    public void initData() {
        // Opens the keyboard on the first password field as soon as the data step runs.
        utilHelper.showKeyboard(getApplicationContext(), edtNewPassword);
    }
    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        setLoginPassword();
    }
    private void setLoginPassword() {
        // Both entries are trimmed, so leading or trailing spaces never count toward the password
        // or the match.
        newPassword = edtNewPassword.getText().toString().trim();
        confirmPassword = edtConfirmNewPass.getText().toString().trim();
        // Example: "abc123" and "abc123 " pass the equality check after trimming, provided
        // PasswordValidator accepts "abc123". A mismatch or a rejected value shows the toast in
        // the else branch.
        if (PasswordValidator.isValid(newPassword) && newPassword.equals(confirmPassword)) {
            // With no network, nothing is sent and no message is shown.
            if(utilHelper.isNetworkAvailable(getApplicationContext())) {
                loadingDialog.show();
                Map<String, String> params = new HashMap<>();
                params.put("NewPass",newPassword);
                params.put("ConfirmNewPass",confirmPassword);
                params.put("Token",token);
                // The parameters, including the inherited token, are passed through RequestSigner
                // before the call is built.
                Call<ApiResult> call = apiService.setLoginPass(RequestSigner.signParams(params));
                call.enqueue(new Callback<ApiResult>() {
                    @Override
                    public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                        // The isFinishing check keeps the callback from touching views and dialogs
                        // after the screen is closing.
                        if (response.isSuccessful() && !isFinishing()) {
                            String data = RequestSigner.decryptResponse(response);
                            dataStore.save(getApplicationContext(), data);
                            MsgResponse msgResponse = JSON.parseObject(data,MsgResponse.class);
                            utilHelper.showToast(getApplicationContext(), msgResponse.getMsg());
                            utilHelper.dismissDialog(loadingDialog);
                            if (msgResponse.getCode()==ApiCodes.SUCCESS) {
                                utilHelper.showKeyboard(SetPasswordActivity.this, edtConfirmNewPass);
                            } else if (msgResponse.getCode() == -98) {//登录失效，清除用户并跳转登录
                                // The stored user is cleared first, then the login screen opens
                                // and this one closes; other codes only show the toast.
                                prefHelper.put(getApplicationContext(), "user", null);
                                startActivity(new Intent(SetPasswordActivity.this, LoginActivity.class));
                                onBackPressed();
                            }
                        } else if (!isFinishing()) {
                            // An unsuccessful HTTP status only dismisses the dialog; no message is
                            // shown.
                            utilHelper.dismissDialog(loadingDialog);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResult> call, Throwable t) {
                        if (!isFinishing()) {
                            // Network failures likewise dismiss the dialog without a message.
                            utilHelper.dismissDialog(loadingDialog);
                        }
                    }
                });
            }
        }else {
            utilHelper.showToast(getApplicationContext(),"请设置正确的密码");
        }
    }
}
