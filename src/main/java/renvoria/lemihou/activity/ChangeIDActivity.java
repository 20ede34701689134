/*
 * Lets the user edit their ID-card number and submit it. initViews fills the field from the
 * "IDCard" extra and connects the top bar's right button and the keyboard action to updateIdCard.
 * updateIdCard validates the number and sends a signed update. On success it calls
 * refreshUserInfo, which fetches the user record and caches it under the preference key "user".
 * Each response is decrypted, saved through dataStore and parsed as a MsgResponse, and a code of
 * -98 leads out of the session.
 */
package renvoria.lemihou.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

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
import renvoria.lemihou.util2.SessionUtils;
import renvoria.lemihou.widgt.ClearEditText;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.TopBarView;

/**
 * 功能描述：用户身份证
 */

public class ChangeIDActivity extends BaseActivity {
    @Bind(R.id.edt_id)
    ClearEditText edtId;
    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;

    /**
     * Token taken from currentUser on each submit for the update request; refreshUserInfo sends
     * the separate inherited token field.
     */
    private String token2;
    private LoadingProgressDialog loadingDialog;
    /**
     * Never null after initViews, since a missing extra becomes ""; it later holds the trimmed
     * text from the last submit.
     */
    private String idCard;
    @Override
    public int getLayoutId() {
        return R.layout.activity_change_id;
    }

    @Override
    public void initViews() {
        // Mapping a missing extra to "" keeps both setText and the length() used by setSelection
        // below away from null.
        idCard=getIntent().getStringExtra("IDCard")==null?"":getIntent().getStringExtra("IDCard");
        edtId.setText(idCard);

        loadingDialog = new LoadingProgressDialog(this, "");

        // Puts the cursor after the prefilled text; for example, an 18-character number places it
        // at index 18.
        edtId.setSelection(idCard.length());
        mTopBarView.getRightTwo().setText(getString(R.string.ok));
        mTopBarView.getRightTwo().setTextColor(getResources().getColor(R.color.textColor));
        mTopBarView.getRightTwo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateIdCard();
            }
        });
        // Submits on any editor action from the keyboard; returning false lets the framework's
        // default handling of that action run as well.
        edtId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

                updateIdCard();
                return false;
            }
        });
    }

    @Override
    public void initData() {

    }

    private void updateIdCard() {
        idCard = edtId.getText().toString().trim();
        token2 = currentUser.getToken();
        // An invalid number stops here with a toast asking for a real ID number, and no request is
        // sent; a valid number while offline does nothing visible.
        if (!PasswordValidator.isValidIdCard(idCard)) {
            utilHelper.showToast(getApplicationContext(), "请输入真实的身份证号码");
        } else if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            loadingDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("IDCard", idCard);
            params.put("token", token2);

            // signParams turns the plain map into the signed payload the API call takes.
            apiService.updateIdCard(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {

                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> httpResponse) {

                    // A failed HTTP status or a closing activity only closes the dialog, so no
                    // toast or navigation reaches a screen that is going away.
                    if (!httpResponse.isSuccessful() || isFinishing()) {
                        utilHelper.dismissDialog(loadingDialog);
                        return;
                    }
                    String decryptedData = RequestSigner.decryptResponse(httpResponse);

                    dataStore.save(getApplicationContext(),decryptedData);

                    MsgResponse msgResponse = JSON.parseObject(decryptedData, MsgResponse.class);

                    utilHelper.showToast(getApplicationContext(), msgResponse.getMsg());
                    // The server message is toasted for every parsed reply, but only the success
                    // code triggers a refresh of the cached user.
                    if (msgResponse.getCode() == ApiCodes.SUCCESS) {

                        refreshUserInfo();
                    }else if (msgResponse.getCode()==-98){
                        //强制退出应用
                        SessionUtils.handleSessionExpired(ChangeIDActivity.this);
                    }
                    // The dialog closes here only after any refresh request has been enqueued, not
                    // after the refresh finishes.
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
     * Never shows the dialog itself; it runs inside the update's success path and reuses that
     * dialog only to close it on network failure.
     */
    private void refreshUserInfo() {
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map<String, String> params = new HashMap<>();
            params.put("token", token);
            apiService.getUserInfo(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {

                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> httpResponse) {

                    if (!httpResponse.isSuccessful() || isFinishing()) return;
                    String decryptedData = RequestSigner.decryptResponse(httpResponse);

                    dataStore.save(getApplicationContext(),decryptedData);

                    MsgResponse msgResponse = JSON.parseObject(decryptedData, MsgResponse.class);

                    if (msgResponse.getCode() == ApiCodes.SUCCESS) {
                        // The result object is serialized back to JSON and stored under "user",
                        // and the keyboard opened for the field is hidden.
                        prefHelper.put(getApplicationContext(), "user", JSON.toJSONString(msgResponse.getResult()));
                        utilHelper.hideKeyboard(ChangeIDActivity.this,edtId);
                    }else if (msgResponse.getCode()==-98){
                        // On -98 the cached user is cleared, LoginActivity is started, and this
                        // screen is closed through onBackPressed.
                        prefHelper.put(getApplicationContext(), "user" , null);
                        startActivity(new Intent(ChangeIDActivity.this, LoginActivity.class));
                        onBackPressed();
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    utilHelper.dismissDialog(loadingDialog);

                }
            });

        }
    }

}
