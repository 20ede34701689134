/*
 * Shows one order's details, lets the user choose between a coupon, integral or plain payment, and
 * hands that choice to a PaymentBottomFragment. initViews registers for EventBus events and reads
 * the product set id from the intent, and initData calls loadOrder, whose response fills the views
 * and sets price, recordId, the coupon fields and the integral counts. Coupon events and taps on
 * the two integral rows then rewrite the shared useCoupon, useIntegral, userCouponId and payPrice
 * state and the pay button label. The pay tap reads that state to build the fragment's arguments,
 * and it does nothing until a load has succeeded, because it needs recordId and price.
 */
package renvoria.lemihou.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.CouponBean;
import renvoria.lemihou.bean.OrderBean;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.MoneyFormatter;
import renvoria.lemihou.util2.SessionUtils;
import renvoria.lemihou.dialogfragment.PaymentBottomFragment;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.TopBarView;

public class OrderDetailsActivity extends BaseActivity {


    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    @Bind(R.id.img_goods)
    ImageView imgGoods;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_No)
    TextView tvNo;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tv_tupaibi)
    TextView tvTupaibi;
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;
    @Bind(R.id.btnPay)
    Button btnPay;
    @Bind(R.id.tvTwo)
    TextView tvTwo;
    @Bind(R.id.LvTwo)
    LinearLayout LvTwo;

    @Bind(R.id.tvIntegral)
    TextView tvIntegral;
    @Bind(R.id.lv_integral)
    LinearLayout lvIntegral;
    @Bind(R.id.tvIntegral2)
    TextView tvIntegral2;
    @Bind(R.id.tvCheck)
    TextView tvCheck;
    @Bind(R.id.tvUnCheck)
    TextView tvUnCheck;
    @Bind(R.id.lv_integral2)
    LinearLayout lvIntegral2;


    @Bind(R.id.tvTotalIntegral)
    AppCompatTextView tvTotalIntegral;
    private PaymentBottomFragment paymentFragment;
    private LoadingProgressDialog loadingDialog;
    /**
     * Set only by a successful order load; while it is null, the pay tap does nothing.
     */
    private String recordId;
    /**
     * Order amount as text, built from result.getAmount(). It is passed to the coupon chooser and
     * sent as Price when neither a coupon nor integral is chosen.
     */
    private String price;
    /**
     * Sent as the Price argument when a coupon or integral payment is chosen.
     */
    private String payPrice = "0";
    private String couponAmount = "0";
    private String productSetId;
    /**
     * Empty means no coupon. It is sent as UserCouponID only while useCoupon is true.
     */
    private String userCouponId = "";
    /**
     * Price minus the first coupon's amount. Only its sign is used, to decide whether the coupon
     * covers the whole price.
     */
    private float payAmount;
    /**
     * If both flags are set, the pay tap checks useCoupon first. Each handler that sets one flag
     * clears the other.
     */
    private boolean useCoupon = false;
    private boolean useIntegral = false;
    private DecimalFormat priceFormat;
    /**
     * Both counts are parsed from the order response. An integralNeeded of 0 hides the integral
     * row.
     */
    private int integralNeeded = 0;
    private int userIntegral = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initViews() {
        // Paired with unregister in onDestroy. Without that, the bus would keep a reference to the
        // destroyed activity and still call onEventMainThread on it.
        EventBus.getDefault().register(this);
        // Two fixed decimals and at least one integer digit: 5 becomes "5.00" and 1234.5 becomes
        // "1234.50".
        priceFormat = new DecimalFormat("##0.00");
        // Null if the launching intent sent no ProSetID; the value goes straight into the order
        // request.
        productSetId = getIntent().getStringExtra("ProSetID");
        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        loadingDialog = new LoadingProgressDialog(this, "");
    }

    @Override
    public void initData() {
        loadOrder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Applies a coupon choice from an event. Any previous coupon choice is cleared first, so a
     * null event or a zero amount leaves plain payment. A negative amount matches no branch, so
     * only that reset applies. A positive amount selects the coupon, clears the integral choice
     * and unticks both integral rows. The label casts the amount to int, so 19.9 shows as 19.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventMainThread(CouponBean.ResultBean event) {
        useCoupon = false;
        userCouponId = "";
        if (event == null) {
            tvTwo.setText("不使用优惠券");
            tvTwo.setTextColor(getResources().getColor(R.color.font3));
            btnPay.setText("去支付（" + MoneyFormatter.format(price) + ")");
        } else if (event.getAmount() == 0F) {
            tvTwo.setText("不使用优惠券");
            tvTwo.setTextColor(getResources().getColor(R.color.font3));
            btnPay.setText("(乐币" + MoneyFormatter.format(price) + ")  去支付");
        } else if (event.getAmount() > 0F) {
            useCoupon = true;
            useIntegral = false;
            userCouponId = event.getID();
            tvTwo.setText("已为您选择" + (int) event.getAmount() + "优惠券");
            tvTwo.setTextColor(getResources().getColor(R.color.redlogin));
            btnPay.setText("(乐币 0.00 )  去支付");
            tvUnCheck.setBackgroundResource(R.mipmap.icon_uncheck);
            tvCheck.setBackgroundResource(R.mipmap.icon_uncheck);
        }
    }

    /**
     * Runs only when the network is available; otherwise no request is made. The request carries
     * ProSetID, the token and PayType "0", signed by RequestSigner.signParams. The call is
     * enqueued, so the fields are filled later, in the callback.
     */
    private void loadOrder() {
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map<String, String> map = new HashMap<>();
            map.put("ProSetID", productSetId);
            map.put("Token", token);
            map.put("PayType", "0");
            apiService.getYueOrder(RequestSigner.signParams(map)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    // An HTTP error, or an activity that is already finishing, skips the whole
                    // update, so no view is touched after the user has left.
                    if (response.isSuccessful() && !isFinishing()) {
                        utilHelper.dismissDialog(loadingDialog);
                        // The body is decrypted before parsing, and the decrypted text is also
                        // saved through dataStore.
                        String jsonStr = RequestSigner.decryptResponse(response);
                        dataStore.save(getApplicationContext(), jsonStr);
                        OrderBean orderBean = JSON.parseObject(jsonStr, OrderBean.class);
                        // There are three outcomes. Success fills the screen and enables pay. Code
                        // -98 shows the message and calls SessionUtils.handleSessionExpired. Any
                        // other code disables pay and shows the message.
                        if (orderBean.getCode() == ApiCodes.SUCCESS) {
                            btnPay.setClickable(true);
                            OrderBean.ResultBean result = orderBean.getResult();
                            tvTitle.setText(result.getProductName());
                            tvTime.setText("截止时间：" + result.getBeginDate());
                            //期号
                            tvNo.setText("期号：" + result.getSerialNo());
                            //投牌币
                            price = result.getAmount() + "";
                            // A price of "12.5" shows as "12.50". When the order needs integral,
                            // this text is replaced below with an enlarged HTML version.
                            tvTupaibi.setText(priceFormat.format(Float.valueOf(price)) + "");
                            //订单编号
                            tvOrderNo.setText("订单编号：" + result.getNo());
                            recordId = result.getID();

                            //可用积分
                            integralNeeded = Integer.parseInt(result.getPoint());
                            // Integer.parseInt throws NumberFormatException if either value is not
                            // a plain integer.
                            userIntegral = Integer.parseInt(result.getUserPoint());
                            tvIntegral.setText("使用" + integralNeeded + "积分支付");
                            // Example: if the order needs 50 and the user has 30, both integral
                            // rows appear and the first shows a shortage notice and stops taking
                            // clicks. If it needs 0, only lvIntegral is hidden.
                            if (integralNeeded > 0) {
                                lvIntegral.setVisibility(View.VISIBLE);
                                lvIntegral2.setVisibility(View.VISIBLE);
                                tvTupaibi.setText(Html.fromHtml("<big><big>" + priceFormat.format(Float.valueOf(price)) + "</big></big>/乐币"));
                                tvTotalIntegral.setText("     我的积分：" + userIntegral);

                                if (integralNeeded > userIntegral) {
                                    tvIntegral.setText("可用积分不足");
                                    lvIntegral.setClickable(false);
                                }
                            } else {
                                lvIntegral.setVisibility(View.GONE);
                            }
                            // With no image URL the default icon is loaded directly; otherwise
                            // that icon is the placeholder while the URL loads.
                            if (TextUtils.isEmpty(result.getImgUrl())) {
                                Picasso.with(getApplicationContext()).load(R.mipmap.icon_miok).into(imgGoods);
                            } else {
                                Picasso.with(getApplicationContext()).load(result.getImgUrl()).placeholder(R.mipmap.icon_miok).into(imgGoods);
                            }
                            //优惠券信息
                            if (result.getCoupon().size() > 0) {
                                couponAmount = result.getCoupon().get(0).getAmount();
                                userCouponId = result.getCoupon().get(0).getUserCouponID();
                                tvTwo.setText("已为您选择" + couponAmount + "优惠券");
                                tvTwo.setTextColor(getResources().getColor(R.color.redlogin));
                                payAmount = Float.parseFloat(price) - Float.parseFloat(couponAmount);
                                if (payAmount > 0) {
                                    btnPay.setText("(乐币" + MoneyFormatter.format(price) + ")  去支付");
                                } else {
                                    useCoupon = true;
                                    payPrice = "0";
                                    btnPay.setText("(乐币 0.00)  去支付");
                                }
                            }
                        } else if (orderBean.getCode() == -98) {
                            utilHelper.showToast(getApplicationContext(), orderBean.getMsg());
                            SessionUtils.handleSessionExpired(OrderDetailsActivity.this);
                        } else {
                            btnPay.setClickable(false);
                            utilHelper.showToast(getApplicationContext(), orderBean.getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {

                }
            });
        }
    }

    @OnClick({R.id.LvTwo, R.id.btnPay, R.id.lv_integral, R.id.lv_integral2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.LvTwo:
                // The chooser receives the price and the product set id. On this screen, the
                // coupon choice changes only through CouponBean.ResultBean events handled in
                // onEventMainThread.
                Intent intent = new Intent(this, ChooseWedParkActivity.class);
                intent.putExtra("Price", price);
                intent.putExtra("ProSetID", productSetId);
                startActivity(intent);
                break;
            case R.id.btnPay:
                // Pay needs the user's pay-password flag to equal "1". Otherwise a dialog offers
                // to open PaySettingsActivity.
                if (currentUser.getIsSetPayPass().equals("1")) {
                    paymentFragment = null;
                    if (paymentFragment==null) {
                        // recordId and price stay null until a successful load, so a tap before
                        // that shows nothing.
                        if (recordId!=null&&payPrice!=null&&price!=null) {
                            paymentFragment = new PaymentBottomFragment();
                            Bundle args = new Bundle();
                            args.putString("RecordID", recordId);
                            args.putString("Token", token);
                            // PayType is "1" for a coupon, sent with its id, "2" for integral and
                            // "0" for the full price.
                            if (useCoupon) {
                                args.putString("Price", payPrice);
                                args.putString("PayType", "1");
                                args.putString("UserCouponID", userCouponId);
                            } else if (useIntegral) {
                                args.putString("Price", payPrice);
                                args.putString("PayType", "2");
                                args.putString("UserCouponID", "");
                            } else {
                                args.putString("Price", price);
                                args.putString("PayType", "0");
                                args.putString("UserCouponID", "");
                            }
                            paymentFragment.setArguments(args);
                            paymentFragment.show(getSupportFragmentManager(), "");
                        }
                    }
                } else {
                    showSetPayPasswordDialog("您还没有设置支付密码");
                }
                break;
            // Choosing integral drops any coupon: the coupon label resets, this row is ticked, the
            // other row is unticked and the button shows zero.
            case R.id.lv_integral:
                useCoupon = false;
                useIntegral  = true;
                tvTwo.setText("不使用优惠券");
                tvTwo.setTextColor(getResources().getColor(R.color.font4));
                tvCheck.setBackgroundResource(R.mipmap.icon_check);
                tvUnCheck.setBackgroundResource(R.mipmap.icon_uncheck);
                btnPay.setText("(乐币 0.00)  去支付");
                break;
            // Choosing plain payment clears both flags and restores the full-price label.
            case R.id.lv_integral2:
                useCoupon = false;
                useIntegral = false;
                tvTwo.setText("不使用优惠券");
                tvTwo.setTextColor(getResources().getColor(R.color.font4));
                tvUnCheck.setBackgroundResource(R.mipmap.icon_check);
                tvCheck.setBackgroundResource(R.mipmap.icon_uncheck);
                btnPay.setText("(乐币"+MoneyFormatter.format(price)+")  去支付");
                break;
        }
    }

    /**
     * Asks whether to open PaySettingsActivity; the message is prompt followed by a fixed suffix.
     */
    private void showSetPayPasswordDialog(String prompt) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.Prompt)
                .setMessage(prompt + ",马上去设置？")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startActivity(new Intent(OrderDetailsActivity.this, PaySettingsActivity.class));
                    }
                })
                .setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
        // Set after show, so the back key and touches outside no longer close the dialog; only its
        // two buttons do.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }
}
