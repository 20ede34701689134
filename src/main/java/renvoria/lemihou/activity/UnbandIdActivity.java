/*
 * Asks for a six-digit payment password and sends it with the bank-card id from the intent and the
 * session token to unbind that card. initViews reads BankID, builds the loading dialog and shows
 * the keyboard, and initData makes the password grid call unbindCard once six characters are
 * entered. The server's reply leads to a success dialog opening MyFinActivity, a redirect to
 * LoginActivity, or a dialog offering password recovery.
 */
package renvoria.lemihou.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.WindowManager;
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
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.gridpasswordview.GridPasswordView;

public class UnbandIdActivity extends BaseActivity {


    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.password)
    GridPasswordView password;
    private String mUnusedText;
    private int mRetryCount;
    private LoadingProgressDialog mLoadingDialog;
    /**
     * Sent as BankID; the intent extra replaces this empty default and is null when the extra is
     * missing.
     */
    private String mBankId="";
    private int mPasswordLength;

    private String mPayPassword;

    /**
     * @description 初始化view
     */
    @Override
    public void initViews() {
        mBankId = getIntent().getStringExtra("BankID");
        mLoadingDialog = new LoadingProgressDialog(this, "");
        // Asks for the soft keyboard to be visible on entry so the password can be typed at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void initData() {
        password.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {

                // Only a full six-character entry is submitted; any other length does nothing and
                // the user keeps typing.
                if (psw.length() == 6) {
                    mPayPassword = psw;
                    unbindCard();
                }
            }
        });
    }

    /**
     * Does nothing without a network, not even a message. Otherwise shows the loading dialog,
     * posts paypass, BankID and token signed, and dismisses the dialog on every outcome. A
     * successful reply is decrypted, stored and parsed: SUCCESS shows the success dialog, code -98
     * clears the saved user and opens LoginActivity, and any other code shows the server message
     * with a forgot-password choice. An HTTP error clears the grid; a network failure only
     * dismisses the dialog.
     */
    private void unbindCard() {
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            mLoadingDialog.show();
            Map<String, String> map = new HashMap<String, String>();
            map.put("paypass", mPayPassword);
            map.put("BankID", mBankId);
            map.put("token", token);
            apiService.unbindCard(RequestSigner.signParams(map)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful() && !isFinishing()) {
                        String json = RequestSigner.decryptResponse(response);
                        dataStore.save(getApplicationContext(), json);
                        MsgResponse msgResponse = JSON.parseObject(json, MsgResponse.class);
                        utilHelper.dismissDialog(mLoadingDialog);
                        if (msgResponse.getCode() == ApiCodes.SUCCESS) {
                            showSuccessDialog(msgResponse.getMsg());
                        } else if (msgResponse.getCode() == -98) {
                            prefHelper.put(getApplicationContext(), "user", null);
                            startActivity(new Intent(UnbandIdActivity.this, LoginActivity.class));
                            onBackPressed();
                        } else {
                            showForgetPasswordDialog(msgResponse.getMsg());
                        }
                    } else {
                        utilHelper.dismissDialog(mLoadingDialog);
                        password.clearPassword();
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    utilHelper.dismissDialog(mLoadingDialog);
                }
            });
        }
    }

    /**
     * Shows the server's message; both buttons clear the grid so the next attempt starts empty,
     * and the positive one also opens FindPasswordActivity.
     */
    private void showForgetPasswordDialog(String msg) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.Prompt)
                .setMessage(msg)
                .setPositiveButton("忘记密码", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        password.clearPassword();
                        startActivity(new Intent(UnbandIdActivity.this, FindPasswordActivity.class));
                    }
                })
                .setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        password.clearPassword();
                    }
                })
                .show();
        // Applied to the dialog already shown, so back presses and outside touches cannot close it
        // without a button.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * OK is the only way out; it opens MyFinActivity and then calls onBackPressed.
     */
    private void showSuccessDialog(String msg) {

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.Prompt)
                .setMessage(msg)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startActivity(new Intent(UnbandIdActivity.this, MyFinActivity.class));
                        onBackPressed();
                    }
                })
                .show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unband_id;
    }
}
