/*
 * Shows auction goods as rows with an image, name, prices, a progress bar and optional points, and
 * opens the lottery details screen when a row is tapped. onCreateViewHolder inflates a row and
 * builds an AuctionViewHolder, whose constructor binds the views through ButterKnife.
 * onBindViewHolder hands the list and position to the holder's bindView, which fills the row from
 * that entry. The Activity context serves for image loading, string lookup, window transitions and
 * starting the details screen.
 */
package renvoria.lemihou.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.ChangeImageTransform;
import android.transition.Transition;
import android.util.Pair;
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

public class RecyleviewAdapterAuctionGoods extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    private Activity context;
    /**
     * Held by reference; getItemCount returns its current size and bindView reads the entry at the
     * bound position.
     */
    private List<AreaGoodsBean.ResultBean> list;
    
    public RecyleviewAdapterAuctionGoods(Activity context, List<AreaGoodsBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_auction, parent, false);
        
        return new AuctionViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AuctionViewHolder) holder).bindView(list,position);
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
        String hours;
        String mins;
        String seconds;
        Timer mTimer;
        RecyclerView.LayoutParams param;
        Handler mHandler;
        public AuctionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Inflating with the parent but without attaching gives the row root RecyclerView
            // layout params, which this cast relies on.
            param = (RecyclerView.LayoutParams) view.getLayoutParams();
        }
    
        /**
         * Rewrites the row's views from the entry on each call, because a recycled holder still
         * shows the previous entry's values.
         */
        public void bindView(List<AreaGoodsBean.ResultBean> list,int position){
            final AreaGoodsBean.ResultBean bean = list.get(position);
            // When getImgYGUrl is null or "", the bundled icon is shown instead.
            if (TextUtils.isEmpty(bean.getImgYGUrl())){
                Picasso.with(context).load(R.mipmap.icon_miok)
                        .transform(new RoundedCornersTransform(5, 5))
                        .into(imgGoods);
            }else {
                // A real URL is scaled to fill imgGoods with center cropping and rounded corners,
                // with the bundled icon shown until the load completes.
                Picasso.with(context).load(bean.getImgYGUrl())
                        .transform(new RoundedCornersTransform(5, 5))
                        .placeholder(R.mipmap.icon_miok)
                        .fit()
                        .centerCrop()
                        .into(imgGoods);
            }
            tvCountDown.setText("截止："+bean.getBeginDate());
            // getTopNum sets the maximum and getInNum the progress; for example a top of 100 with
            // 40 in fills the bar to 40 percent.
            mProgressBar.setMax(Integer.valueOf(bean.getTopNum()));
            mProgressBar.setProgress(Integer.valueOf(bean.getInNum()));
        
            tvGoodsName.setText(bean.getProductName());
            tvGoodsPrice.setText("￥"+bean.getTpPrice());
            tvOriginalPrice.setText("市场价：￥" + bean.getScPrice() + "元");
            tvTotalNumber.setText("封顶人数：" + bean.getTopNum());
            tvCurrentNumber.setText(bean.getJD());
            // Only 0 and 1 are handled; any other value leaves imgCy as a previous bind of this
            // holder left it.
            if (bean.getIsMyIn()==0){
                imgCy.setVisibility(View.GONE);
            }else if (bean.getIsMyIn()==1){
                imgCy.setVisibility(View.VISIBLE);
            }
            
            // getPoint must not be null here; exactly "0" hides the points row, and any other
            // value shows it, for example "20" as the integral2 text followed by 20.
            if (bean.getPoint().equals("0")){
                lv_integral.setVisibility(View.GONE);
            }else {
                lv_integral.setVisibility(View.VISIBLE);
                tvIntegral.setText(context.getString(R.string.integral2)+bean.getPoint());
            }
            
            // The listener captures this bind's entry, so each bind of a recycled holder installs
            // a new listener for its current entry.
            mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, LotteryDetailsActivity.class);
                    intent.putExtra("ProSetID",bean.getProSetID());
                    // Window enter transitions and scene-transition options need API 21; older
                    // versions start the details screen without animation.
                    if(Build.VERSION.SDK_INT>=21){
                        Transition transition = new ChangeImageTransform();
                        // The image transition lasts 3000 ms, three seconds, and is set on this
                        // activity's window.
                        transition.setDuration(3000);
                        context.getWindow().setEnterTransition(transition);
        
                        // Pairs the image and the name with "imgtx" and "tent"; views in the
                        // opened screen need these transition names to animate from the row.
                        Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(context,
                                Pair.create(imgGoods, "imgtx"),
                                Pair.create(tvGoodsName, "tent")).toBundle();
                        context.startActivity(intent,bundle);
        
                    }else{
                        context.startActivity(intent);
                    }

                }
            });

        }
    
    }
}
