/*
 * Final step of the recovery flow: collects the phone code, the new password and its confirmation,
 * then submits them. The host FindPasswordActivity relays the code and new password through a
 * PasswordInterface registered in initViews. Finishing input in this fragment's own grid supplies
 * the confirmation and fires the request. The request is signed with RequestSigner and sent to
 * findPayPass together with the token from the arguments, and the reply is decrypted, saved and
 * shown as a toast. The token must be supplied through newInstance, because initViews reads it
 * from the arguments bundle.
 */
package renvoria.lemihou.fragment;

import android.os.Bundle;

import butterknife.Bind;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.FindPasswordActivity;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.onclickback.PasswordInterface;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.gridpasswordview.GridPasswordView;

public class FindNewPasswordFragment extends BaseFragment {
    private String newPassword, confirmPassword;
    @Bind(R.id.password)
    GridPasswordView password;
    private LoadingProgressDialog loadingDialog;

    private String phoneCode;

    private String token4;

    /**
     * Only entry point that fills the "token" argument read in initViews; a fragment built any
     * other way has no arguments, and getArguments() would return null there.
     */
    public static FindNewPasswordFragment newInstance(String token) {
        FindNewPasswordFragment fragment = new FindNewPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        loadingDialog = new LoadingProgressDialog(getActivity(), "");
        token4 = getArguments().getString("token");
        ((FindPasswordActivity) getActivity()).setPasswordListener(new PasswordInterface() {
            @Override
            public void passwordInterface(String pwd, String type) {
                if (type.equals("1")) {
                    phoneCode = pwd;
                } else if (type.equals("2")) {
                    newPassword = pwd;
                }
            }
        });

        password.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String pwd) {

            }

            @Override
            public void onInputFinish(String pwd) {
                // Confirmation comes only from this grid, so each completed entry here triggers
                // one submit using whatever code and new password the host last relayed.
                confirmPassword = pwd;
                resetPassword();
            }
        });
    }

    /**
     * Does nothing at all, not even showing the dialog, when no network is reported; otherwise the
     * dialog stays up until one of the two callbacks dismisses it.
     */
    private void resetPassword() {
        if (utilHelper.isNetworkAvailable(getActivity())) {
            loadingDialog.show();
            Map<String, String> map = new HashMap<>();
            map.put("phonecode", phoneCode);
            map.put("NewPass", newPassword);
            map.put("token", token4);
            map.put("ConfirmNewPass", confirmPassword);
            // Keys are the names the server expects; signParams turns the plain map into the
            // signed parameters that findPayPass sends.
            apiService.findPayPass(RequestSigner.signParams(map)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful()) {
                        // The reply may arrive after the fragment has left its activity; returning
                        // here avoids using a null context for saving and toasts.
                        if (getActivity() == null) return;
                        String result = RequestSigner.decryptResponse(response);
                        dataStore.save(getActivity(), result);
                        MsgResponse bean = com.alibaba.fastjson.JSON.parseObject(result, MsgResponse.class);
                        utilHelper.showToast(getActivity(), bean.getMsg());
                        // The server message is toasted for every parsed reply, but the grid is
                        // cleared only on the success code, so on a failure the user keeps the
                        // digits they typed.
                        if (bean.getCode() == ApiCodes.SUCCESS) {
                            utilHelper.clearInput(getActivity(), password);
                        }
                    }
                    // Reached for a non-successful HTTP status too, so the dialog closes whether
                    // or not a body was parsed.
                    utilHelper.dismissDialog(loadingDialog);
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {

                    utilHelper.dismissDialog(loadingDialog);
                }
            });

        }
    }


    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_new_password;
    }
}
