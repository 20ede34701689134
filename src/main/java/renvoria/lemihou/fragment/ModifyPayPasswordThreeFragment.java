/*
 * Final step of the pay-password change: collects the confirmation entry and submits it with the
 * old and new passwords and the token. It registers a PasswordInterface on
 * ModifyPayPasswordActivity that stores tag "1" as oldPassword and tag "2" as newPassword.
 * Finishing the grid here posts a signed setPayPass request, toasts the server message and hides
 * the keyboard on SUCCESS.
 */
package renvoria.lemihou.fragment;

import android.content.Context;
import android.os.Bundle;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.ModifyPayPasswordActivity;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.onclickback.PasswordInterface;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.gridpasswordview.GridPasswordView;

/**
 * 修改支付密码
 */

public class ModifyPayPasswordThreeFragment extends BaseFragment {

    /**
     * Read from the "token" argument that newInstance stores.
     */
    private String token5;

    @Bind(R.id.password)
    GridPasswordView password;
    private LoadingProgressDialog loadingDialog;
    /**
     * oldPassword and newPassword stay null until tags "1" and "2" arrive; if either is missing,
     * null goes into the request map.
     */
    private String oldPassword;
    private String newPassword;
    private String confirmNewPassword;

    public static ModifyPayPasswordThreeFragment newInstance(String token) {

        ModifyPayPasswordThreeFragment fragment = new ModifyPayPasswordThreeFragment();
        Bundle args = new Bundle();
        args.putString("token", token);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_setting_new_password;
    }

    @Override
    public void initViews() {

        loadingDialog = new LoadingProgressDialog(getActivity(), "");
        // getArguments() is null unless the fragment was created through newInstance, so other
        // creation paths fail here.
        token5 = getArguments().getString("token");
        ((ModifyPayPasswordActivity) getActivity()).setPasswordInterface(new PasswordInterface() {
            @Override
            public void passwordInterface(String psw, String type) {
                if (type.equals("1")) {
                    oldPassword = psw;
                } else if (type.equals("2")) {
                    newPassword = psw;
                }
            }
        });

        password.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                // Every finished entry submits at once. No length or match check is made here; the
                // three values go to the server as entered.
                confirmNewPassword = psw;
                setPayPassword();
            }
        });
    }

    @Override
    public void initData() {

    }

    private void setPayPassword() {

        // Without network nothing is sent and no dialog is shown.
        if (utilHelper.isNetworkAvailable((Context) getActivity())) {
            loadingDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("OldPass", oldPassword);
            params.put("NewPass", newPassword);
            params.put("token", token5);
            params.put("ConfirmNewPass", confirmNewPassword);
            apiService.setPayPass(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> apiResponse) {
                    if (apiResponse.isSuccessful() && getActivity() != null) {
                        String response = RequestSigner.decryptResponse(apiResponse);
                        // The reply is saved before parsing, so failed replies are stored too.
                        dataStore.save(getActivity(), response);
                        MsgResponse msgResponse = JSON.parseObject(response, MsgResponse.class);
                        utilHelper.showToast(getActivity(), msgResponse.getMsg());
                        if (msgResponse.getCode() == ApiCodes.SUCCESS) {
                            utilHelper.hideKeyboard(getActivity(), password);
                        }
                    }
                    // The dialog is dismissed after every reply, successful or not and whether or
                    // not the fragment is still attached.
                    utilHelper.dismissDialog(loadingDialog);
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable throwable) {
                    utilHelper.dismissDialog(loadingDialog);
                }
            });
        }
    }
}
