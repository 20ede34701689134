/*
 * Shows the ListhdBean items of a home index result as rounded images. Tapping an image opens
 * WebviewActivity with that item's link URL and title. onBindViewHolder loads each image through
 * Picasso with RoundedCornersTransform, and falls back to the bundled icon_miok when the item has
 * no image URL.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.WebviewActivity;
import renvoria.lemihou.bean.HomeIndexBean;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;
import renvoria.lemihou.util2.RoundedCornersTransform;

public class RecyleviewAdapterImgs extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<HomeIndexBean.ResultBean.ListhdBean> list;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    public RecyleviewAdapterImgs(Context context, List<HomeIndexBean.ResultBean.ListhdBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_imgs, parent, false);
        return new AreaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AreaViewHolder viewHolder = (AreaViewHolder) holder;
        // item is final so the click listener below can still read its link and title when the tap
        // happens, long after this bind returns.
        final HomeIndexBean.ResultBean.ListhdBean item = list.get(position);

        // Both null and empty URLs count as missing and load the local icon_miok; that branch does
        // not call fit(), so the icon keeps its own size.
        if (TextUtils.isEmpty(item.getImgUrl())) {
            Picasso.with(context).load(R.mipmap.icon_miok).transform(new RoundedCornersTransform(10, 0)).into(viewHolder.imgGoods);
        } else {
            // fit() resizes the remote image to the view's measured bounds before the rounding
            // transform runs.
            Picasso.with(context).load(item.getImgUrl()).transform(new RoundedCornersTransform(10, 0)).fit().into(viewHolder.imgGoods);
        }

        // A new listener is set on every bind and replaces the one left from the holder's previous
        // item, so a tap always opens the item currently shown.
        viewHolder.imgGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebviewActivity.class);
                // The extras use the keys url and title, which the receiving activity reads.
                intent.putExtra("url", item.getLinkUrl());
                intent.putExtra("title", item.getTitle());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class AreaViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.imgGoods)
        ImageView imgGoods;

        public AreaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
