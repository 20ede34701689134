/*
 * Supplies a vlayout block with one row that combines three store sections: a five-column grid of
 * area categories, a flipper of nearby merchants and a horizontal list of hot sellers. The lists
 * come from the constructor and are kept by reference. Each onBindViewHolder call rebuilds the two
 * child adapters and the flipper pages from the lists' current contents. The nearby and hot
 * sections are hidden when their lists are empty, and tapping a nearby merchant opens its goods
 * details screen by company ID.
 */
package renvoria.lemihou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import renvoria.lemihou.bean.StoreBean;
import renvoria.lemihou.widgt.MyRecyleView;
import renvoria.lemihou.widgt.MyViewFlipper;

/**
 * 区域 附近商家 本店热销
 */

public class VlayoutStoreOne extends DelegateAdapter.Adapter {
    private Activity mContext;
    private LayoutHelper layoutHelper;
    private List<StoreBean.ResultBean.LstImgsBean> lstImgsBeans = new ArrayList<>();
    private List<StoreBean.ResultBean.LstCategoryBean> list = new ArrayList<>();
    private List<StoreBean.ResultBean.LsthotCompanyBean> mListHot = new ArrayList<>();//热销
    private List<StoreBean.ResultBean.LstFjCompanyBean> mBusinessList = new ArrayList<>();//附近商家

    /**
     * Each bind creates new child adapters, so these fields only point at the most recent ones.
     */
    private RecyleviewAdapterStoreKinds mRecyleviewAdapterStoreKinds;
    private RecyleviewAdapterStoreHot recyleviewAdapterStoreHot;

    public VlayoutStoreOne(Activity context, LayoutHelper linearLayoutHelper, List<StoreBean.ResultBean.LstImgsBean> beanList, List<StoreBean.ResultBean.LstCategoryBean> list, List<StoreBean.ResultBean.LsthotCompanyBean> listhot, List<StoreBean.ResultBean.LstFjCompanyBean> LstFjlist) {
        this.mContext = context;
        this.layoutHelper = linearLayoutHelper;
        this.lstImgsBeans = beanList;
        this.list = list;//区域列表
        this.mListHot = listhot;//热销列表
        this.mBusinessList = LstFjlist;//附近商家列表
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreOneViewHolder(LayoutInflater.from(mContext).inflate(R.layout.vlayout_store_one, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        StoreOneViewHolder viewHolder = (StoreOneViewHolder) holder;

        // Span count 5: with 12 categories the grid lays out rows of 5, 5 and 2.
        viewHolder.mRecyclerViewArea.setLayoutManager(new GridLayoutManager(mContext, 5, GridLayoutManager.VERTICAL, false));
        mRecyleviewAdapterStoreKinds = new RecyleviewAdapterStoreKinds(mContext, list);
        viewHolder.mRecyclerViewArea.setAdapter(mRecyleviewAdapterStoreKinds);


        viewHolder.mRecyclerViewHot.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyleviewAdapterStoreHot = new RecyleviewAdapterStoreHot(mContext, mListHot);
        viewHolder.mRecyclerViewHot.setAdapter(recyleviewAdapterStoreHot);
        recyleviewAdapterStoreHot.notifyDataSetChanged();// 当数据源变化时，更新适配器列表显示

        /***附近商家***/
        viewHolder.vfWinningBulletinBoard.removeAllViews();
        // One flipper page per nearby merchant: for three merchants the flipper ends up with three
        // children, at indices 0 to 2.
        for (int i = 0; i < mBusinessList.size(); i++) {//附近商家
            View view = View.inflate(mContext, R.layout.view_flipper_item4, null);
            ImageView imgGoods = (ImageView) view.findViewById(R.id.img_goods);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            TextView tvAddress = (TextView) view.findViewById(R.id.tv_address);
            // A final copy of the loop counter lets the click listener find the merchant for this
            // page.
            final int index = i;
            view.findViewById(R.id.mRe).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The list is read at tap time, not at bind time, so the ID comes from
                    // whatever the list holds then; a null ID makes the tap do nothing.
                    if (mBusinessList.size() > 0) {
                        if (mBusinessList.get(index).getID() != null) {
                            Intent intent5 = new Intent(mContext, GoodsDetailsActivity.class);
                            intent5.putExtra("CompanyID", mBusinessList.get(index).getID());
                            mContext.startActivity(intent5);
                        }

                    }
                }
            });

            tvTitle.setText(mBusinessList.get(i).getCompanyName());
            // An empty or null image URL shows the local default icon; otherwise the remote image
            // loads with that icon as its placeholder.
            if (TextUtils.isEmpty(mBusinessList.get(i).getImgUrl())) {
                Picasso.with(mContext).load(R.mipmap.icon_miok).into(imgGoods);
            } else {
                Picasso.with(mContext).load(mBusinessList.get(i).getImgUrl()).placeholder(R.mipmap.icon_miok).into(imgGoods);
            }
            // The address view shows the distance, and the name view shows the landmark building.
            tvAddress.setText(mBusinessList.get(i).getDistance());
            tvName.setText(mBusinessList.get(i).getMarkBuilding());
            viewHolder.vfWinningBulletinBoard.addView(view);
        }

        /***附近商家***end**/

        if (mBusinessList.size() == 0) {//附近商家
            // The nearby section's wrapper stays visible only while at least one merchant exists.
            viewHolder.LvOne.setVisibility(View.GONE);
        } else {
            viewHolder.LvOne.setVisibility(View.VISIBLE);
        }

        /**************热销**************/
        if (mListHot.size() == 0) {//本域热销
            // The hot section is hidden the same way when there are no hot items.
            viewHolder.LvTwo.setVisibility(View.GONE);
        } else {
            viewHolder.LvTwo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One row only; the item counts of the sections live in the child adapters and the flipper.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    public class StoreOneViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.mRecyclerViewArea)
        MyRecyleView mRecyclerViewArea;//区域
        @Bind(R.id.vf_winning_bulletin_board)
        MyViewFlipper vfWinningBulletinBoard;//附近商家
        @Bind(R.id.LvOne)
        LinearLayout LvOne;//附近商家是否显示
        @Bind(R.id.LvTwo)
        LinearLayout LvTwo;//热销
        @Bind(R.id.mRecyclerViewHot)
        MyRecyleView mRecyclerViewHot;//本店热销

        public StoreOneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


}
