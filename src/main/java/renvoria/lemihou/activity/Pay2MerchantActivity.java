/*
 * Lets the signed-in user pay a merchant identified by the CompanyID intent extra. initViews wires
 * the back button and mirrors the typed amount into the actual-payment label, onResume fetches the
 * merchant's name and logo each time the screen comes back into view, and the pay button runs
 * checkPayment. checkPayment sends users without a token to login, rejects an empty amount and
 * otherwise opens a PaymentBusinessFragment dialog carrying the company, remark, token and amount.
 */
package renvoria.lemihou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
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
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.Pay2MerBean;
import renvoria.lemihou.dialogfragment.PaymentBusinessFragment;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.CircleTransform;
import renvoria.lemihou.util2.SessionUtils;
import renvoria.lemihou.widgt.ClearEditText;
import renvoria.lemihou.widgt.TopBarView;

public class Pay2MerchantActivity extends BaseActivity {

    @Bind(R.id.img_head)
    ImageView imgHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.edt_money)
    ClearEditText edtMoney;
    @Bind(R.id.edt_beizhu)
    ClearEditText edtBeizhu;
    @Bind(R.id.edt_Actual_payment)
    TextView edtActualPayment;
    @Bind(R.id.btnPay)
    AppCompatButton btnPay;
    @Bind(R.id.topBar)
    TopBarView mTopBarView;

    private String placeholderText;
    private String companyId;
    private PaymentBusinessFragment paymentFragment;
    private String amount;
    private String remark;

    @Override
    public void initViews() {
        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        companyId = getIntent().getStringExtra("CompanyID");
        // The label just echoes the raw text with a currency prefix; typing 12.5 shows "￥ 12.5",
        // and clearing the field leaves only the prefix.
        edtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable ss) {
                edtActualPayment.setText("￥ " + ss.toString());
            }
        });
    }


    @Override
    public void initData() {
        // Input rules for the amount field live in utilHelper.setupMoneyInput, applied once after
        // the views are set up.
        utilHelper.setupMoneyInput(edtMoney);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running the fetch here instead of in initData refreshes the merchant details whenever
        // the user returns from another activity, such as login.
        loadCompanyInfo();
    }

    private void loadCompanyInfo() {
        // With no network the screen keeps whatever name and logo it already shows.
        if (!utilHelper.isNetworkAvailable(getApplicationContext())) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("CompanyID", companyId);
        params.put("Token", token);
        apiService.getCompanyInfo(RequestSigner.signParams(params))
                .enqueue(new Callback<ApiResult>() {
                    @Override
                    public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                        // Responses are ignored once the activity is finishing, so no view is
                        // touched after it closes.
                        if(response.isSuccessful()&&!isFinishing()){
                        String json = RequestSigner.decryptResponse(response);
                            dataStore.save(getApplicationContext(),json);
                            Pay2MerBean bean = JSON.parseObject(json, Pay2MerBean.class);
                            if (bean.getCode() == ApiCodes.SUCCESS) {
                                tvName.setText(bean.getResult().getCompanyName());
                                // An empty image URL falls back to the bundled icon unmodified; a
                                // real URL gets the icon as placeholder and is cropped by
                                // CircleTransform.
                                if (TextUtils.isEmpty(bean.getResult().getImgUrl())) {
                                    Picasso.with(getApplicationContext()).load(R.mipmap.icon_ikuk).into(imgHead);
                                } else {
                                    Picasso.with(getApplicationContext()).load(bean.getResult().getImgUrl()).placeholder(R.mipmap.icon_ikuk)
                                            .transform(new CircleTransform()).into(imgHead);
                                }
                            } else if (bean.getCode() == -98) {
                                utilHelper.showToast(getApplicationContext(), bean.getMsg());
                                // Code -98 is passed to SessionUtils.handleSessionExpired after
                                // showing the server message.
                                SessionUtils.handleSessionExpired(Pay2MerchantActivity.this);
                            } else {
                                utilHelper.showToast(getApplicationContext(), bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResult> call, Throwable t) {

                    }
                });
    }


    @OnClick(R.id.btnPay)
    public void onViewClicked() {
        checkPayment();
    }

    private void checkPayment() {
        // Both values are trimmed, so an amount of only spaces counts as empty below.
        amount = edtMoney.getText().toString().trim();
        remark = edtBeizhu.getText().toString().trim();
        // The token check comes first: a user without one is sent to LoginActivity and this screen
        // closes, even if an amount was typed.
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(Pay2MerchantActivity.this, LoginActivity.class));
            onBackPressed();
        } else if (TextUtils.isEmpty(amount)) {
            utilHelper.showToast(getApplicationContext(), "请输入付款金额");
        } else {
            // A new dialog fragment is built on every valid tap, carrying the trimmed amount and
            // remark in its arguments bundle.
            paymentFragment = null;
            if (paymentFragment == null) {
                paymentFragment = new PaymentBusinessFragment();
                Bundle data = new Bundle();
                data.putString("CompanyID", companyId);
                data.putString("Remark", remark);
                data.putString("Token", token);
                data.putString("Amount", amount);
                paymentFragment.setArguments(data);
                paymentFragment.show(getSupportFragmentManager(), "");
            }


        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_pay2_merchant;
    }
}
