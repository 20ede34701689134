/*
 * Shows one goods order. initViews reads the order id from the launching intent and wires the
 * delivery button, then initData calls loadOrder. loadOrder posts a signed request and fills the
 * labels, price fields and product image from the decrypted reply. The reply also sets orderState
 * and expressNo, which the delivery button's click handler reads later, so that handler relies on
 * a load having succeeded first. A reply with code -98 clears the stored user and sends the user
 * to LoginActivity.
 */
package renvoria.lemihou.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;

import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.GoodsOrderBean;
import renvoria.lemihou.bean.OrderDetailBean;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.TopBarView;

public class GoodsOrderDetailsActivity extends BaseActivity {
    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tvPayWays)
    TextView tvPayWays;
    @Bind(R.id.tvInformation)
    TextView tvInformation;
    @Bind(R.id.tvTran)
    TextView tvTran;
    @Bind(R.id.imgHead)
    ImageView imgHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_No)
    TextView tvNo;
    @Bind(R.id.tvOne)
    TextView tvOne;
    @Bind(R.id.tvTwo)
    TextView tvTwo;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.tvThree)
    TextView tvThree;
    @Bind(R.id.tvFour)
    TextView tvFour;
    @Bind(R.id.btnTran)
    TextView btnTran;
    private String imageUrl;
    private String orderRecordId;
    private String expressNo;
    /**
     * Set only in loadOrder's success branch and null until then, as are expressNo and imageUrl.
     */
    private String orderState;
    private LoadingProgressDialog loadingDialog;
    private GoodsOrderBean goodsOrderBean;
    private String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_order_details;
    }

    @Override
    public void initViews() {
        // Concatenating with an empty string turns a missing extra into the text "null" rather
        // than a null reference, so the request map always gets a non-null orderid.
        orderId = "" + getIntent().getStringExtra("orderid");
        loadingDialog = new LoadingProgressDialog(this, "");
        mTopBarView.getRightTwo().setTextColor(getResources().getColor(R.color.textColor));
        btnTran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the express tracking screen for every state other than "0" and "1",
                // passing expressNo under the key WulNo. For "0" or "1" the click does nothing.
                if (!orderState.equals("0") && !orderState.equals("1")) {
                    Intent intent = new Intent(GoodsOrderDetailsActivity.this, ExpressDetailsActivity.class);
                    intent.putExtra("WulNo", expressNo);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initData() {
        loadOrder();
    }

    private void loadOrder() {
        // With no network the method returns without showing the dialog or any message.
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            loadingDialog.show();
            Map<String, String> params = new HashMap();
            params.put("orderid", orderId);
            params.put("Token", token);
            // The map passes through RequestSigner.signParams before the call. The callback runs
            // later on its own, so the reply paths check isFinishing before touching the screen.
            apiService.getOrderDetail(RequestSigner.signParams(params)).enqueue(new retrofit2.Callback<ApiResult>() {
                @Override
                public void onResponse(retrofit2.Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful()) {
                        // If the screen is already finishing, the reply is ignored and the dialog
                        // is left as it is.
                        if (!isFinishing()) {
                            // The body is decrypted and saved through dataStore before the code is
                            // checked, so a reply carrying an error code is saved too.
                            String jsonData = RequestSigner.decryptResponse(response);
                            dataStore.save(getApplicationContext(), jsonData);
                            OrderDetailBean orderDetailBean = JSON.parseObject(jsonData, OrderDetailBean.class);
                            // The dialog closes for any parsed reply before the code is read, so
                            // an unrecognised code leaves the fields unfilled but the screen
                            // unblocked.
                            utilHelper.dismissDialog(loadingDialog);
                            if (orderDetailBean.getCode() == ApiCodes.SUCCESS) {
                                orderRecordId = orderDetailBean.getResult().getID();
                                tvOrderNo.setText("订单号：" + orderDetailBean.getResult().getOrderNo());
                                tvTime.setText("下单时间：" + orderDetailBean.getResult().getCreateDate());
                                tvState.setText("订单状态：" + orderDetailBean.getResult().getStateName());
                                tvInformation.setText(orderDetailBean.getResult().getUserAddress());
                                tvPayWays.setText("支付方式：" + orderDetailBean.getResult().getPayName());
                                tvName.setText(orderDetailBean.getResult().getProductName());
                                // tvMoney and tvTwo both show the unit price and tvFour shows the
                                // total. Each is the raw server value after the currency sign,
                                // with no formatting.
                                tvMoney.setText("￥" + orderDetailBean.getResult().getPrice());
                                tvTwo.setText("￥" + orderDetailBean.getResult().getPrice());
                                tvFour.setText("￥" + orderDetailBean.getResult().getTotalPrice());
                                imageUrl = orderDetailBean.getResult().getImgurl();
                                orderState = orderDetailBean.getResult().getState();
                                expressNo = orderDetailBean.getResult().getWuliuNo();
                                tvTran.setText(getString(R.string.psway) + orderDetailBean.getResult().getPSType());
                                // The tracking button starts hidden and appears only when the
                                // reply holds a non-empty express number. For example, an
                                // expressNo of "" or null keeps it hidden.
                                btnTran.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(expressNo)) {
                                    btnTran.setVisibility(View.VISIBLE);
                                }
                                // A null or empty URL falls back to the bundled icon.
                                if (imageUrl == null || imageUrl.trim().isEmpty()) {
                                    Picasso.with(getApplicationContext()).load(R.mipmap.icon_minokd_ff).fit().into(imgHead);
                                } else {
                                    Picasso.with(getApplicationContext()).load(imageUrl).fit().into(imgHead);
                                }
                            } else if (orderDetailBean.getCode() == -98) {
                                // The stored user is cleared before LoginActivity starts, and
                                // onBackPressed then backs out of this screen.
                                prefHelper.put(getApplicationContext(), "user", null);
                                startActivity(new Intent(GoodsOrderDetailsActivity.this, LoginActivity.class));
                                onBackPressed();
                            }
                        }
                    } else {
                        // A non-successful HTTP status only closes the dialog. No message is shown
                        // and the fields keep their layout text.
                        utilHelper.dismissDialog(loadingDialog);
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<ApiResult> call, Throwable t) {
                    // Transport failures such as no connection or a timeout close the dialog and
                    // show a toast, unless the screen is finishing.
                    if (!isFinishing()) {
                        utilHelper.dismissDialog(loadingDialog);
                        utilHelper.showToast(getApplicationContext(), "网络请求失败");
                    }
                }
            });
        }
    }
}
