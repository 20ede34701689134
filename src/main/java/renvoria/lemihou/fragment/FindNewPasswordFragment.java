package renvoria.lemihou.fragment;

import android.os.Bundle;

import butterknife.Bind;

import d.b_2;
import d.d_2;
import d.l;

import java.util.HashMap;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.FindPasswordActivity;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.onclickback.PasswordInterface;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.gridpasswordview.GridPasswordView;

/**
 * Last step of the reset flow. It collects the code and the new password from PasswordInterface,
 * then submits when the confirmation grid is filled.
 */
public class FindNewPasswordFragment extends BaseFragment {
    private String newPassword, confirmPassword;
    @Bind(R.id.password)
    GridPasswordView password;
    private LoadingProgressDialog loadingDialog;

    private String phoneCode;

    private String token4;

    /**
     * The token is stored under "token", and initViews reads it back with that same key, so the
     * two must stay in step.
     */
    public static FindNewPasswordFragment newInstance(String token) {
        FindNewPasswordFragment fragment = new FindNewPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        fragment.g(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        loadingDialog = new LoadingProgressDialog(s(), "");
        token4 = n().getString("token");
        ((FindPasswordActivity) s()).setPasswordListener(new PasswordInterface() {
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
                // Every completed grid entry sends a request. If no type "1" or "2" value has
                // arrived, phoneCode or newPassword goes into the map as null.
                confirmPassword = pwd;
                resetPassword();
            }
        });
    }

    private void resetPassword() {
        if (utilHelper.isNetworkAvailable(s())) {
            loadingDialog.show();
            Map<String, String> map = new HashMap<>();
            map.put("phonecode", phoneCode);
            map.put("NewPass", newPassword);
            map.put("token", token4);
            map.put("ConfirmNewPass", confirmPassword);
            apiService.resetPassword(RequestSigner.signParams(map)).a(new d_2<ApiResult>() {
                @Override
                public void a(b_2<ApiResult> call, l<ApiResult> response) {
                    if (response.e()) {
                        if (s() == null) return;
                        String result = RequestSigner.decryptResponse(response);
                        dataStore.save(s(), result);
                        MsgResponse bean = com.alibaba.fastjson.JSON.parseObject(result, MsgResponse.class);
                        utilHelper.showMessage(s(), bean.getMsg());
                        // Only code 1 clears the grid. Other codes show the message and leave the
                        // entry in place.
                        if (bean.getCode() == 1) {
                            utilHelper.clearInput(s(), password);
                        }
                        utilHelper.dismissDialog(loadingDialog);
                    }
                }

                @Override
                public void a(b_2<ApiResult> call, Throwable t) {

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
