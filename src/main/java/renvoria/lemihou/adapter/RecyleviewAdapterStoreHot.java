/*
 * Shows nearby popular businesses as rows with an image, company name and distance. Tapping a row
 * opens GoodsDetailsActivity for that company, with the image as a shared-element transition. Rows
 * are read by position from the caller's list, and each holder's views are set up by ButterKnife
 * when the holder is created.
 */
package renvoria.lemihou.adapter;

import android.app.Activity;
import android.content.Intent;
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

import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.GoodsDetailsActivity;
import renvoria.lemihou.bean.StoreBean;

/**
 *
 *  商圈 --附近热门商家
 */
public class RecyleviewAdapterStoreHot extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    /**
     * Kept by reference, so the click handler reads the list as it is at the moment of the click.
     */
    private List<StoreBean.ResultBean.LsthotCompanyBean> list;

    public RecyleviewAdapterStoreHot(Activity context, List<StoreBean.ResultBean.LsthotCompanyBean> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyleview_adapter_store_hot, parent, false);

        return new StoreHotViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final StoreHotViewHolder recycleViewHolder = (StoreHotViewHolder)holder;
        final StoreBean.ResultBean.LsthotCompanyBean item = list.get(position);

        // An empty URL shows the default icon directly. Otherwise the URL is fitted and
        // center-cropped, with the same icon shown while loading.
        if (TextUtils.isEmpty(item.getSmallImgUrl())){
            Picasso.with(context)
                    .load(R.mipmap.icon_miok)
                    .into(recycleViewHolder.imgGoods);
        }else {
            Picasso.with(context)
                    .load(item.getSmallImgUrl())
                    .placeholder(R.mipmap.icon_miok)
                    .fit()
                    .centerCrop()
                    .into(recycleViewHolder.imgGoods);
        }

        recycleViewHolder.tvGoodsName.setText(item.getCompanyName());
        // The address view shows only the distance string.
        recycleViewHolder.tvAddress.setText(item.getDistance());

        recycleViewHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, GoodsDetailsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                // The company ID comes from list.get(position) at click time, not from the item
                // captured above. If the list shrinks below that index before a rebind, this call
                // throws.
                intent.putExtra("CompanyID", list.get(position).getID());//商家ID
                ActivityOptionsCompat options = ActivityOptionsCompat
                        .makeSceneTransitionAnimation(context, recycleViewHolder.imgGoods, "imgtx");//最后一个参数对应Activity的第二个界面布局的android:transitionName属性
                context.startActivity(intent, options.toBundle());
            }
        });

    }

    @Override
    public int getItemCount() {
        return  list.size();
    }

    public class StoreHotViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_goods)
        ImageView imgGoods;    //图片
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;     //标题
        @Bind(R.id.tv_address)
        TextView tvAddress;      //距离
        @Bind(R.id.mRelativeLayout)
        RelativeLayout mRelativeLayout;

        public StoreHotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
