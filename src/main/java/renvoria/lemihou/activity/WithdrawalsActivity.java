/*
 * Shows the user's bank card, balance and fee, and lets the user start a withdrawal. initData asks
 * the server for the card details, and the callback stores them in fields and fills the text
 * views. A tap on the all-balance button copies the balance into the amount box. A tap on withdraw
 * checks the amount against the minimum and the balance, then opens a TxBottomFragment with the
 * amount, token and bank id. Withdraw does nothing until a successful bank reply has filled
 * balance.
 */
package renvoria.lemihou.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.View;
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
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.BankBean;
import renvoria.lemihou.dialogfragment.TxBottomFragment;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.widgt.ClearEditText;
import renvoria.lemihou.widgt.LoadingProgressDialog;

/**
 * describe 提现
 */
public class WithdrawalsActivity extends BaseActivity {


    @Bind(R.id.tvOne)
    TextView tvOne;
    @Bind(R.id.tv_name)
    TextView tvName;                    //具体银行卡名称
    @Bind(R.id.tvRate)
    TextView tvRate;                    //手续费
    @Bind(R.id.tvThree)
    TextView tvThree;
    @Bind(R.id.tvFour)
    TextView tvFour;
    @Bind(R.id.edtAmount)
    ClearEditText edtAmount;            //输入框
    @Bind(R.id.tvBalance)
    TextView tvBalance;                 //可用余额
    @Bind(R.id.btnBalance)
    TextView btnBalance;                //全部提现
    @Bind(R.id.btnWithdrawals)
    AppCompatButton btnWithdrawals;     //提现
    @Bind(R.id.tvRemarks)
    TextView tvRemarks;                 //说明文字

    private LoadingProgressDialog loadingDialog;    //等待数据加载框
    private String bankCardType;                    //当前输入的银行卡类型
    private String bankNumber;                      //当前输入的银行卡号
    /**
     * These stay as the server's strings; checkAmount parses balance and fee to float only when
     * comparing.
     */
    private String balance, fee, feeName;           //可用余额
    private String bankName;                        //输入的银行卡名称
    private int cardNumLength;                      //银行卡号长度
    private String amount;                          //提现金额
    private String bankId;
    /**
     * Stays 0 when the server sends no limit, so the minimum check then passes for any amount of
     * zero or more.
     */
    private float minAmount;                            //最小提现金额

    TxBottomFragment txFragment;                    //提现确认dialogFragment

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawals;
    }

    @Override
    public void initViews() {
        loadingDialog = new LoadingProgressDialog(this, "");        //等待数据加载框

        utilHelper.setupMoneyInput(edtAmount);

    }

    @Override
    public void initData() {
        loadBankCard();//从服务器获取对应信息
    }

    @OnClick({R.id.btnBalance, R.id.btnWithdrawals})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBalance:                                           //全部提现
                if (!TextUtils.isEmpty(balance)) {
                    edtAmount.setText(balance);
                    // Moves the cursor to the end of the copied balance so further typing appends.
                    edtAmount.setSelection(balance.length());
                }
                break;
            case R.id.btnWithdrawals:                                       //提现
                checkAmount();
                break;
        }
    }


    /**
     * 确定用户信息，判断是否符合提现条件
     */
    private void checkAmount() {

        amount = edtAmount.getText().toString();

        //请输入提现金额
        if (TextUtils.isEmpty(amount)) {
            return;
        }

        // An empty balance means no bank reply has filled it, so the tap is ignored without a
        // message.
        if (TextUtils.isEmpty(balance)) {
            return;
        }     //可用余额

        // Example: with a limit of 100, an amount of 50 shows this dialog. Confirming it clears
        // the box and the amount field, so the next tap starts from an empty entry.
        if (Float.parseFloat(amount) < minAmount) {
            new AlertDialog.Builder(WithdrawalsActivity.this).setTitle(R.string.Prompt).setMessage("提现金额至少为" + minAmount)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            edtAmount.setText("");
                            amount = "";
                        }
                    }).show();
            return;
        } else if (Float.parseFloat(amount) > Float.parseFloat(balance) + Float.parseFloat(fee)) {
            // Reached when the amount exceeds balance plus fee: with balance 100 and fee 2, 102
            // passes and 102.5 lands here. Confirming clears the entry the same way.
            new AlertDialog.Builder(WithdrawalsActivity.this).setTitle(R.string.Prompt).setMessage("可以提现金额不足，请您重新输入提现金额").setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    edtAmount.setText("");
                    amount = "";
                }
            }).show();
        } else {
            // Each passing tap builds a new TxBottomFragment whose arguments carry the entered
            // amount, the session token and the bank id from the last server reply.
            txFragment = null;
            if (txFragment == null) {
                txFragment = new TxBottomFragment();
                Bundle bundle = new Bundle();
                bundle.putString("Amount", amount);
                bundle.putString("Token", token);
                bundle.putString("BankID", bankId);//银行ID
                txFragment.setArguments(bundle);
                txFragment.show(getSupportFragmentManager(), "");
            }
        }
    }


    /**
     * 请求服务端
     */
    private void loadBankCard() {
        // Without a network connection nothing is requested and no dialog appears, so the card,
        // fee and balance views keep whatever the layout gave them.
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            loadingDialog.show();
            Map<String, String> infoMap = new HashMap<>();
            infoMap.put("Token", token);
            // The token goes into a map that RequestSigner.signParams turns into the parameters
            // for getBankInfo. The call runs asynchronously, and both callbacks close the loading
            // dialog.
            Call<ApiResult> call = apiService.getBankInfo(RequestSigner.signParams(infoMap));
            call.enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful()) {
                        // The body is decrypted first, then handed to dataStore.save, then parsed
                        // as BankBean. The loading dialog closes only after parsing.
                        String data = RequestSigner.decryptResponse(response);
                        dataStore.save(getApplicationContext(), data);
                        BankBean bankBean = JSON.parseObject(data, BankBean.class);

                        utilHelper.dismissDialog(loadingDialog);

                        if (bankBean.getCode() == ApiCodes.SUCCESS) {
                            bankCardType = bankBean.getResult().getBankCardType(); //当前输入的银行卡类型
                            bankNumber = bankBean.getResult().getBankNum();    //当前输入的银行卡号
                            balance = bankBean.getResult().getAmount(); //可用余额
                            bankName = bankBean.getResult().getBankName(); //输入的银行卡名称
                            feeName = bankBean.getResult().getFeeName();
                            bankId = bankBean.getResult().getID();//银行ID
                            // Without a limit, minAmount keeps its previous value, which is 0 on
                            // first load.
                            if (bankBean.getResult().getLimitAmount() != null) {
                                minAmount = Float.parseFloat(bankBean.getResult().getLimitAmount());//最小提现金额
                            }

                            cardNumLength = bankNumber.length(); //银行卡号长度

                            // Masks all but the last four digits. For a 16-digit number ending in
                            // 7890, subStart is the first 12 digits, and replacing them yields
                            // "**** **** **** 7890". A number of four digits or fewer leaves
                            // tvName unchanged.
                            if (cardNumLength > 4) { //银行卡内容的处理
                                String subStart = bankNumber.substring(0, cardNumLength - 4);
                                String subStrEnd = bankNumber.replace(subStart, "**** **** **** "); //将除去最后4位的号码用*号代替
                                tvName.setText(bankName + "(" + subStrEnd + ")");
                            }
                            fee = bankBean.getResult().getFee();
                            tvRate.setText("提现到建设银行，手续费为" + fee);
                            tvBalance.setText("可用余额" + balance);
                            tvRemarks.setText("每次提现最少" + minAmount);

                        } else if (bankBean.getCode() == -98) {
                            // Code -98 clears the stored user, opens the login screen and leaves
                            // this one via onBackPressed. Other codes do nothing beyond closing
                            // the dialog.
                            prefHelper.put(getApplicationContext(), "user", null);
                            startActivity(new Intent(WithdrawalsActivity.this, LoginActivity.class));
                            onBackPressed();
                        }
                    } else {
                        // An unsuccessful HTTP reply only closes the loading dialog. No message is
                        // shown, and fields set by an earlier successful reply stay as they were.
                        utilHelper.dismissDialog(loadingDialog);
                    }

                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    utilHelper.dismissDialog(loadingDialog);
                }
            });
        }
    }


}
