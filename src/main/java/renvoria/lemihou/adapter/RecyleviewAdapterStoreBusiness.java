/*
 * Lists the businesses in a shopping district. Each row shows the company name, a landmark with
 * distance, the average rating on a star bar, a review count and a small image. Tapping a row
 * opens GoodsDetailsActivity for that company, with a shared-element transition on the image. The
 * rows come from the caller's list, and setNotifyDataSetChanged redraws them after the caller
 * changes that list in place.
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

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.GoodsDetailsActivity;
import renvoria.lemihou.bean.StoreHotBean;
import renvoria.lemihou.widgt.StarBar;

/**
 *
 * 商圈中  商家列表
 */
public class RecyleviewAdapterStoreBusiness extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    /**
     * The empty initial list is replaced by the constructor argument, so the adapter shares the
     * caller's list object.
     */
    private List<StoreHotBean.ResultBean> list=new ArrayList<>();

    public RecyleviewAdapterStoreBusiness(Activity context,List<StoreHotBean.ResultBean> list) {
        this.context=context;
        this.list=list;
    }
    /**
     * Public hook for the owner to redraw all rows after changing the shared list.
     */
    public void setNotifyDataSetChanged(){
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyleview_adapter_recommend_business, parent, false);

        return new StoreBusinessViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final StoreBusinessViewHolder recycleViewHolder = (StoreBusinessViewHolder)holder;
        final StoreHotBean.ResultBean item = list.get(position);
        // Landmark and distance are joined by three spaces. For example, "Plaza" and "500m" give
        // "Plaza   500m".
        recycleViewHolder.tvAddress.setText(item.getMarkBuilding()+"   "+item.getDistance());
        recycleViewHolder.tvCommodityName.setText(item.getCompanyName());
        // The rating arrives as a string. "4.5" gives a mark of 4.5, while a null or non-numeric
        // value makes parseFloat throw during binding.
        recycleViewHolder.starBar.setStarMark(Float.parseFloat(item.getAvgEvalPoint()));
        recycleViewHolder.starBar.setOnClickable(false);
        // The review count is followed by the word for comments. For example, 12 shows as "12评论".
        recycleViewHolder.tvPrice.setText(item.getEvalNum()+"评论");
        // A URL is fitted and center-cropped into the image. With no URL, the default icon is
        // loaded as is.
        if (!TextUtils.isEmpty(item.getSmallImgUrl())){
            Picasso.with(context)
                    .load(item.getSmallImgUrl())
                    .placeholder(R.mipmap.icon_miok)
                    .fit()
                    .centerCrop()
                    .into(recycleViewHolder.imgCommodity);
        }else {
            Picasso.with(context)
                    .load(R.mipmap.icon_miok)
                    .into(recycleViewHolder.imgCommodity);
        }
        // A new listener is set on every bind and captures this row's item, so the click always
        // opens the business last bound to the holder.
        recycleViewHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built on the application context. NEW_TASK lets it start outside
                // the current task, and EXCLUDE_FROM_RECENTS keeps that task out of the
                // recent-apps list.
                Intent intent=new Intent(context.getApplicationContext(), GoodsDetailsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra("CompanyID",item.getID());       //商家ID
                ActivityOptionsCompat options =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(context, recycleViewHolder.imgCommodity, "imgtx");//最后一个参数对应Activity的第二个界面布局的android:transitionName属性
                // The transition options travel as a Bundle in the second argument of
                // startActivity.
                Bundle bundle = options.toBundle();
                context.startActivity(intent,bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return  list.size();
    }

    /**
     * Row holder whose fields are filled by ButterKnife.bind in the constructor, before any data
     * is bound to it.
     */
    public class StoreBusinessViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_commodity)
        ImageView imgCommodity;    //图片
        @Bind(R.id.tv_commodity_name)
        TextView tvCommodityName;     //商家名字
        @Bind(R.id.starBar)
        StarBar starBar;     //星级评论
        @Bind(R.id.tv_address)
        TextView tvAddress;      //地址
        @Bind(R.id.mRelativeLayout)
        RelativeLayout mRelativeLayout;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        public StoreBusinessViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
