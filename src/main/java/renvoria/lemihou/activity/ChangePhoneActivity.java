/*
 * Shows the user's phone number masked and requests an SMS verification code for it. onResume
 * reloads the number from currentUser each time the screen returns. A tap on send-code goes
 * through onViewClicked to sendSmsCode, which signs and enqueues the request. The response is
 * decrypted, saved and parsed; its message is toasted, and codeTimer is started on the success
 * code.
 */
package renvoria.lemihou.activity;

import android.support.v7.widget.AppCompatButton;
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
import renvoria.lemihou.util2.SessionUtils;
import renvoria.lemihou.widgt.ClearEditText;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.TopBarView;

/**
 * 功能描述：更换手机号码
 */

public class ChangePhoneActivity extends BaseActivity {
    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.edt_code)
    ClearEditText edtCode;
    @Bind(R.id.tv_code_send)
    AppCompatButton tvCodeSend;
    @Bind(R.id.tv_ok)
    AppCompatButton tvOk;

    private LoadingProgressDialog loadingDialog;
    private String phone;
    /**
     * Created once in initViews and bound to tvCodeSend; it is started only after the server
     * reports a successful send.
     */
    private CodeCountDownTimer codeTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initViews() {
        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        loadingDialog = new LoadingProgressDialog(this, "");
        // 60 * 1000 ms in total at a 1000 ms interval gives sixty one-second ticks.
        codeTimer = new CodeCountDownTimer(60 * 1000, 1000, tvCodeSend);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so both the masked display and the number sent for the code follow
        // currentUser each time the screen comes back.
        phone = currentUser.getPhone();
        // Keeps the first three characters and everything from index 7 onward, so 13812345678
        // shows as 138****5678. The number must have at least seven characters for substring(7).
        tvPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7));
    }

    /**
     * Requests an SMS code for the current phone with msgtype "3". Code 1 starts the resend
     * countdown, and -98 forces logout. The dialog is closed on either callback.
     */
    private void sendSmsCode() {

        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            loadingDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("phone", phone);
            params.put("msgtype", "3");
            apiService.sendMessage(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {

                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> httpResponse) {

                    // The dialog is closed before any checks, so a failed status or a finishing
                    // activity never leaves it showing.
                    utilHelper.dismissDialog(loadingDialog);
                    if (!httpResponse.isSuccessful() || isFinishing()) return;
                    String decryptedData = RequestSigner.decryptResponse(httpResponse);

                    dataStore.save(getApplicationContext(),decryptedData);

                    MsgResponse msgResponse = JSON.parseObject(decryptedData, MsgResponse.class);

                    utilHelper.showToast(getApplicationContext(), msgResponse.getMsg());

                    if (msgResponse.getCode() == ApiCodes.SUCCESS) {
                        codeTimer.start();
                    }else if (msgResponse.getCode()==-98){
                        //强制退出应用
                        SessionUtils.handleSessionExpired(ChangePhoneActivity.this);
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
     * Both bound buttons arrive here, and the view ID chooses the branch.
     */
    @OnClick({R.id.tv_code_send, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code_send:
                sendSmsCode();

                break;
            case R.id.tv_ok:

                break;
        }
    }
}
