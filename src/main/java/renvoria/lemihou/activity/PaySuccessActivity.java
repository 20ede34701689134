/*
 * Shows a payment receipt parsed from a JSON string in the launching intent, and reports a count
 * event to JAnalytics. initViews reads the "result" extra, parses it with fastjson into a PayBean,
 * and fills in the amount, product name, serial number, pay date and pay type. initData sends an
 * event named after this class, carrying the OS type and the current user's phone. The hardware
 * back key and the top bar's back button both call onBackPressed.
 */
package renvoria.lemihou.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.PayBean;
import renvoria.lemihou.util2.CircleTransform;
import renvoria.lemihou.util2.MoneyFormatter;
import renvoria.lemihou.widgt.TopBarView;

public class PaySuccessActivity extends BaseActivity {

    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    @Bind(R.id.img_goods)
    ImageView imgGoods;
    @Bind(R.id.tv_tupaibi)
    TextView tvTupaibi;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.tvPayWays)
    TextView tvPayWays;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvPays)
    TextView tvPays;

    /**
     * Raw JSON from the intent, kept next to the parsed bean.
     */
    private String resultJson;

    private PayBean payBean;

    @Override
    public int getLayoutId() {
       return R.layout.activity_pay_success;
    }

    @Override
    public void initViews() {
        resultJson = getIntent().getStringExtra("result");
        Picasso.with(getApplicationContext()).load(R.mipmap.icon_logo).transform(new CircleTransform()).into(imgGoods);
        // The JSON must contain a result object, because getResult() is dereferenced on every line
        // below.
        payBean = JSON.parseObject(resultJson, PayBean.class);
        // The same amount, formatted by MoneyFormatter, appears twice: as "￥ " plus the amount in
        // the headline, and as "- ￥ " plus the amount in the detail row, marking it as money paid
        // out.
        tvTupaibi.setText("￥ " + MoneyFormatter.format(payBean.getResult().getPayAmount()));
        tvMoney.setText("- ￥ " + MoneyFormatter.format(payBean.getResult().getPayAmount()));
        tvName.setText(payBean.getResult().getProductName());
        tvOrderNo.setText(payBean.getResult().getSerialNo());
        tvTime.setText(payBean.getResult().getPayDate());
        tvPays.setText(payBean.getResult().getPayType());

        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        // The event id is the fully qualified class name, here
        // renvoria.lemihou.activity.PaySuccessActivity.
        CountEvent tupaibi = new CountEvent(getClass().getName());
        // The event carries the user's phone. currentUser.getPhone() must not be null here, or
        // toString throws.
        tupaibi.addKeyValue("OsType", "Android").addKeyValue("Phone",currentUser.getPhone().toString());
        JAnalyticsInterface.onEvent(getApplicationContext(),tupaibi);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action of the back key calls onBackPressed. Every key event is then passed
        // to super, and its return value is returned unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
}
