/*
 * Bottom sheet that shows a price taken from its arguments, lets the user mark one of two payment
 * rows as chosen, and opens the lottery result screen from its pay button. initViews reads price,
 * set ID, pay type and token from the arguments; of these private fields, only price is read again
 * in this class.
 */
package renvoria.lemihou.dialogfragment;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.LotteryResultActivity;
import renvoria.lemihou.base.BaseBottomSheetFragment;

/**
 * 支付弹出框
 */

public class PaymentFragment extends BaseBottomSheetFragment {

    @Bind(R.id.tvPayMoney)
    TextView tvPayMoney;
    @Bind(R.id.tvCheckWeixin)
    TextView tvCheckWeixin;
    @Bind(R.id.lvPayWeixin)
    LinearLayout lvPayWeixin;
    @Bind(R.id.tvCheckAlipay)
    TextView tvCheckAlipay;
    @Bind(R.id.lvAlipay)
    LinearLayout lvAlipay;
    @Bind(R.id.mTv)
    TextView tvMoney;
    @Bind(R.id.tvPay)
    TextView tvPay;

    private String price;
    private String proSetId;
    private String payType;
    private String token;
    private String extra;

    @Override
    public void initViews() {
        if (getArguments() != null) {
            price = getArguments().getString("Price");
            proSetId = getArguments().getString("ProSetID");
            payType = getArguments().getString("PayType");
            token = getArguments().getString("Token");
        }
        // Html.fromHtml renders the price inside big and font tags, so the number shows larger
        // than the text around it.
        tvMoney.setText(Html.fromHtml("合计:￥ <big><font>" + price + "</font></big>"));
        tvPayMoney.setText(Html.fromHtml("￥ <big><font>" + price + "</font></big>" + getString(R.string.tupaibi)));
    }

    /**
     * Resets both check marks to unchecked before checking the given one, so only one row ever
     * shows as chosen; payType is left unchanged.
     */
    private void selectPayType(TextView textView) {
        tvCheckWeixin.setBackgroundResource(R.mipmap.icon_uncheck);
        tvCheckAlipay.setBackgroundResource(R.mipmap.icon_uncheck);
        textView.setBackgroundResource(R.mipmap.icon_check);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_payment;
    }

    @OnClick({R.id.lvPayWeixin, R.id.lvAlipay, R.id.tvPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lvPayWeixin:
                selectPayType(tvCheckWeixin);
                break;
            case R.id.lvAlipay:
                selectPayType(tvCheckAlipay);
                break;
            case R.id.tvPay:
                // The pay button opens the lottery result screen directly, whichever row is
                // checked.
                startActivity(new Intent(getActivity(), LotteryResultActivity.class));
                break;
        }
    }
}
