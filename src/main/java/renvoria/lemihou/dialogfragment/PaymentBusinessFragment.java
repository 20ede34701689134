/*
 * Collects a six-digit payment password on an in-sheet keypad and submits a payment for the
 * company, amount, remark and token passed in the arguments. Digit keys go through onViewClicked
 * to inputDigit, which appends to password and masks the next box. Filling the sixth box fires a
 * watcher that waits 500 ms, copies password into payPass and calls submitPayment. That method
 * posts a signed request, decrypts the reply and, by its code, shows success and opens the result
 * screen, leads to pay settings, offers retry or recovery, or closes with a toast. restoreInput
 * returns to an empty keypad after a network failure or a retry choice.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.FindPasswordActivity;
import renvoria.lemihou.activity.PayBnsSuccessActivity;
import renvoria.lemihou.activity.PaySettingsActivity;
import renvoria.lemihou.base.BaseBottomSheetFragment;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.PayBusinessBean;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.AppConstants;
import renvoria.lemihou.widgt.PayProgress;

public class PaymentBusinessFragment extends BaseBottomSheetFragment {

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
    @Bind(R.id.tv0)
    TextView tv0;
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
    @Bind(R.id.lvDelete)
    LinearLayout lvDelete;
    @Bind(R.id.mTv)
    TextView tvMoney;
    @Bind(R.id.lv_pay)
    LinearLayout lvPay;
    /**
     * tvs holds the six masked boxes in entry order and is addressed by index.
     */
    private TextView[] tvs;
    private TextView[] tv;
    /**
     * password gains one character per digit and loses its last on delete; it moves in step with
     * index, so its length is always index + 1.
     */
    private String password = "";
    /**
     * payPass is the copy of password taken when the 500 ms delay ends; it is the value put into
     * the request.
     */
    private String payPass;
    /**
     * index is the position of the last filled box, from -1 for none up to 5 for all six; after
     * three digits, for example, index is 2 and boxes 0 to 2 are masked.
     */
    private int index = -1;
    private String companyId;
    private String remark;
    private String token;
    private String amount;
    /**
     * result keeps the parsed reply so the delayed success runnable can still read its payload
     * after the callback has returned.
     */
    private PayBusinessBean result;

    @Override
    public void initViews() {

        // Without arguments the four request fields stay null.
        if (getArguments() != null) {
            companyId = getArguments().getString("CompanyID");
            token = getArguments().getString("Token");
            amount = getArguments().getString("Amount");
            remark = getArguments().getString("Remark");
        }
        // The amount label is hidden here, though its text is still set to the yuan sign followed
        // by the amount.
        tvMoney.setVisibility(View.GONE);
        tvMoney.setText("￥ " + amount);

        // The order of this array fixes the fill order: inputDigit writes tvs[index + 1], so
        // tvPsw1 takes the first digit and tvPsw6 the sixth.
        tvs = new TextView[]{tvPsw1, tvPsw2, tvPsw3, tvPsw4, tvPsw5, tvPsw6};
        tv = new TextView[]{tv0, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9};
        mPayProgress.setColor(getResources().getColor(R.color.redlogin));
        mPayProgress.setWidth(10f);

        // 输入第六位密码后提交支付
        tvs[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a change that leaves the sixth box holding exactly one character starts a
                // submission; clearing that box, by delete or by restoreInput, also fires this
                // watcher but with length 0, so nothing is sent.
                if (s.toString().length() == 1) {
                    lvPay.setVisibility(View.GONE);
                    mPayProgress.setVisibility(View.VISIBLE);
                    mPayProgress.setColor(getResources().getColor(R.color.redlogin));
                    // Delete is made unclickable and password is copied only when the 500 ms delay
                    // ends, and the request starts right after.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lvDelete.setClickable(false);
                            payPass = password;
                            submitPayment();
                        }
                    }, 500);
                }
            }
        });
    }

    private void submitPayment() {
        // With no network the request is skipped and the keypad is reset, so six fresh digits can
        // be typed.
        if (utilHelper.isNetworkAvailable(getActivity())) {
            Map<String, String> params = new HashMap<>();
            params.put("CompanyID", companyId);
            params.put("Amount", amount);
            params.put("PayPass", payPass);
            params.put("Remark", remark);
            params.put("Token", token);
            // RequestSigner.signParams turns the five parameters into the request arguments;
            // Retrofit on Android delivers these callbacks on the main thread, which is what lets
            // them change views directly.
            apiService.scanPay(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    // A null activity means the fragment is detached, so a late response is
                    // dropped. Non-successful HTTP responses also do nothing.
                    if (response.isSuccessful() && getActivity() != null) {
                        // The reply is decrypted to a JSON string, saved through dataStore, then
                        // parsed into PayBusinessBean, whose code picks one of the four branches
                        // below.
                        String params = RequestSigner.decryptResponse(response);
                        dataStore.save(getActivity(), params);
                        result = JSON.parseObject(params, PayBusinessBean.class);
                        // On success the keypad stays hidden and the progress widget is switched
                        // to its succeeded and finished state.
                        if (result.getCode() == ApiCodes.SUCCESS) {
                            lvPay.setVisibility(View.GONE);
                            mPayProgress.setVisibility(View.VISIBLE);
                            mPayProgress.setSucces(true);
                            mPayProgress.setFish(true);

                            // After 3000 ms the result screen opens with the reply's result
                            // payload and the host activity is sent back; the activity check skips
                            // both if the fragment was detached during the wait.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (getActivity() != null) {
                                        Intent intent = new Intent(getActivity(), PayBnsSuccessActivity.class);
                                        intent.putExtra("result", result.getResult());
                                        startActivity(intent);
                                        getActivity().onBackPressed();
                                    }
                                }
                            }, 3000);
                        } else if (result.getCode() == -3) {
                            // Code -3 shows the server's message in a dialog whose ok button opens
                            // the pay settings screen.
                            showSetPasswordDialog(result.getMsg());
                        } else if (result.getCode() == -4) {
                            // Code -4 shows the wrong-password dialog, whose retry button calls
                            // restoreInput.
                            showWrongPasswordDialog();
                        } else {
                            // Any other code closes this sheet and shows the server's message as a
                            // toast.
                            dismiss();
                            utilHelper.showToast(getActivity(), result.getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    // On a transport failure the keypad returns to its empty state for another
                    // try, with no message shown.
                    if (getActivity() != null) {
                        restoreInput();
                    }
                }
            });
        } else {
            restoreInput();
        }
    }

    /**
     * Restores the starting state: pad shown, boxes empty, index -1, password empty and delete
     * clickable, so the next six digits submit again.
     */
    private void restoreInput() {
        lvPay.setVisibility(View.VISIBLE);
        mPayProgress.setVisibility(View.GONE);
        for (int i = 0; i < tvs.length; i++) {
            tvs[i].setText("");
        }
        index = -1;
        lvDelete.setClickable(true);
        password = "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_payment_bottom;
    }

    /**
     * Ignores input once index is 5, so a seventh tap changes nothing; otherwise it pre-increments
     * index, masks that box and appends the digit. Example: at index -1, pressing 7 masks tvPsw1,
     * sets index to 0 and password to "7".
     */
    public void inputDigit(String digit) {
        if (index >= -1 && index < 5) {
            tvs[++index].setText(AppConstants.maskChar);
            password = password + digit;
        }
    }

    /**
     * Every key is routed by view ID; the close control and the delete row share this handler with
     * the ten digit keys.
     */
    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9,
            R.id.tv0, R.id.lvDelete, R.id.tv_x})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_x:
                dismiss();
                break;
            case R.id.tv1:
                inputDigit("1");
                break;
            case R.id.tv2:
                inputDigit("2");
                break;
            case R.id.tv3:
                inputDigit("3");
                break;
            case R.id.tv4:
                inputDigit("4");
                break;
            case R.id.tv5:
                inputDigit("5");
                break;
            case R.id.tv6:
                inputDigit("6");
                break;
            case R.id.tv7:
                inputDigit("7");
                break;
            case R.id.tv8:
                inputDigit("8");
                break;
            case R.id.tv9:
                inputDigit("9");
                break;
            case R.id.tv0:
                inputDigit("0");
                break;
            case R.id.lvDelete:
                // Delete acts only when index is at least 0: it clears box index, lowers index,
                // then keeps the first index + 1 characters. Example: at index 2 with password
                // "735" it clears tvPsw3, leaves index 1 and password "73"; at index -1 it does
                // nothing.
                if ((index - 1) >= -1) {
                    tvs[index--].setText("");
                    password = "" + password.substring(0, index + 1);
                }
                break;
        }
    }

    /**
     * 显示支付密码错误弹出框
     */
    private void showWrongPasswordDialog() {
        // Both buttons first dismiss this dialog; retry resets the keypad in place, while the
        // other button closes the sheet and then opens the password recovery screen.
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
        // Neither back nor a tap outside cancels the dialog, so one of its two buttons has to be
        // chosen.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

    }

    /**
     * 显示支付密码提示框
     */
    private void showSetPasswordDialog(String msg) {
        // msg comes from the server reply; cancel closes this dialog and the sheet, while ok does
        // the same and then opens the pay settings screen.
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
        // This dialog is also non-cancellable, so leaving it always goes through one of its
        // buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }
}
