package renvoria.lemihou.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import d.b_2;
import d.d_2;
import d.l;

import java.util.HashMap;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.onclickback.PasswordInterface;
import renvoria.lemihou.util2.CodeCountDownTimer;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.widgt.ClearEditText;
import renvoria.lemihou.widgt.LoadingProgressDialog;

/**
 * Shows the masked phone number, sends a verification code on request and passes a six-character
 * code to the host as type "1".
 */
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
     * initViews replaces this with the value stored under "codeType", so "3" only holds before
     * that runs.
     */
    private String codeType = "3";

    public static FindPayPasswordCodeFragment newInstance(String phone, String codeType) {
        FindPayPasswordCodeFragment fragment = new FindPayPasswordCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Phone", phone);
        bundle.putString("codeType", codeType);
        fragment.g(bundle);
        return fragment;
    }

    @Override
    public void a(Context context) {
        super.a(context);
        if (context instanceof PasswordInterface) {
            passwordListener = (PasswordInterface) context;
        } else {
            throw new IllegalArgumentException("activity must implements PasswordInterface");
        }
    }

    @Override
    public void initViews() {
        phone = n().getString("Phone");
        codeType = n().getString("codeType");
        loadingDialog = new LoadingProgressDialog(s(), "");
        // 60000 ms in total with 1000 ms ticks, which is a 60-second countdown on the send button.
        countDownTimer = new CodeCountDownTimer(60000, 1000, tvCodeSend);
        // Masks characters 3 to 6, so "12345678901" becomes "123****8901". The phone must be at
        // least 7 characters or substring throws. replace masks every occurrence of those four
        // characters, not only the one at index 3.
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
                // Fires each time the text reaches exactly six characters. Longer or shorter input
                // passes nothing to the host.
                if (s.length() == 6) {
                    passwordListener.passwordInterface(s.toString(), "1");
                }
            }
        });
    }

    private void sendVerificationCode() {
        if (utilHelper.isNetworkAvailable(s())) {
            loadingDialog.show();
            Map<String, String> map = new HashMap<>();
            map.put("phone", phone);
            // codeType comes from the bundle, so the same screen can request different message
            // types.
            map.put("msgtype", codeType);
            apiService.sendVerificationCode(RequestSigner.signParams(map)).a(new d_2<ApiResult>() {
                @Override
                public void a(b_2<ApiResult> call, l<ApiResult> response) {
                    if (response.e()) {
                        if (s() == null) return;
                        String result = RequestSigner.decryptResponse(response);
                        dataStore.save(s(), result);
                        MsgResponse bean = com.alibaba.fastjson.JSON.parseObject(result, MsgResponse.class);
                        utilHelper.showMessage(s(), bean.getMsg());
                        // The countdown starts only on code 1; any other code shows the server
                        // message and starts nothing.
                        if (bean.getCode() == 1) {
                            countDownTimer.start();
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
    public int getLayoutId() {
        return R.layout.fragment_find_pay_password_code;
    }


    @Override
    public void initData() {


    }


    @OnClick(R.id.tv_code_send)
    public void onViewClicked() {
        sendVerificationCode();
    }


}
