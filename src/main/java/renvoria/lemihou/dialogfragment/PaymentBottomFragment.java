/*
 * Collects a six-digit payment password in a bottom sheet and submits it with the payment
 * arguments passed in when the sheet was created. Key taps add digits to an in-memory string, and
 * each digit also fills one masked box. When the sixth box gets its character, a text listener
 * hides the keypad, shows a progress widget and submits after a short delay. The server's result
 * code then leads to a success animation followed by the success screen, to one of three dialogs,
 * or to a toast. Network and HTTP failures go through restoreInput, which resets the boxes, the
 * index and the string together so entry can start again.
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

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.AccountRechargeActivity;
import renvoria.lemihou.activity.FindPasswordActivity;
import renvoria.lemihou.activity.PaySettingsActivity;
import renvoria.lemihou.activity.PaySuccessActivity;
import renvoria.lemihou.base.BaseBottomSheetFragment;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.PayBean;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.AppConstants;
import renvoria.lemihou.widgt.PayProgress;

/****************************************
 * 功能说明: 支付底部Fragment
 ****************************************/

public class PaymentBottomFragment extends BaseBottomSheetFragment {
    /**
     * Filled from the fragment arguments in initViews. payPassword is set only right before
     * submission, from inputPassword.
     */
    private String recordId,
            token,//用户token
            price = "0.00",//需要支付的价格
            payType,//选择的支付方式
            payPassword,//支付密码
            userCouponId;//优惠劵
    /**
     * inputIndex is the position of the last filled box, from -1 (none) to 5 (all six).
     * inputPassword always holds exactly inputIndex + 1 digits, and the digit key, delete and
     * restoreInput code paths keep the two in step.
     */
    private String inputPassword = "";
    private int inputIndex = -1;
    private TextView[] pswViews;
    private TextView[] numberViews;

    /**
     * Pattern "##0.00" always gives two decimals and at least one integer digit, so 0.5 becomes
     * "0.50" and 12 becomes "12.00".
     */
    private DecimalFormat moneyFormat;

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
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.lv_pay)
    LinearLayout lvPay;

    /**
     * The layout whose views the generated binder looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.dialog_payment_bottom;
    }

    /**
     * Reads the payment arguments, shows the amount, builds the box array and arms auto-submit on
     * the last box.
     */
    @Override
    public void initViews() {
        // Without arguments, price keeps its default "0.00" and the other request values stay
        // null.
        if (getArguments() != null) {
            recordId = getArguments().getString("RecordID");
            token = getArguments().getString("Token");
            // getString returns null when the key is absent, which replaces the "0.00" default and
            // leads to the fallback text below.
            price = getArguments().getString("Price");
            payType = getArguments().getString("PayType");
            userCouponId = getArguments().getString("UserCouponID");
        }
        // For example, Price "12.5" is shown as "￥ 12.50".
        moneyFormat = new DecimalFormat("##0.00");
        try {
            tvMoney.setText("￥ " + moneyFormat.format(Float.valueOf(price)));
        } catch (Exception e) {
            tvMoney.setText("￥ 0.00");
            e.printStackTrace();
        }
        // The order matters because inputIndex is used directly as an index into pswViews: digit 1
        // goes to tvPsw1 and digit 6 to tvPsw6.
        pswViews = new TextView[]{tvPsw1, tvPsw2, tvPsw3, tvPsw4, tvPsw5, tvPsw6};
        numberViews = new TextView[]{tv0, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9};

        mPayProgress.setColor(getResources().getColor(R.color.redlogin));
        mPayProgress.setWidth(10.0f);

        // 第六位密码输入后自动提交
        pswViews[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Only the sixth box triggers submission, because inputDigit fills the boxes strictly
            // in order.
            @Override
            public void afterTextChanged(Editable editable) {
                // Only a change to exactly one character counts, so restoreInput and delete, which
                // set this box to "", do not submit again.
                if (editable.toString().length() == 1) {
                    lvPay.setVisibility(View.GONE);
                    mPayProgress.setVisibility(View.VISIBLE);
                    mPayProgress.setColor(getResources().getColor(R.color.redlogin));
                    // The 500 ms delay lets the sixth mask character be seen before the request
                    // starts.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 提交支付
                            lvDelete.setClickable(false);
                            // The password is copied only now, after six digits. Disabling delete
                            // first keeps the typed string from shrinking while the request is in
                            // flight.
                            payPassword = inputPassword;
                            submitPayment();
                        }
                    }, 500);

                }
            }
        });

    }

    /**
     * Appends one digit and masks the next box. Once inputIndex reaches 5, further taps are
     * ignored, so at most six digits are stored.
     */
    public void inputDigit(String digit) {
        // Starting at -1, the index is increased before use, so the first digit fills pswViews[0]
        // and the sixth fills pswViews[5].
        if (inputIndex >= -1 && inputIndex < 5) {
            inputIndex++;
            pswViews[inputIndex].setText(AppConstants.maskChar);
            inputPassword += digit;
        }
    }

    /**
     * Sends the payment request. Every failure path calls restoreInput so the user can type the
     * password again.
     */
    private void submitPayment() {
        // With no network, nothing is sent, and entry is reset straight away.
        if (utilHelper.isNetworkAvailable(getActivity())) {
            Map<String, String> params = new HashMap<>();
            params.put("RecordID", recordId);
            params.put("Token", token);
            params.put("PayType", payType);
            params.put("PayPass", payPassword);
            params.put("UserCouponID", userCouponId);
            // The parameter map goes through RequestSigner.signParams before the call, and the
            // callback runs once the request finishes.
            apiService.payAuction(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    // getActivity() is checked because the sheet may have been closed before the
                    // response arrived. In that case the response is dropped.
                    if (response.isSuccessful() && getActivity() != null) {
                        // The body is decoded by RequestSigner.decryptResponse and stored with
                        // dataStore before it is parsed into PayBean.
                        final String json = RequestSigner.decryptResponse(response);
                        dataStore.save(getActivity(), json);
                        PayBean payBean = JSON.parseObject(json, PayBean.class);
                        // Each non-success code has its own branch: -10 shows the recharge dialog,
                        // -8 the set-password dialog, and -1 the retry dialog.
                        if (payBean.getCode() == ApiCodes.SUCCESS) { //支付成功
                            lvPay.setVisibility(View.GONE);
                            mPayProgress.setVisibility(View.VISIBLE);
                            mPayProgress.setSucces(true);
                            mPayProgress.setFish(true);
                            // After 3 s of the finished progress animation, the success screen
                            // opens with the raw JSON as "result". The activity check is repeated
                            // because the fragment may be gone by then.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (getActivity() != null) {
                                        Intent intent = new Intent(getActivity(), PaySuccessActivity.class);
                                        intent.putExtra("result", json);
                                        startActivity(intent);
                                        // Also backs out of the hosting screen after starting the
                                        // success screen.
                                        getActivity().onBackPressed();
                                    }
                                }
                            }, 3000);
                        } else if (payBean.getCode() == -10) {//余额不足
                            showInsufficientBalanceDialog(payBean.getMsg());
                        } else if (payBean.getCode() == -8) {//未设置支付密码
                            showSetPasswordDialog(payBean.getMsg());
                        } else if (payBean.getCode() == -1) {//支付密码错误
                            showWrongPasswordDialog();
                        } else {
                            // Any other code closes the sheet and shows the server's message.
                            dismiss();
                            utilHelper.showToast(getActivity(), payBean.getMsg());
                        }
                    } else if (getActivity() != null) {
                        // A non-successful HTTP response resets entry so the same password can be
                        // typed again.
                        restoreInput();
                        utilHelper.showToast(getActivity(), "支付失败，请重试");
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    // A transport failure is logged, and the entry state is restored for a retry.
                    System.err.print(call);
                    if (getActivity() != null) {
                        restoreInput();
                        utilHelper.showToast(getActivity(), "网络异常，请重试");
                    }
                }
            });
        } else if (getActivity() != null) {
            restoreInput();
            utilHelper.showToast(getActivity(), "网络不可用，请重试");
        }
    }

    /**
     * Puts the sheet back into its entry state. The boxes, inputIndex and inputPassword are all
     * reset together to keep their invariant, and delete becomes clickable again.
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

    /**
     * Shown for code -10. Both buttons close the sheet, and "充值" also opens the recharge screen.
     */
    private void showInsufficientBalanceDialog(String msg) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.Prompt)
                .setMessage(getString(R.string.yuebuzu) + msg)
                .setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Brings the keypad back and hides the progress before closing, though the
                        // input is not reset here because the sheet is dismissed anyway.
                        lvPay.setVisibility(View.VISIBLE);
                        mPayProgress.setVisibility(View.GONE);
                        dialog.dismiss();
                        dismiss();
                    }
                })
                .setPositiveButton("充值",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                dismiss();
                                startActivity(new Intent(getActivity(), AccountRechargeActivity.class));
                            }
                        })
                .show();
        alertDialog.setCancelable(false);//设置点击不能取消
        alertDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Shown for code -8. The server message is followed by a prompt, and OK closes the sheet and
     * opens the payment settings screen.
     */
    private void showSetPasswordDialog(String msg) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.Prompt)
                .setMessage(msg + ",马上去设置支付密码？")
                .setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                dismiss();
                                startActivity(new Intent(getActivity(), PaySettingsActivity.class));
                            }
                        })
                .setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        dismiss();
                    }
                })
                .show();
        alertDialog.setCancelable(false);//设置点击不能取消
        alertDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Shown for code -1. One button keeps the sheet open for another try, and the other closes it
     * and opens the password recovery screen.
     */
    private void showWrongPasswordDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.Prompt)
                .setMessage("您的支付密码错误！")
                .setPositiveButton("重新输入", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Only the dialog is closed here, so the sheet stays open with empty boxes
                        // and a new six-digit entry can start.
                        restoreInput();
                    }
                })
                .setNegativeButton("找回密码",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                dismiss();
                                startActivity(new Intent(getActivity(), FindPasswordActivity.class));
                            }
                        })
                .show();
        alertDialog.setCancelable(false);//设置点击不能取消
        alertDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Receives every click that the generated binder forwards, and chooses the action by the
     * view's id.
     */
    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9, R.id.tv0, R.id.tv_x, R.id.lvDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
            // Closes the sheet without sending anything.
            case R.id.tv_x:
                dismiss();
                break;
            case R.id.lvDelete:
                // This is true only when inputIndex >= 0, so a delete with no digits entered does
                // nothing.
                if (inputIndex - 1 >= -1) {
                    pswViews[inputIndex--].setText("");
                    // The box at the old index is cleared, and then the string is cut to the new
                    // inputIndex + 1 digits. For example, with "123" and index 2, one delete
                    // clears tvPsw3, sets the index to 1 and leaves "12".
                    inputPassword = "" + inputPassword.substring(0, inputIndex + 1);
                }
                break;
        }
    }
}
