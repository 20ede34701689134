/*
 * Lets the user top up an account balance with WeChat Pay or Alipay. On start it registers a
 * receiver for WeChat payment results and fetches recharge info, whose image URL fills imageView.
 * Tapping a pay row sets payType and swaps the check icons. The button or the keyboard action
 * calls submitRecharge, which posts the amount, token, pay type and device type. It then passes
 * the signed order in the reply to AliPay or WeixinPay, depending on payType. PayResultReceiver
 * turns the WeChat result broadcast into a dialog.
 */
package renvoria.lemihou.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.AlipayBean;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.RechargeBean;
import renvoria.lemihou.bean.WxPayBean;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.SessionUtils;
import renvoria.lemihou.pay.ali.AliPay;
import renvoria.lemihou.pay.weixin.WeixinPay;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.TopBarView;

/**
 * 用户充值
 */
public class AccountRechargeActivity extends BaseActivity {

    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    @Bind(R.id.tvCheckWeixin)
    TextView tvCheckWeixin;
    @Bind(R.id.lvPayWeixin)
    LinearLayout lvPayWeixin;
    @Bind(R.id.tvCheckAlipay)
    TextView tvCheckAlipay;
    @Bind(R.id.lvAlipay)
    LinearLayout lvAlipay;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.edt_recharge)
    EditText edtRecharge;
    @Bind(R.id.btn_recharge)
    AppCompatButton btnRecharge;
    @Bind(R.id.imageView)
    ImageView imageView;
    /**
     * Pay channel sent as PayType; it starts as "1", so Alipay is the default until the WeChat row
     * is tapped.
     */
    private String payType = "1";
    /**
     * Last trimmed text read from edtRecharge; submitRecharge reads it again on each call instead
     * of using an older value.
     */
    private String rechargeAmount;
    /**
     * Created in initViews with an empty message; only submitRecharge shows it, while a payment
     * request is in flight.
     */
    private LoadingProgressDialog loadingDialog;
    /**
     * 微信充值回调
     */
    private PayResultReceiver payResultReceiver;

    /**
     * Registers the receiver for "renvoria.lemihou.weixinpay" here. onDestroy unregisters it, so the
     * two calls must stay paired: unregistering a receiver that was never registered throws.
     */
    @Override
    public void initViews() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("renvoria.lemihou.weixinpay");
        payResultReceiver = new PayResultReceiver();
        registerReceiver(payResultReceiver, filter);
        loadingDialog = new LoadingProgressDialog(this, "");
        utilHelper.setupMoneyInput(edtRecharge);

    }

    @Override
    public void initData() {
        loadRechargeInfo();
        // Any editor action submits, whatever its actionId; returning false lets the keyboard's
        // default handling run as well.
        edtRecharge.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                submitRecharge();
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payResultReceiver);
    }

    /**
     * 显示充值回调对话框
     *
     * @param title
     * @param content
     */
    private void showDialog(String title, String content) {
        // The positive button closes the dialog and then leaves the screen through onBackPressed,
        // so OK after any payment result returns to the previous screen.
        new AlertDialog.Builder(this).setTitle(title).setMessage(content).
                setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialoginterface, int i) {
                        dialoginterface.dismiss();
                        onBackPressed();
                    }
                }).setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 加载网络充值图片
     */
    private void loadRechargeInfo() {
        // The amount is read here, but this request sends only the token.
        rechargeAmount = edtRecharge.getText().toString().trim();
        // With no network, nothing is requested and no message appears.
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map<String, String> params = new HashMap<>();
            params.put("Token", token);
            apiService.getRechargeInfo(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {

                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    // isFinishing stops work on views after the user has left; the reply is
                    // decrypted, saved through dataStore and then parsed.
                    if (response.isSuccessful() && !isFinishing()) {
                        String data = RequestSigner.decryptResponse(response);
                        dataStore.save(getApplicationContext(), data);
                        RechargeBean jsonBean = JSON.parseObject(data,
                                RechargeBean.class);
                        if (jsonBean.getCode() == ApiCodes.SUCCESS) {
                            // A null or empty URL leaves imageView unchanged.
                            if (!TextUtils.isEmpty(jsonBean.getResult().getImgUrl())) {
                                Picasso.with(getApplicationContext())
                                        .load(jsonBean.getResult().getImgUrl())
                                        .into(imageView);
                            }
                        }
                    }
                }

                // A failed load shows nothing and leaves imageView as the layout set it.
                @Override
                public void onFailure(Call<ApiResult> call,
                              Throwable throwable) {
                    utilHelper.dismissDialog(loadingDialog);

                }
            });
        }
    }

    /**
     * 提交充值请求
     */
    private void submitRecharge() {
        // Nothing is sent for empty text or for a value that parses to zero, such as "0.00"; a
        // prompt toast appears instead.
        rechargeAmount = edtRecharge.getText().toString().trim();
        // 判断用户是否输入
        if (TextUtils.isEmpty(rechargeAmount) || Float.parseFloat(rechargeAmount) == 0) {
            utilHelper.showToast(getApplicationContext(), "请先输入充值金额");
            return;
        }

        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            // onResponse and onFailure both dismiss this dialog as their first step, so it closes
            // however the request ends.
            loadingDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("Amount", rechargeAmount);
            params.put("Token", token);
            params.put("PayType", payType);// 0微信支付 1支付宝支付
            params.put("DeviceType", "Android");
            apiService.payByAmount(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {

                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    utilHelper.dismissDialog(loadingDialog);
                    if (response.isSuccessful() && !isFinishing()) {
                        String data = RequestSigner.decryptResponse(response);
                        dataStore.save(getApplicationContext(), data);
                        // The reply is parsed by the payType current when it arrives, so switching
                        // rows during a request changes which bean the reply is parsed as.
                        if (payType.equals("1")) {
                            AlipayBean jsonBean = JSON.parseObject(data,
                                    AlipayBean.class);

                            if (jsonBean.getCode() == ApiCodes.SUCCESS) {//succuess
                                // On success, the server-signed order string goes to AliPay.payV2.
                                new AliPay(AccountRechargeActivity.this).payV2(jsonBean.getResult().getSign()); // 支付宝充值
                            } else if (jsonBean.getCode() == -98){
                                SessionUtils.handleSessionExpired(AccountRechargeActivity.this);
                            }else {
                                utilHelper.showToast(getApplicationContext(),
                                        jsonBean.getMsg());
                            }
                        } else if (payType.equals("0")) {
                            WxPayBean jsonBean = JSON.parseObject(data,
                                    WxPayBean.class);
                            // Any code other than 1 starts no payment.
                            if (jsonBean.getCode() == ApiCodes.SUCCESS) {//succuess
                                // The appid from the reply configures WeixinPay, and the whole
                                // bean is passed to pay.
                                new WeixinPay(AccountRechargeActivity.this, jsonBean.getResult().getAppid()).pay(jsonBean); // 微信充值
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call,
                              Throwable throwable) {
                    utilHelper.dismissDialog(loadingDialog);
                }
            });
        }

    }

    /**
     * Maps the broadcast's integer "code" extra to a dialog: 0 is success, -1 is an error, -2 is a
     * user cancel. A missing extra reads as 100 and, like any other value, shows nothing.
     */
    class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getIntExtra("code", 100) == 0) {
                showDialog("充值成功", "亲爱的用户，恭喜您充值成功！");
            } else if (intent.getIntExtra("code", 100) == -1) {
                showDialog("提示", "充值异常！");
            } else if (intent.getIntExtra("code", 100) == -2) {
                showDialog("提示", "用户取消");
            }

        }
    }

    @OnClick({R.id.lvPayWeixin, R.id.lvAlipay, R.id.btn_recharge})
    public void onViewClicked(View view) {
        // Row taps only switch payType and the check icons and send no request; only btn_recharge
        // submits.
        switch (view.getId()) {
            case R.id.lvPayWeixin:
                // "0" selects WeChat and matches the payType.equals("0") branch in submitRecharge.
                payType = "0";
                tvCheckWeixin.setBackgroundResource(R.mipmap.icon_check);
                tvCheckAlipay.setBackgroundResource(R.mipmap.icon_uncheck);
                break;
            case R.id.lvAlipay:
                payType = "1";
                tvCheckAlipay.setBackgroundResource(R.mipmap.icon_check);
                tvCheckWeixin.setBackgroundResource(R.mipmap.icon_uncheck);
                break;
            case R.id.btn_recharge:
                submitRecharge();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_recharge;
    }

}
