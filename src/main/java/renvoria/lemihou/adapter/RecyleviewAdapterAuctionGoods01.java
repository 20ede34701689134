/*
 * Shows a list of auction goods beans as rows in a RecyclerView, each inflated from one row
 * layout. The adapter keeps the caller's activity and list reference. onBindViewHolder hands the
 * whole list and the position to the row's holder, which reads one bean and fills in the image,
 * prices, progress bar, participant text, points and participation marker. Tapping a row opens
 * LotteryDetailsActivity with that item's ProSetID, using the goods image as a shared element.
 * Changes to the list reach the screen only after the caller notifies the adapter.
 */
package renvoria.lemihou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.ActivityOptionsCompat;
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

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Timer;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.LotteryDetailsActivity;
import renvoria.lemihou.bean.AreaGoodsBean;
import renvoria.lemihou.util2.RoundedCornersTransform;

public class RecyleviewAdapterAuctionGoods01 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private List<AreaGoodsBean.ResultBean> list;

    /**
     * An Activity is needed here rather than a plain Context, because makeSceneTransitionAnimation
     * in the click handler takes an Activity.
     */
    public RecyleviewAdapterAuctionGoods01(Activity context, List<AreaGoodsBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only one row type exists, so viewType is not read. Inflating with the parent but
     * attachToRoot false gives the view RecyclerView layout params and leaves attaching to
     * RecyclerView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyleview_adapter_auction01, parent, false);
        return new AuctionViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only creates AuctionViewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AuctionViewHolder viewHolder = (AuctionViewHolder) holder;
        viewHolder.bindView(list, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class AuctionViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_goods)
        ImageView imgGoods;
        @Bind(R.id.img_cy)
        ImageView imgCy;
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
        @Bind(R.id.tv_integral)
        TextView tvIntegral;
        @Bind(R.id.lv_integral)
        LinearLayout lv_integral;
        long time;
        String mins;
        String seconds;
        String hours;
        int dayTime;
        Handler mHandler;
        Timer mTimer;
        RecyclerView.LayoutParams param;


        public AuctionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // This reads the params set by inflate, which come from the RecyclerView parent passed
            // in onCreateViewHolder.
            param = (RecyclerView.LayoutParams) view.getLayoutParams();
        }

        /**
         * Holders are reused for other rows, so every view this method sets is overwritten on each
         * bind. A view it leaves alone keeps whatever an earlier bind or the layout gave it.
         */
        public void bindView(List<AreaGoodsBean.ResultBean> list, int position) {
            final AreaGoodsBean.ResultBean bean = list.get(position);

            // A null or empty image URL loads the bundled icon. Otherwise the URL is loaded, with
            // the same icon as placeholder while it downloads. Both paths round the corners by 5,
            // fit the image, and center-crop it into imgGoods.
            if (TextUtils.isEmpty(bean.getImgYGUrl())) {
                Picasso.with(context).load(R.mipmap.icon_miok).transform(new RoundedCornersTransform(5, 5)).fit().centerCrop()
                        .into(imgGoods);
            } else {
                Picasso.with(context).load(bean.getImgYGUrl()).transform(new RoundedCornersTransform(5, 5)).placeholder(R.mipmap.icon_miok).fit().centerCrop()
                        .into(imgGoods);
            }
            tvCountDown.setText("截止：" + bean.getBeginDate());
            // The bar's maximum is the participant cap and its progress is the current count. With
            // a cap of 50 and 20 joined, for example, the bar is 40% full.
            mProgressBar.setMax(Integer.valueOf(bean.getTopNum()));
            mProgressBar.setProgress(Integer.valueOf(bean.getInNum()));
            tvGoodsName.setText(bean.getProductName());
            tvGoodsPrice.setText("￥" + bean.getTpPrice() + "");
            tvOriginalPrice.setText("市场价：￥" + bean.getScPrice() + "元");
            tvTotalNumber.setText("封顶人数：" + bean.getTopNum() + "");
            tvCurrentNumber.setText(bean.getJD());
            // A point value equal to "0" hides the whole points row. Any other value shows it as
            // the integral2 string followed by the value. getPoint must not return null, because
            // equals is called on it.
            if (bean.getPoint().equals("0")) {
                lv_integral.setVisibility(View.GONE);
            } else {
                lv_integral.setVisibility(View.VISIBLE);
                tvIntegral.setText(context.getString(R.string.integral2) + bean.getPoint());
            }
            // A flag of 0 hides the participation marker and 1 shows it. For any other value the
            // marker keeps the visibility from this holder's previous bind.
            if (bean.getIsMyIn() == 0) {
                imgCy.setVisibility(View.GONE);
            } else if (bean.getIsMyIn() == 1) {
                imgCy.setVisibility(View.VISIBLE);
            }

            // A new listener is set on every bind and captures this bean, so a reused holder opens
            // the item it currently shows.
            mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(context, LotteryDetailsActivity.class);
                        intent.putExtra("ProSetID", bean.getProSetID());
                        // imgGoods is the shared element under the transition name "imgtx", and
                        // the detail screen must use the same name for the image to animate
                        // across. Any exception while building or starting the intent is caught
                        // and printed, so a failed launch leaves the list as it was.
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(context, imgGoods, "imgtx");
                        context.startActivity(intent, options.toBundle());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


        }
    }

}
