/*
 * Sends a verification code to the user's phone and reports the code the user types back to the
 * host activity. The phone number and message type come from the arguments, and the phone is shown
 * with its middle digits masked. Tapping send posts a signed sendMessage request and starts a
 * one-minute countdown on the button only when the server answers with the success code. Each time
 * the input reaches six characters the text goes to the host tagged "1". The host must implement
 * PasswordInterface, checked in onAttach.
 */
package renvoria.lemihou.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.onclickback.PasswordInterface;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.CodeCountDownTimer;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.widgt.ClearEditText;
import renvoria.lemihou.widgt.LoadingProgressDialog;

public class FindPayPasswordCodeFragment extends BaseFragment {
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.edt_code)
    ClearEditText edtCode;
    @Bind(R.id.tv_code_send)
    AppCompatButton tvCodeSend;

    private CodeCountDownTimer countDownTimer;
    private LoadingProgressDialog loadingDialog;
    private PasswordInterface passwordListener;

    private String phone;
    /**
     * Default only; initViews replaces it with the "codeType" argument, which newInstance always
     * sets.
     */
    private String codeType = "3";

    public static FindPayPasswordCodeFragment newInstance(String phone, String codeType) {
        FindPayPasswordCodeFragment fragment = new FindPayPasswordCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Phone", phone);
        bundle.putString("codeType", codeType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PasswordInterface) {
            passwordListener = (PasswordInterface) context;
        } else {
            throw new IllegalArgumentException("activity must implements PasswordInterface");
        }
    }

    @Override
    public void initViews() {
        // The phone must have at least seven characters, or the substring call below throws
        // StringIndexOutOfBoundsException.
        phone = getArguments().getString("Phone");
        codeType = getArguments().getString("codeType");
        loadingDialog = new LoadingProgressDialog(getActivity(), "");
        // Sixty seconds in total, ticking once per second, on the send button; it is started only
        // after a successful send.
        countDownTimer = new CodeCountDownTimer(60000, 1000, tvCodeSend);
        // Masks characters 3 to 6: "13812345678" gives substring "1234" and shows as
        // "138****5678". String.replace swaps every occurrence of those four characters, not just
        // the one at index 3.
        tvCode.setText(phone.replace(phone.substring(3, 7), "****"));
        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reports on an exact length of six only: a seventh character sends nothing, and
                // deleting back to six reports again.
                if (s.length() == 6) {
                    // Tag "1" marks the value as the phone code; FindNewPasswordFragment's relay
                    // stores values with this tag in phoneCode.
                    passwordListener.passwordInterface(s.toString(), "1");
                }
            }
        });
    }

    /**
     * msgtype carries the codeType argument, so one fragment serves whichever code purpose its
     * creator chose. Nothing is sent and no dialog appears when no network is reported.
     */
    private void sendVerificationCode() {
        if (utilHelper.isNetworkAvailable(getActivity())) {
            loadingDialog.show();
            Map<String, String> map = new HashMap<>();
            map.put("phone", phone);
            map.put("msgtype", codeType);
            apiService.sendMessage(RequestSigner.signParams(map)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful()) {
                        // Leaves before touching the context if the fragment was detached while
                        // the request was in flight.
                        if (getActivity() == null) return;
                        String result = RequestSigner.decryptResponse(response);
                        dataStore.save(getActivity(), result);
                        MsgResponse bean = com.alibaba.fastjson.JSON.parseObject(result, MsgResponse.class);
                        utilHelper.showToast(getActivity(), bean.getMsg());
                        // The countdown starts only on the success code, so after a failed send
                        // the user can tap again at once.
                        if (bean.getCode() == ApiCodes.SUCCESS) {
                            countDownTimer.start();
                        }
                    }
                    // Also runs for non-successful HTTP statuses, closing the dialog even when
                    // nothing was parsed.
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
    public int getLayoutId() {
        return R.layout.fragment_find_pay_password_code;
    }


    @Override
    public void initData() {


    }


    /**
     * Called by the ViewBinder's click listener on the send button.
     */
    @OnClick(R.id.tv_code_send)
    public void onViewClicked() {
        sendVerificationCode();
    }


}
