/*
 * Shows a list of collected goods as one section of a vlayout DelegateAdapter. Each row shows the
 * image, name and price of the GoodsCollectBean.ResultBean at the same index in the list given to
 * the constructor. The layout helper passed in is returned unchanged to place the section. Rows
 * forward two kinds of tap to listeners set from outside, both with the row's position: the delete
 * button goes to the first listener and the whole row to the second. Both setters must be called
 * before any tap reaches a row.
 */
package renvoria.lemihou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import renvoria.lemihou.bean.GoodsCollectBean;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;

public class VlayoutGoodsCellect extends DelegateAdapter.Adapter {

   private Context mContext;
    private LayoutHelper layoutHelper;
    private int width;
    /**
     * The constructor stores the caller's list reference in place of this initial empty list, so
     * row count and contents follow that list.
     */
    private List<GoodsCollectBean.ResultBean> mList = new ArrayList<GoodsCollectBean.ResultBean>();
    /**
     * Receives taps on a row's delete button.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    /**
     * Receives taps anywhere on a row's container.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener2;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener)
    {
        this.onRecyclerViewItemClickListener = listener;
    }
    public void setOnRecyclerViewItemClickListener2(OnRecyclerViewItemClickListener listener)
    {
        this.onRecyclerViewItemClickListener2 = listener;
    }

    public VlayoutGoodsCellect(Context mContext, LayoutHelper mLayoutHelper, List<GoodsCollectBean.ResultBean> mList) {
        this.mContext = mContext;
        this.layoutHelper = mLayoutHelper;
        this.mList = mList;
    }

    /**
     * Returns the helper given to the constructor, so the owner decides how this section is laid
     * out.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the parent's layout params
        // while leaving attachment to the RecyclerView.
        return new GoodsCollectViewHolder(LayoutInflater.from(mContext).inflate(R.layout.vlayout_goods_collect, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GoodsCollectViewHolder viewHolder = (GoodsCollectViewHolder) holder;
        GoodsCollectBean.ResultBean bean = mList.get(position);

        // A null or empty image URL falls back to a bundled image. fit() resizes either image to
        // the ImageView's measured size.
        if (!TextUtils.isEmpty(bean.getImgUrl())) {
            Picasso.with(mContext).load(bean.getImgUrl()).fit().into(viewHolder.imgCommodity);
        } else {
            Picasso.with(mContext).load(R.mipmap.icon_minokd_ff).fit().into(viewHolder.imgCommodity);
        }

        viewHolder.tvCommodityName.setText(bean.getProductName());
        viewHolder.tvPrice.setText(bean.getScPrice());

        //删除
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured when this row was bound. It lets the owner find
                // the matching entry in its list.
                onRecyclerViewItemClickListener.onItemClick(view,position);
            }
        });

        viewHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecyclerViewItemClickListener2.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per list entry; an empty list shows an empty section.
        return mList.size();
    }

    public class GoodsCollectViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.mRelativeLayout)
        RelativeLayout mRelativeLayout;
        @Bind(R.id.img_commodity)
        ImageView imgCommodity;
        @Bind(R.id.tv_commodity_name)
        TextView tvCommodityName;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_delete)
        Button tvDelete;

        public GoodsCollectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
