/*
 * Shows a bottom sheet with six password boxes and a digit keypad, collects a six-digit payment
 * password and submits it with the order to the server. Key clicks reach onViewClicked, which
 * calls appendDigit or removes the last digit; inputIndex and inputPassword track the entry while
 * the boxes mirror it with a mask character. When the sixth box gets its text, a watcher hides the
 * keypad, shows the progress widget and calls submitPayment after 500 ms. The response code
 * chooses a dialog or a screen change, and restoreInput returns the sheet to an empty keypad after
 * a network failure or a retry.
 */
package renvoria.lemihou.dialogfragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.FindPasswordActivity;
import renvoria.lemihou.activity.LoginActivity;
import renvoria.lemihou.activity.PaySettingsActivity;
import renvoria.lemihou.base.BaseBottomSheetFragment;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.util.ApiConfig;
import renvoria.lemihou.util.ApiService;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.AppConstants;
import renvoria.lemihou.widgt.PayProgress;

public class PaymentGoodsFragment extends BaseBottomSheetFragment {

    private String token;
    private String payPassword;
    /**
     * Digits entered so far, in order; copied into payPassword when the sixth digit arrives and
     * reset to empty by restoreInput.
     */
    private String inputPassword = "";
    private String amount;
    /**
     * Index of the last filled password box, from -1 for none to 5 for all six; appendDigit raises
     * it before writing and delete lowers it after clearing, so it always equals the length of
     * inputPassword minus one.
     */
    private int inputIndex = -1;

    private TextView[] pswViews;
    private TextView[] numberViews;
    /**
     * Held as a field so the delayed success runnable can still read the server message after
     * onResponse has returned.
     */
    private MsgResponse msgResponse;
    private ApiService apiService4;

    @Bind(R.id.tv_x)
    TextView tvX;
    @Bind(R.id.mPayProgress)
    PayProgress mPayProgress;
    @Bind(R.id.tvPsw1)
    TextView tvPsw1;
    @Bind(R.id.tvPsw2)
    TextView tvPsw2;
    @Bind(R.id.tvPsw3)
    TextView tvPsw3;
    @Bind(R.id.tvPsw4)
    TextView tvPsw4;
    @Bind(R.id.tvPsw5)
    TextView tvPsw5;
    @Bind(R.id.tvPsw6)
    TextView tvPsw6;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.tv4)
    TextView tv4;
    @Bind(R.id.tv5)
    TextView tv5;
    @Bind(R.id.tv6)
    TextView tv6;
    @Bind(R.id.tv7)
    TextView tv7;
    @Bind(R.id.tv8)
    TextView tv8;
    @Bind(R.id.tv9)
    TextView tv9;
    @Bind(R.id.tv0)
    TextView tv0;
    @Bind(R.id.lvDelete)
    LinearLayout lvDelete;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.lv_pay)
    LinearLayout lvPay;
    private String orderId;


    @Override
    public void initViews() {

        // Without arguments, token, amount and orderId stay null, and the string concatenations
        // below turn them into the text null.
        if (getArguments()!=null) {
            token = getArguments().getString("Token");
            amount = getArguments().getString("Amount");
            orderId = getArguments().getString("OrderID");
        }
        tvMoney.setVisibility(View.GONE);
        apiService4 = new ApiConfig().buildRetrofit().create(ApiService.class);
        tvMoney.setText("￥ "+amount);
        // Array order matches entry order, so pswViews[i] shows the mask for digit number i+1.
        pswViews = new TextView[]{tvPsw1, tvPsw2, tvPsw3, tvPsw4, tvPsw5, tvPsw6};
        numberViews = new TextView[]{tv0,tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9};

        mPayProgress.setColor(getResources().getColor(R.color.redlogin));
        mPayProgress.setWidth(10);
        // Only the last box is watched, because it receives text only when the sixth digit is
        // appended, which is when the password is complete.
        pswViews[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing a box on delete or reset gives an empty text, so this length check
                // keeps those changes from starting a payment.
                if (s.toString().length() == 1) {

                    lvPay.setVisibility(View.GONE);
                    mPayProgress.setVisibility(View.VISIBLE);
                    mPayProgress.setColor(getResources().getColor(R.color.redlogin));
                    // After 500 ms, delete is disabled and the collected digits become payPassword
                    // before the request; the number keys need no lock because appendDigit ignores
                    // input once inputIndex is 5.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lvDelete.setClickable(false);
                            // 支付请求
                            payPassword = inputPassword;
                            submitPayment();
                        }
                    }, 500);
                }
            }
        });
    }

    private void submitPayment() {
        // With no network the request is skipped and the entry is restored at once, the same as
        // when a call fails.
        if (utilHelper.isNetworkAvailable(getActivity())) {
            Map<String, String> params = new HashMap<>();
            params.put("OrderID", orderId );
            params.put("paypass", payPassword);
            // Concatenating with an empty string sends a null token as the text null rather than
            // as a null map value.
            params.put("Token",token+"");
            // payOrder receives the map only after RequestSigner.signParams has processed it;
            // enqueue runs the call asynchronously, and its callbacks can arrive after the
            // fragment has left its activity.
            Call<ApiResult> payOrderCall = apiService4.payOrder(RequestSigner.signParams(params));
            payOrderCall.enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    // A non-2xx response or a detached fragment changes nothing, leaving the
                    // progress widget shown and delete disabled.
                    if (response.isSuccessful() && getActivity() != null) {
                        // The decrypted body is saved through dataStore before parsing, and its
                        // code field selects the branch below.
                        String json = RequestSigner.decryptResponse(response);
                        dataStore.save(getActivity(), json);
                        msgResponse = JSON.parseObject(json, MsgResponse.class);
                        if (msgResponse.getCode() == ApiCodes.SUCCESS) {
                            // On success the progress widget switches to its finished state and
                            // the result dialog follows 2000 ms later; the runnable checks
                            // getActivity again because the fragment may have been detached in
                            // that time.
                            mPayProgress.setSucces(true);
                            mPayProgress.setFish(true);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (getActivity() != null) {
                                        showSuccessDialog(msgResponse.getMsg());
                                    }
                                }
                            }, 2000);

                        } else if (msgResponse.getCode() == -98) {
                            // For code -98 the saved user entry is cleared, LoginActivity is
                            // started, and both this sheet and the host screen are closed.
                            prefHelper.put(getActivity(), "user", null);
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            dismiss();
                            getActivity().onBackPressed();
                        } else if (msgResponse.getCode() == -5) {
                            // Codes -5 and -6 open dialogs with their own choices; any other code
                            // shows the server message and closes the sheet on OK.
                            showPasswordErrorDialog();
                        } else if (msgResponse.getCode() == -6) {
                            showSetPasswordDialog(msgResponse.getMsg());
                        } else {
                            showErrorDialog(msgResponse.getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    if (getActivity() != null) {
                        // A transport failure clears the boxes and shows the keypad again, so all
                        // six digits must be entered again.
                        restoreInput();
                        utilHelper.showToast(getActivity(), "网络连接失败，请重试");
                    }
                }
            });

        } else if (getActivity() != null) {
            restoreInput();
            utilHelper.showToast(getActivity(), "网络连接失败，请重试");
        }
    }

    /**
     * Undoes what the sixth-digit watcher changed: keypad visible, progress hidden, delete
     * clickable, and inputIndex and inputPassword back to empty, so the next digit lands in box 0.
     */
    private void restoreInput() {
        lvPay.setVisibility(View.VISIBLE);
        mPayProgress.setVisibility(View.GONE);
        for (int i = 0; i < 6; i++) {
            pswViews[i].setText("");
        }
        inputIndex = -1;
        lvDelete.setClickable(true);
        inputPassword = "";
    }

    public void appendDigit(String digit) {
        // Ignores the key once six digits are in (inputIndex 5). Example: with inputIndex 2 and
        // digit 7, box 3 gets the mask and inputPassword grows from three to four characters.
        if (inputIndex < -1 || inputIndex >= 5) {
            return;
        }
        pswViews[++inputIndex].setText(AppConstants.maskChar);

        inputPassword += digit;
    }

    /**
     * Not cancelable, so the sheet waits for a button: retry empties the entry and shows the
     * keypad, the other button closes the sheet and opens FindPasswordActivity.
     */
    private void showPasswordErrorDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.Prompt)
                .setMessage("您的支付密码不正确！")
                .setPositiveButton("重新输入", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        restoreInput();
                    }
                })
                .setNegativeButton("找回密码", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        dismiss();
                        startActivity(new Intent(getActivity(), FindPasswordActivity.class));
                    }
                })
                .show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Adds a question to the server message; cancel only closes the sheet, OK closes it and opens
     * PaySettingsActivity.
     */
    private void showSetPasswordDialog(String msg) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.Prompt)
                .setMessage(msg + ",马上去设置支付密码？")
                .setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        dismiss();

                    }
                })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        dismiss();
                        startActivity(new Intent(getActivity(), PaySettingsActivity.class));
                    }
                })
                .show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * OK closes the sheet without restoring the input, so another attempt needs the sheet to be
     * opened again.
     */
    private void showErrorDialog(String msg) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.Prompt)
                .setMessage(msg)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                    }
                })
                .show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * OK closes the sheet and also calls onBackPressed on the host activity, leaving the screen
     * that opened the payment.
     */
    private void showSuccessDialog(String msg) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.Prompt)
                .setMessage(msg)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                        getActivity().onBackPressed();
                    }
                })
                .show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }



    @Override
    public int getLayoutId() {
        return R.layout.dialog_payment_bottom;
    }

    /**
     * Single entry point for all keypad keys, delete and close, reached through the debounced
     * listeners; each digit key passes its own digit to appendDigit.
     */
    @OnClick({R.id.lvDelete, R.id.tv_x, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7,
            R.id.tv8, R.id.tv9, R.id.tv0})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv1:{
                appendDigit("1");
                break;
            }
            case R.id.tv2:{
                appendDigit("2");
                break;
            }
            case R.id.tv3:{
                appendDigit("3");
                break;
            }
            case R.id.tv4:{
                appendDigit("4");
                break;
            }
            case R.id.tv5:{
                appendDigit("5");
                break;
            }
            case R.id.tv6:{
                appendDigit("6");
                break;
            }
            case R.id.tv7:{
                appendDigit("7");
                break;
            }
            case R.id.tv8:{
                appendDigit("8");
                break;
            }
            case R.id.tv9:{
                appendDigit("9");
                break;
            }
            case R.id.tv0:{
                appendDigit("0");
                break;
            }
            case R.id.lvDelete:{
                // Returns when no digit is entered (inputIndex -1). Example: with inputIndex 3,
                // box 3 is cleared, inputIndex becomes 2 and inputPassword keeps its first three
                // characters.
                if (inputIndex-1 < -1) {
                    return;
                }
                pswViews[inputIndex--].setText("");
                inputPassword = "" + inputPassword.substring(0, inputIndex+1);
                break;
            }
            case R.id.tv_x:{
                // Closing only dismisses the sheet; a call already enqueued is not cancelled.
                dismiss();
                break;
            }
        }
    }
}
