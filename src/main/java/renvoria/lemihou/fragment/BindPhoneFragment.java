/*
 * Screen that links a profile read from the arguments to a phone number and password, without a
 * verification code, through the same register call that BindNewPhoneFragment uses. initViews
 * reads PlatformType and the profile and fills uid, accessToken, nickname, imageUrl and sex. The
 * bind button then checks the phone and requires a password of at least six characters before
 * posting the signed values. On a success code the returned result is stored as "user" in
 * prefHelper and in the cache.
 */
package renvoria.lemihou.fragment;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.bean.QqShareData;
import renvoria.lemihou.bean.WeixinBean;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.CodeCountDownTimer;
import renvoria.lemihou.util2.DataCache;
import renvoria.lemihou.util2.DeviceUtils;
import renvoria.lemihou.util2.EditTextUtils;
import renvoria.lemihou.util2.PhoneUtils;
import renvoria.lemihou.widgt.ClearEditText;
import renvoria.lemihou.widgt.LoadingProgressDialog;

public class BindPhoneFragment extends BaseFragment {

    @Bind(R.id.edt_phone_number)
    ClearEditText edtPhoneNumber;
    @Bind(R.id.edt_new_password)
    ClearEditText edtNewPassword;
    @Bind(R.id.btn_Bind_and_login)
    AppCompatButton btnBindAndLogin;
    /**
     * Shared cache from DataCache.getInstance, written under "user" after a successful bind.
     */
    private DataCache cache;
    private CodeCountDownTimer userHelper;
    private LoadingProgressDialog progressDialog;
    private String deviceId;
    private String platformType;
    private String unusedText, password, verificationCode;
    private String accessToken;
    private String uid;
    private String nickname, imageUrl;
    /**
     * Default "0"; readUserData sets "1" only for the first gender literal it checks.
     */
    private String sex = "0";
    private QqShareData qqShareData = new QqShareData();
    private WeixinBean weixinData = new WeixinBean();

    public static BindPhoneFragment newInstance() {
        BindPhoneFragment dialog = new BindPhoneFragment();
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_phone;
    }

    @Override
    public void initViews() {
        cache = DataCache.getInstance(getActivity());
        EditTextUtils.formatPhoneNumber(edtPhoneNumber);
        // readUserData overwrites this when PlatformType is "2", reading "UserData" instead.
        qqShareData = (QqShareData) getArguments().getSerializable("qqShareData");
        // Read here and again in readUserData; a missing PlatformType throws at the first equals.
        platformType = getArguments().getString("PlatformType");

        deviceId = DeviceUtils.getDeviceId(getActivity());

        progressDialog = new LoadingProgressDialog(getActivity(), "");
        readUserData();
    }

    /**
     * Left empty: unlike BindNewPhoneFragment, no editor action on the password field triggers
     * submission.
     */
    @Override
    public void initData() {

    }

    private void readUserData() {
        // Same mapping as in BindNewPhoneFragment: "1" reads a WeixinBean from "UserData" and "2"
        // reads a QqShareData. Any other value leaves the profile fields null.
        platformType = getArguments().getString("PlatformType");
        if (platformType.equals("1")) {
            weixinData = (WeixinBean) getArguments().getSerializable("UserData");
            nickname = weixinData.getName();
            imageUrl = weixinData.getIconurl();
            uid = weixinData.getUid();
            accessToken = weixinData.getOpenid();
            if (weixinData.getGender().equals("\u7537")) {
                sex = "1";
            } else if (weixinData.getGender().equals("\u5973")) {
                sex = "0";
            }
        } else if (platformType.equals("2")) {
            qqShareData = (QqShareData) getArguments().getSerializable("UserData");
            nickname = qqShareData.getName();
            imageUrl = qqShareData.getIconurl();
            uid = qqShareData.getUid();
            accessToken = qqShareData.getOpenid();
            // The first gender literal gives "1" and the second gives "0"; anything else keeps the
            // current value.
            if (qqShareData.getGender().equals("\u7537")) {
                sex = "1";
            } else if (qqShareData.getGender().equals("\u5973")) {
                sex = "0";
            }
        }
    }

    /**
     * 提交绑定
     */
    private void submitBind() {
        // Only the phone and the password length are checked: "abc12" (5 characters) is rejected
        // and "abc123" passes. Without network nothing is sent.
        password = edtNewPassword.getText().toString().trim();
        if (!PhoneUtils.isPhoneNumber(edtPhoneNumber)) {
            utilHelper.showToast(getActivity(), getString(R.string.enter_correct_phone_number));

        } else if (password.length() < 6) {
            utilHelper.showToast(getActivity(), getString(R.string.enter_correct_password));
        } else {
            if (utilHelper.isNetworkAvailable((Context) getActivity())) {
                progressDialog.show();
                Map<String, String> params = new HashMap<String, String>();
                params.put("phone", edtPhoneNumber.getText().toString().replace(" ", ""));
                params.put("PassWord", password);
                params.put("uid", uid);
                params.put("accesstoken", accessToken);
                params.put("PlatformType", platformType);
                // PhoneCode is sent empty together with PhoneType "1"; BindNewPhoneFragment sends
                // the entered code with "0".
                params.put("PhoneCode", "");
                params.put("nickname", nickname);
                params.put("imgurl", imageUrl);
                params.put("sex", sex);
                params.put("Ostype", "Android");
                params.put("PhoneType", "1");
                params.put("DeviceID", deviceId);
                // signParams returns the map that is actually sent, so the reference is replaced.
                params = RequestSigner.signParams(params);
                apiService.register(params).enqueue(new Callback<ApiResult>() {
                    @Override
                    public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                        // Returns before touching views when response.isSuccessful() is false or getActivity() is null;
                        // the spinner is dismissed first.
                        if (!response.isSuccessful() || getActivity() == null) {
                            utilHelper.dismissDialog(progressDialog);
                            return;
                        }
                        String responseJson = RequestSigner.decryptResponse(response);
                        dataStore.save(getActivity(), responseJson);

                        MsgResponse msgResponse = JSON.parseObject(responseJson, MsgResponse.class);

                        utilHelper.showToast(getActivity(), msgResponse.getMsg());
                        // The dialog closes after the toast whatever the code; hiding the keyboard
                        // and storing the user happen only on success.
                        utilHelper.dismissDialog(progressDialog);
                        if (msgResponse.getCode() == ApiCodes.SUCCESS) {
                            utilHelper.hideKeyboard(getActivity(), edtNewPassword);
                            prefHelper.put(getActivity(), "user", JSON.toJSONString(msgResponse.getResult()));
                            // 604800 is 7 × 24 × 3600, passed as the cache's time argument for
                            // "user".
                            cache.put("user", JSON.toJSONString(msgResponse.getResult()), 604800);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResult> call, Throwable t) {
                        // Transport errors only close the dialog, with no message.
                        utilHelper.dismissDialog(progressDialog);
                    }
                });
            }

        }
    }

    /**
     * The handler is bound to a single button, so no id switch is needed.
     */
    @OnClick(R.id.btn_Bind_and_login)
    public void onViewClicked() {
        submitBind();
    }
}
