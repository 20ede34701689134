/*
 * Shows store categories as one vlayout section. Each item shows a LstCategoryBean's name and its
 * image passed through CircleTransform. Tapping an item opens BusinessActivity with that
 * category's ID, name and parent ID. The last item in the list opens CategoriesActivity instead.
 */
package renvoria.lemihou.adapter;

import android.app.Activity;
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

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.BusinessActivity;
import renvoria.lemihou.activity.CategoriesActivity;
import renvoria.lemihou.bean.StoreBean;
import renvoria.lemihou.util2.CircleTransform;

/**
 * 功能：分类
 */
public class VlayoutStoreArea extends DelegateAdapter.Adapter {

    private Activity mContext;
    private LayoutHelper layoutHelper;
    /**
     * Categories in display order; the last entry opens the full category screen rather than a
     * business list.
     */
    private List<StoreBean.ResultBean.LstCategoryBean> list;


    public VlayoutStoreArea(Activity mContext, LayoutHelper mLayoutHelper, List<StoreBean.ResultBean.LstCategoryBean> list) {
        this.mContext = mContext;
        this.layoutHelper = mLayoutHelper;
        this.list = list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreAreaViewHolder(LayoutInflater.from(mContext).inflate(R.layout.vlayout_store_area, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        StoreAreaViewHolder viewHolder = (StoreAreaViewHolder) holder;

        final StoreBean.ResultBean.LstCategoryBean bean = list.get(position);

        // No URL loads the bundled image. With a URL, icon_head shows until the download finishes.
        if (TextUtils.isEmpty(bean.getImgUrl())) {
            Picasso.with(mContext).load(R.mipmap.icon_miok).transform(new CircleTransform()).into(viewHolder.imgArea);
        } else {
            Picasso.with(mContext).load(bean.getImgUrl()).placeholder(R.mipmap.icon_head).transform(new CircleTransform()).into(viewHolder.imgArea);
        }
        viewHolder.tvArea.setText(bean.getCategoryName());

        //点击事件
        viewHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compared against the list size at tap time. e.g. with 8 categories, position 7
                // opens CategoriesActivity and positions 0 to 6 open BusinessActivity.
                if (position == list.size() - 1) {
                    // Started with the application context rather than the activity.
                    mContext.startActivity(new Intent(mContext.getApplicationContext(), CategoriesActivity.class));
                } else {
                    Intent intent = new Intent(mContext, BusinessActivity.class);
                    // setFlags replaces any flags already on the intent with this value.
                    intent.setFlags(276824064);
                    // The receiving activity must read these extras under these exact keys.
                    intent.putExtra("ID",bean.getID());
                    intent.putExtra("CategoryName",bean.getCategoryName());
                    intent.putExtra("ParentCategoryID",bean.getParentID());
                    mContext.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // One item per category; an empty list shows an empty section.
        return list.size();
    }

    public class StoreAreaViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img_area)
        ImageView imgArea;
        @Bind(R.id.tv_area)
        TextView tvArea;
        @Bind(R.id.mRelativeLayout)
        RelativeLayout mRelativeLayout;

        public StoreAreaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
