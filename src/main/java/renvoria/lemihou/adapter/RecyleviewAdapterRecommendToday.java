/*
 * Lists today's recommended lottery products, showing each product's image, name, two prices and
 * draw time. onBindViewHolder hands the list and the position to the holder's bindData, which
 * fills the views and sets the click handler. Tapping a row compares the current time with the
 * row's BeginDate and opens either the result screen or the details screen.
 */
package renvoria.lemihou.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.LotteryDetailsActivity;
import renvoria.lemihou.activity.LotteryResultActivity;
import renvoria.lemihou.bean.TodayTjBean;

public class RecyleviewAdapterRecommendToday extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Overwritten on every bind, so it always refers to the holder bound most recently and not to
     * any particular row.
     */
    protected RecyleviewAdapterRecommendToday.RecommendTodayViewHolder viewHolder;
    public RecyleviewAdapterRecommendToday(Context context, List<TodayTjBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The caller's list reference is kept as given, so getItemCount and bindData see later changes
     * to it.
     */
    private List<TodayTjBean.ResultBean> list;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_recommend_today, parent, false);
        return new RecommendTodayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates RecommendTodayViewHolder.
        viewHolder = (RecommendTodayViewHolder) holder;
        viewHolder.bindData(list, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class RecommendTodayViewHolder extends RecyclerView.ViewHolder {

        /**
         * Read once in the constructor. Inflating with the parent gives the row RecyclerView
         * layout params, which makes the cast valid.
         */
        RecyclerView.LayoutParams layoutParams;

        public RecommendTodayViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        }

        @Bind(R.id.img_commodity)
        ImageView imgCommodity;
        @Bind(R.id.tv_count_down)
        TextView tvCountDown;
        @Bind(R.id.tv_commodity_info)
        TextView tvCommodityInfo;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_original_price)
        TextView tvOriginalPrice;
        @Bind(R.id.mRelativeLayout)
        RelativeLayout mRelativeLayout;

        /**
         * Reads the bean at the given position, so the position must be within the list's range.
         */
        void bindData(List<TodayTjBean.ResultBean> list, int position) {
            final TodayTjBean.ResultBean bean = list.get(position);

            // The check compares the current time, formatted as yyyy-MM-dd HH:mm:ss in the
            // device's default time zone, with BeginDate as plain strings. That pattern is
            // fixed-width and runs from year down to second, so string order matches time order
            // only if BeginDate uses the same pattern.
            mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A row whose draw time (BeginDate) has passed opens the result screen and
                    // any other row opens the details screen. Both get the same "ProSetID" extra.
                    if (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()).compareTo(bean.getBeginDate()) >= 0) {
                        Intent intent = new Intent(context, LotteryResultActivity.class);
                        intent.putExtra("ProSetID", bean.getProSetID());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, LotteryDetailsActivity.class);
                        intent.putExtra("ProSetID", bean.getProSetID());
                        context.startActivity(intent);
                    }
                }
            });

            // A missing URL loads the local icon_miok drawable, scaled and centre-cropped. A
            // remote image is only fit to the view, without cropping.
            if (TextUtils.isEmpty(bean.getImgUrl())) {
                Picasso.with(context).load(R.mipmap.icon_miok).fit().centerCrop().into(imgCommodity);
            } else {
                Picasso.with(context).load(bean.getImgUrl()).fit().into(imgCommodity);
            }

            tvCommodityInfo.setText(bean.getProductName());
            // tvOriginalPrice shows getScPrice and tvPrice shows getTpPrice, each prefixed with
            // the ￥ sign.
            tvOriginalPrice.setText("￥" + bean.getScPrice());
            tvPrice.setText("￥" + bean.getTpPrice());
            tvCountDown.setText(bean.getBeginDate() + "  开奖");
        }
    }
}
