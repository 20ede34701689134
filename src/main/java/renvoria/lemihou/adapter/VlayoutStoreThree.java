/*
 * Lists a store's products in a vlayout block, one row per entry of the list given to the
 * constructor. Each bind fills a row from the entry at its position: address with distance, name,
 * a read-only star rating, comment count, sold count and a thumbnail. Tapping the row opens the
 * goods details screen for that entry's company ID, with a shared-element animation that starts
 * from the thumbnail.
 */
package renvoria.lemihou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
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

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.GoodsDetailsActivity;
import renvoria.lemihou.bean.StoreHotBean;
import renvoria.lemihou.widgt.StarBar;

/**
 * Description:店铺 全部商品displayhoder
 */

public class VlayoutStoreThree extends DelegateAdapter.Adapter {
    private Activity mContext;
    private LayoutHelper layoutHelper;
    /**
     * Kept by reference; getItemCount and onBindViewHolder both index into it, so its size must
     * not change unless the adapter is notified.
     */
    private List<StoreHotBean.ResultBean> list = new ArrayList<>();//商品

    public VlayoutStoreThree(Activity context, LayoutHelper linearLayoutHelper, List<StoreHotBean.ResultBean> imgsBeans) {
        this.mContext = context;
        this.layoutHelper = linearLayoutHelper;
        this.list = imgsBeans;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreThreeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.vlayout_store_three, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final StoreThreeViewHolder viewHolder = (StoreThreeViewHolder) holder;
        final StoreHotBean.ResultBean item = list.get(position);

        // Three spaces separate the two parts, so building "A" with distance "500" shows "A
        // 500".
        viewHolder.tvAddress.setText(item.getMarkBuilding() + "   " + item.getDistance());
        viewHolder.tvCommodityName.setText(item.getCompanyName());
        // The average rating arrives as text and goes through Float.parseFloat, so it must hold a
        // number such as "4.5"; the bar is then made non-clickable so it only displays the rating.
        viewHolder.starBar.setStarMark(Float.parseFloat(item.getAvgEvalPoint()));
        viewHolder.starBar.setOnClickable(false);
        // tvPrice holds the evaluation count followed by the comment label, not a price.
        viewHolder.tvPrice.setText(item.getEvalNum() + "  评论");
        if (!TextUtils.isEmpty(item.getSmallImgUrl())) {
            // fit().centerCrop() scales the image to the view's measured size and crops the
            // overflow; the icon shows while it loads.
            Picasso.with(mContext).load(item.getSmallImgUrl()).placeholder(R.mipmap.icon_miok).fit().centerCrop().into(viewHolder.imgCommodity);
        } else {
            Picasso.with(mContext).load(R.mipmap.icon_miok).into(viewHolder.imgCommodity);
        }

        viewHolder.tvTotalSell.setText("已售  " + item.getSKCnt());
        // The listener captures this bind's item and holder, so a recycled row gets a new listener
        // for its new item on the next bind.
        viewHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext.getApplicationContext(), GoodsDetailsActivity.class);
                // The detail screen starts in a new task and is kept out of the recent-apps list.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra("CompanyID", item.getID());
                // The thumbnail is paired with the detail screen's view whose transition name is
                // imgtx; the two names must match for the shared-element animation to run.
                Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(mContext, viewHolder.imgCommodity, "imgtx").toBundle();
                mContext.startActivity(intent, options);
            }
        });
    }

    /**
     * One row per product; an empty list gives an empty block.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }


    public class StoreThreeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_commodity)
        ImageView imgCommodity;
        @Bind(R.id.tv_commodity_name)
        TextView tvCommodityName;
        @Bind(R.id.starBar)
        StarBar starBar;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.tvTotalSell)
        TextView tvTotalSell;//已售
        @Bind(R.id.tv_price)
        TextView tvPrice;//评论
        @Bind(R.id.mRelativeLayout)
        RelativeLayout mRelativeLayout;

        public StoreThreeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
