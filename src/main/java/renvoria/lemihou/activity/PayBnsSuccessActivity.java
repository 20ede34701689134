/*
 * Shows the receipt of a completed payment carried in the launching intent. initViews reads a
 * serialized PayBusinessBean.ResultBean from the "result" extra and wires the top bar's back
 * button. It loads the logo as a circle and copies the amount, pay type, company name, number and
 * creation date into the bound text views. initData does nothing.
 */
package renvoria.lemihou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.squareup.picasso.Picasso;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.PayBusinessBean;
import renvoria.lemihou.util2.CircleTransform;
import renvoria.lemihou.widgt.TopBarView;

public class PayBnsSuccessActivity extends BaseActivity {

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
     * Set once in initViews from the intent and only read there.
     */
    private PayBusinessBean.ResultBean result;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_bns_success;
    }

    @Override
    public void initViews() {
        // The "result" extra must be present and hold a ResultBean; if it is missing, result stays
        // null and the setText calls below throw.
        result = (PayBusinessBean.ResultBean) getIntent().getSerializableExtra("result");
        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        Picasso.with(getApplicationContext()).load(R.mipmap.icon_logo).transform(new CircleTransform()).into(imgGoods);
        // The pay amount fills two views and the pay type fills two others, each shown as returned
        // with no formatting or currency sign.
        tvTupaibi.setText(result.getPayAmount());
        tvPayWays.setText(result.getPayType());
        tvMoney.setText(result.getPayAmount());
        tvName.setText(result.getCompanyName());
        tvOrderNo.setText(result.getNo());
        tvTime.setText(result.getCreateDate());
        tvPays.setText(result.getPayType());
    }

    @Override
    public void initData() {

    }
}
