/*
 * Collects a verification code and a new password from the host NewPasswordActivity through a
 * PasswordInterface callback, then takes a confirmation entry from its own grid password view.
 * When that entry is complete, it sends all four values and the token from its arguments to set
 * the pay password. A success code leads to a user-info request whose result is cached under
 * "user". Code -98 clears the cached user and opens the login screen, and code 0 empties the
 * confirmation grid for another try. yzCode and newPassword are shared with the activity callback
 * and are still null if the activity has not reported them before the confirmation finishes.
 */
package renvoria.lemihou.fragment;

import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.LoginActivity;
import renvoria.lemihou.activity.NewPasswordActivity;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.onclickback.PasswordInterface;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.gridpasswordview.GridPasswordView;

public class SettingNewPasswordFragment extends BaseFragment {

    private LoadingProgressDialog loadingDialog;

    @Bind(R.id.password)
    GridPasswordView password;

    /**
     * Token read from the arguments in initViews and sent only with the pay-password request.
     */
    private String token6;
    /**
     * Filled by the activity callback when it reports type "1".
     */
    private String yzCode;
    /**
     * Filled by the activity callback when it reports type "2".
     */
    private String newPassword;
    /**
     * Filled from this fragment's grid when its input finishes, and reset to "" on reply code 0.
     */
    private String confirmPassword;

    /**
     * Puts the token in the arguments bundle under "token", which Android keeps across fragment
     * re-creation; initViews reads it back.
     */
    public static SettingNewPasswordFragment newInstance(String token) {
        SettingNewPasswordFragment fragment = new SettingNewPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        loadingDialog = new LoadingProgressDialog(getActivity(), "");
        // getArguments() is non-null only if the fragment was made through newInstance. The host
        // must be a NewPasswordActivity, or the cast below throws ClassCastException.
        token6 = getArguments().getString("token");
        ((NewPasswordActivity) getActivity()).setPasswordInterface(new PasswordInterface() {
            @Override
            public void passwordInterface(String password, String type) {
                // Type "1" carries the verification code and "2" the new password; other types are
                // ignored, and a null type would throw here.
                if (type.equals("1")) {
                    yzCode = password;
                } else if (type.equals("2")) {
                    newPassword = password;
                }
            }
        });

        this.password.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                // Finishing the confirmation grid sends the request at once, with whatever code
                // and new password have arrived by then.
                confirmPassword = psw;
                submitNewPassword();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_new_password;
    }

    private void submitNewPassword() {
        // Without a network, nothing is sent and no dialog is shown.
        if (utilHelper.isNetworkAvailable(getActivity())) {
            loadingDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("NewPass", newPassword);
            params.put("token", token6);
            params.put("yzcode", yzCode);
            params.put("ConfirmNewPass", confirmPassword);

            // The parameter map is signed by RequestSigner before it is handed to the API call.
            apiService.setPayPassword(RequestSigner.signParams(params))
                    .enqueue(new Callback<ApiResult>() {
                        @Override
                        public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                            if (response.isSuccessful()) {
                                // The fragment may be detached by the time the reply arrives;
                                // returning here skips everything below, including the dialog
                                // dismissal.
                                if (getActivity() == null) {
                                    return;
                                }
                                // The decrypted reply is saved through dataStore before it is
                                // parsed, and the server's message is shown for every code.
                                String result = RequestSigner.decryptResponse(response);
                                dataStore.save(getActivity(), result);
                                MsgResponse msg = JSON.parseObject(result, MsgResponse.class);
                                utilHelper.showToast(getActivity(), msg.getMsg());
                                if (msg.getCode() == ApiCodes.SUCCESS) {
                                    loadUserInfo();
                                } else if (msg.getCode() == -98) {
                                    // Code -98 clears the cached user, opens login, and closes the
                                    // current screen with a back press.
                                    prefHelper.put(getActivity(), "user", null);
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                    getActivity().onBackPressed();
                                } else if (msg.getCode() == 0) {
                                    confirmPassword = "";
                                    password.clearPassword();
                                }
                            }
                            // Runs for every reply, including code 1, so the dialog is dismissed
                            // right after loadUserInfo starts.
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
     * Runs after a successful change. It sends the token field rather than token6, and on success
     * stores only the result part of the reply as JSON under "user".
     */
    private void loadUserInfo() {
        if (utilHelper.isNetworkAvailable(getActivity())) {
            Map<String, String> params = new HashMap<>();
            params.put("token", token);
            apiService.getUserInfo(RequestSigner.signParams(params))
                    .enqueue(new Callback<ApiResult>() {
                        @Override
                        public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                            if (response.isSuccessful()) {
                                if (getActivity() == null) {
                                    return;
                                }
                                // The dialog is dismissed here as well, once the reply is known to
                                // be for an attached fragment.
                                utilHelper.dismissDialog(loadingDialog);
                                String result = RequestSigner.decryptResponse(response);
                                dataStore.save(getActivity(), result);
                                MsgResponse msg = JSON.parseObject(result, MsgResponse.class);
                                if (msg.getCode() == ApiCodes.SUCCESS) {
                                    prefHelper.put(getActivity(), "user", JSON.toJSONString(msg.getResult()));
                                    // The keyboard is hidden using the grid view as the anchor.
                                    utilHelper.hideKeyboard(getActivity(), password);
                                } else if (msg.getCode() == -98) {
                                    prefHelper.put(getActivity(), "user", null);
                                    // Unlike submitNewPassword, this branch does not press back,
                                    // so the current screen stays open under the login screen.
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ApiResult> call, Throwable t) {
                            // A transport failure only dismisses the dialog; the cached user is
                            // left unchanged.
                            utilHelper.dismissDialog(loadingDialog);
                        }
                    });
        }
    }
}
