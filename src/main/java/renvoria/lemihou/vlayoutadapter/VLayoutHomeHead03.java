/*
 * Adapter for a vlayout DelegateAdapter that shows one row per entry of the caller's goods list,
 * kept by reference so its size is the item count. onCreateViewHolder inflates the row with an
 * inflater created once in the constructor. onBindViewHolder hands the list and position to the
 * holder's bindData, which fills the image, progress, prices, head counts and time text. It then
 * sets a click on the row container that opens LotteryDetailsActivity with that entry's ProSetID.
 */
package renvoria.lemihou.vlayoutadapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.LotteryDetailsActivity;
import renvoria.lemihou.bean.GoodsBean;

public class VLayoutHomeHead03 extends DelegateAdapter.Adapter {
    private Context context;
    private LayoutHelper layoutHelper;
    private LayoutInflater inflater;
    private List<GoodsBean.ResultBean> goodsList = new ArrayList<>();

    public VLayoutHomeHead03(Context context, LayoutHelper layoutHelper, List<GoodsBean.ResultBean> goodsList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.layoutHelper = layoutHelper;
        this.goodsList = goodsList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderManageViewholder(inflater.inflate(R.layout.vlayout_home_head03, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders here come from onCreateViewHolder, which only builds OrderManageViewholder.
        OrderManageViewholder viewholder = (OrderManageViewholder) holder;
        viewholder.bindData(goodsList, position);
        // A new listener replaces the old one on each bind. It keeps the position captured at bind
        // time, so it reads whatever entry sits at that index when clicked.
        viewholder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LotteryDetailsActivity.class);
                intent.putExtra("ProSetID", goodsList.get(position).getProSetID());
                context.startActivity(intent);
            }
        });
    }

    class OrderManageViewholder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_back)
        TextView tvBack;
        @Bind(R.id.img_goods)
        ImageView imgGoods;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.tv_goods_price_unit)
        TextView tvGoodsPriceUnit;
        @Bind(R.id.lv_price)
        LinearLayout lvPrice;
        @Bind(R.id.tv_original_price)
        TextView tvOriginalPrice;
        @Bind(R.id.tv_count_down)
        TextView tvCountDown;
        @Bind(R.id.mProgressBar)
        ProgressBar mProgressBar;
        @Bind(R.id.tv_total_number)
        TextView tvTotalNumber;
        @Bind(R.id.tv_current_number)
        TextView tvCurrentNumber;
        @Bind(R.id.mRelativeLayout)
        RelativeLayout mRelativeLayout;
        RecyclerView.LayoutParams itemLayoutParams;


        long countDownTime;
        String minuteText;
        String hourText;
        String secondText;
        Timer countDownTimer;
        Handler countDownHandler;

        public OrderManageViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Inflating with the parent but without attaching gives the root RecyclerView layout
            // params, which this cast relies on.
            itemLayoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        }

        public void bindData(List<GoodsBean.ResultBean> goodsList, int position) {
            GoodsBean.ResultBean bean = goodsList.get(position);
            // An empty or null image URL falls back to a bundled placeholder, center-cropped; a
            // real URL is only fitted to the view.
            if (TextUtils.isEmpty(bean.getImgYGUrl())) {
                Picasso.with(context).load(R.mipmap.icon_miok).fit().centerCrop().into(imgGoods);
            } else {
                Picasso.with(context).load(bean.getImgYGUrl()).fit().into(imgGoods);
            }
            // The bar's maximum is the cap count and its progress the current count: with a cap of
            // 50 and 20 joined, the bar is 40% full.
            mProgressBar.setMax(Integer.valueOf(bean.getTopNum()));
            mProgressBar.setProgress(Integer.valueOf(bean.getInNum()));
            tvGoodsName.setText(bean.getProductName());
            // Prices are shown with a currency sign prefixed to the raw value, with no formatting.
            tvGoodsPrice.setText("￥" + bean.getTpPrice());
            tvOriginalPrice.setText("￥" + bean.getScPrice());
            // The head-count labels repeat the same two values the progress bar uses.
            tvTotalNumber.setText("封顶人数：" + bean.getTopNum());
            tvCurrentNumber.setText("当前人数：" + bean.getInNum());
            // Concatenation turns the time into a String, so the text overload of setText is used
            // even if the value is numeric.
            tvCountDown.setText(bean.getTime() + "");
        }
    }
}
