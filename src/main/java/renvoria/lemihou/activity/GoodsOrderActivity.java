/*
 * Shows one goods order, lets the user change its delivery address and opens payment for it.
 * initViews takes the order id from the launching intent, and initData calls loadOrder, which
 * signs a request, decrypts and stores the reply, parses it and fills the bound views. Tapping the
 * address opens DeliveryAddressActivity for a result; a returned address is kept in fields, sent
 * by updateOrderAddress and shown on success. The confirm button opens PaymentGoodsFragment when a
 * pay password is set, and otherwise a prompt that leads to PaySettingsActivity.
 */
package renvoria.lemihou.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import renvoria.lemihou.bean.AddressBean;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.GoodsOrderBean;
import renvoria.lemihou.dialogfragment.PaymentGoodsFragment;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.widgt.TopBarView;

/**
 * 商品的订单详情
 */

public class GoodsOrderActivity extends BaseActivity {


    /**
     * Filled by Picasso with the order image, or with a bundled icon when the order has no image
     * URL.
     */
    @Bind(R.id.imgHead)
    ImageView imgHead;
    /**
     * Set only in onActivityResult and read by updateOrderAddress's success branch to build the
     * shown address text.
     */
    private AddressBean.ResultBean address;
    @Bind(R.id.top_bar)
    TopBarView mTopBarView;
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tvPayWays)
    TextView tvPayWays;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tvInformation)
    TextView tvInformation;
    @Bind(R.id.tvTran)
    TextView tvTran;
    @Bind(R.id.btnTran)
    TextView btnTran;

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tvMoney)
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

    @Bind(R.id.btn_ok)
    TextView btnOk;
    /**
     * orderId starts as the intent extra, and loadOrder replaces it with the server's ID.
     * updateOrderAddress and the payment dialog both send the value it holds by then.
     */
    private String orderId, imgUrl;
    private String addressId;
    private PaymentGoodsFragment paymentFragment;

    @Override
    public void initViews() {
        // If the extra is absent, orderId stays null until a successful loadOrder overwrites it.
        orderId = getIntent().getStringExtra("orderid");

    }

    @Override
    public void initData() {
        loadOrder();
    }

    /**
     * Asks the server for the order's details and writes each field into its view; it runs once
     * from initData.
     */
    private void loadOrder() {
        // With no network, nothing is requested and the views keep their layout text.
        if (!utilHelper.isNetworkAvailable(getApplicationContext()))
            return;
        Map<String, String> map = new HashMap<>();
        map.put("OrderID", orderId);
        map.put("Token", "" + token);

        // The parameter map is signed before sending. Retrofit on Android delivers the callback on
        // the main thread, so the views can be updated directly.
        apiService.getOrderDetail(RequestSigner.signParams(map)).enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> rsp) {
                // Skips the update once the activity is finishing, so a late reply doesn't write
                // to a screen that is closing.
                if (rsp.isSuccessful() && !isFinishing()) {
                    String data = RequestSigner.decryptResponse(rsp);
                    // The decrypted body is saved through dataStore before it is parsed.
                    dataStore.save(GoodsOrderActivity.this, data);

                    GoodsOrderBean goodsOrderBean = JSON.parseObject(data, GoodsOrderBean.class);

                    if (goodsOrderBean.getCode() == ApiCodes.SUCCESS) {
                        tvOrderNo.setText("订单号：" + goodsOrderBean.getResult().getOrderNo());
                        tvTime.setText("下单时间：" + goodsOrderBean.getResult().getCreateDate());
                        tvState.setText("订单状态：" + goodsOrderBean.getResult().getStateName());
                        tvPayWays.setText("支付方式：" + goodsOrderBean.getResult().getPayName());
                        tvInformation.setText(goodsOrderBean.getResult().getUserAddress());
                        tvName.setText(goodsOrderBean.getResult().getProductName());
                        tvMoney.setText("￥" + goodsOrderBean.getResult().getPrice());
                        tvNo.setText("X " + goodsOrderBean.getResult().getNum());
                        // tvMoney and tvTwo both show the unit price with a ¥ prefix. tvFour gets
                        // the total price as the server sends it, with no prefix.
                        tvTwo.setText("￥" + goodsOrderBean.getResult().getPrice());
                        tvFour.setText(goodsOrderBean.getResult().getTotalPrice());

                        // From here on, requests use the server's order ID rather than the one
                        // from the intent.
                        orderId = goodsOrderBean.getResult().getID();

                        imgUrl = goodsOrderBean.getResult().getImgUrl();
                        tvTran.setText(getString(R.string.psway) + goodsOrderBean.getResult().getPSType());
                        // A null, empty or whitespace-only URL falls back to the bundled icon. For
                        // example, "  " trims to "" and takes this branch.
                        if (imgUrl == null || imgUrl.trim().isEmpty()) {
                            Picasso.with(getApplicationContext()).load(R.mipmap.icon_minokd_ff).fit()
                                    .into(imgHead);
                        } else {
                            Picasso.with(getApplicationContext()).load(imgUrl).fit()
                                    .into(imgHead);
                        }
                    } else if (goodsOrderBean.getCode() == -98) {
                        // stored user is no longer valid: clear it and go to login
                        prefHelper.put(getApplicationContext(), "user", null);
                        // Login is started first, and then onBackPressed closes this screen. Any
                        // other code in loadOrder leaves the views unchanged.
                        startActivity(new Intent(GoodsOrderActivity.this, LoginActivity.class));
                        onBackPressed();
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {

            }
        });
    }

    /**
     * Sends addressId as the order's new address. It depends on onActivityResult having set both
     * addressId and address first.
     */
    private void updateOrderAddress() {
        if (!utilHelper.isNetworkAvailable(getApplicationContext()))
            return;
        Map<String, String> map = new HashMap<>();
        map.put("OrderID", orderId);
        map.put("AddressID", addressId);
        map.put("Token", "" + token);


        apiService.updateOrderAddress(RequestSigner.signParams(map)).enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> rsp) {
                if (rsp.isSuccessful() && !isFinishing()) {
                    String data = RequestSigner.decryptResponse(rsp);
                    dataStore.save(getApplicationContext(), data);

                    GoodsOrderBean orderBean = JSON.parseObject(data, GoodsOrderBean.class);

                    if (orderBean.getCode() == ApiCodes.SUCCESS) {
                        // The text comes from the locally chosen address, not from the reply. With
                        // name A, phone B, province C, city D, area E and address F, it reads "A
                        // B\nC  D  E  F".
                        tvInformation.setText(address.getUserName() + "  " + address.getPhone() +
                                "\n" + address.getProvince() + "  " + address.getCity() + "  " + address.getArea() + "  " + address.getAddress());

                    } else if (orderBean.getCode() == -98) {
                        // Same handling as in loadOrder: the saved user is cleared, login opens
                        // and this screen closes.
                        prefHelper.put(getApplicationContext(), "user", null);
                        startActivity(new Intent(GoodsOrderActivity.this, LoginActivity.class));
                        onBackPressed();
                    } else {
                        // Unlike loadOrder, any other code shows the server message.
                        utilHelper.showToast(getApplicationContext(), orderBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // address chosen in DeliveryAddressActivity
        if (requestCode == 1 && resultCode == 8) {
            // address has to be set before updateOrderAddress runs, because its success branch
            // reads it.
            address = (AddressBean.ResultBean) data.getSerializableExtra("address");
            addressId = address.getID();
            updateOrderAddress();

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_order;
    }

    /**
     * Handles both bound click targets by view id.
     */
    @OnClick({R.id.btn_ok, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Only the string "1" allows payment; any other value shows the set-password
                // prompt.
                if (currentUser.getIsSetPayPass().equals("1")) {
                    paymentFragment = null;
                    // With a null orderId, the tap does nothing.
                    if (paymentFragment == null && orderId != null) {
                        paymentFragment = new PaymentGoodsFragment();
                        Bundle bundle = new Bundle();
                        // The fragment gets the session token and the current orderId as its
                        // arguments.
                        bundle.putString("Token", token);
                        bundle.putString("OrderID", orderId);
                        paymentFragment.setArguments(bundle);
                        paymentFragment.show(getSupportFragmentManager(), "");
                    }
                } else {
                    showPaySetPrompt("您还没有设置支付密码");
                }

                break;
            case R.id.tv_address:
                Intent intent = new Intent(this, DeliveryAddressActivity.class);
                intent.putExtra("from", "goods");
                // Request code 1 is the value onActivityResult checks for a returned address.
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * Adds a "set it now?" question to msg. The positive button opens PaySettingsActivity, and the
     * negative button only dismisses the dialog.
     */
    private void showPaySetPrompt(String msg) {
        AlertDialog builder = new AlertDialog.Builder(this)
                .setTitle(R.string.Prompt)
                .setMessage(msg + ",马上去设置？")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        startActivity(new Intent(GoodsOrderActivity.this, PaySettingsActivity.class));
                    }

                }).setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
        // Applied to the dialog after it is shown. The back key and taps outside can't close it,
        // so only its two buttons can.
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
    }
}
