/*
 * Asks for the six-digit pay password and checks it with the server before moving on to
 * AddBankIdTwoActivity. The password grid's finish callback stores the input and calls
 * checkPayPassword. That method sends a signed map and, on a success code, opens the next screen
 * and leaves this one. The keyboard is forced visible on every resume so typing can start at once.
 */
package renvoria.lemihou.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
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
import renvoria.lemihou.util2.SessionUtils;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.gridpasswordview.GridPasswordView;

public class AddBankIdOneActivity extends BaseActivity {


    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.password)
    GridPasswordView password;
    @Bind(R.id.lv_join)
    LinearLayout lvJoin;

    private String payPassword;
    private int retryCount;
    private String cardNumber;
    private String isSetPayPass;
    private int isBandBankCard;
    private LoadingProgressDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_id_one;
    }

    @Override
    public void initViews() {
        loadingDialog = new LoadingProgressDialog(this, "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both account flags are refreshed from currentUser on every resume.
        isBandBankCard = currentUser.getIsBandBankCard();
        isSetPayPass = currentUser.getIsSetPayPass();
        getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void initData() {
        password.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psdType) {

            }

            @Override
            public void onInputFinish(String psd) {
                // A finished input is acted on only at exactly six characters; anything else sends
                // nothing.
                if (psd.length() == 6) {
                    payPassword = psd;
                    checkPayPassword();
                }
            }
        });
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
        }
    }

    /**
     * With no network nothing happens: no dialog, no toast and no request.
     */
    private void checkPayPassword() {
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            loadingDialog.show();
            Map<String, String> map = new HashMap<String, String>();
            // The password goes in as "paypass" next to the token, and the whole map is signed
            // before validatePayPass.
            map.put("paypass", payPassword);
            map.put("token", token);
            Call<ApiResult> call = apiService.validatePayPass(RequestSigner.signParams(map));
            call.enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful()) {
                        if (!isFinishing()) {
                            String _data = RequestSigner.decryptResponse(response);
                            dataStore.save(getApplicationContext(), _data);
                            MsgResponse result = JSON.parseObject(_data, MsgResponse.class);
                            utilHelper.showToast(getApplicationContext(), result.getMsg());
                            // Here the dialog is closed before the code branch, and the server
                            // message is shown for every parsed response.
                            utilHelper.dismissDialog(loadingDialog);
                            if (result.getCode() == ApiCodes.SUCCESS) {
                                // On success the next step starts first, then onBackPressed leaves
                                // this screen.
                                startActivity(new Intent(AddBankIdOneActivity.this, AddBankIdTwoActivity.class));
                                onBackPressed();
                            } else if (result.getCode() == -98) {
                                SessionUtils.handleSessionExpired(AddBankIdOneActivity.this);
                            }
                        }
                    } else {
                        // An HTTP error status only closes the dialog, with no toast and without
                        // the finishing check used above.
                        utilHelper.dismissDialog(loadingDialog);
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable error) {
                    // Network failures likewise only close the dialog.
                    utilHelper.dismissDialog(loadingDialog);
                }
            });
        }
    }
}
