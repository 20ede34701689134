/*
 * Supplies a vlayout block with exactly one row holding an auto-scrolling image banner for a store
 * page. The constructor keeps the caller's lists by reference. onCreateViewHolder inflates the row
 * and binds its banner, and onBindViewHolder starts the slideshow from the image URLs. A tap on
 * slide n opens a web page using entry n of the bean list, so the URL list and the bean list are
 * expected to line up index by index.
 */
package renvoria.lemihou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.loader.BannerImageLoader2;
import renvoria.lemihou.activity.WebviewActivity;
import renvoria.lemihou.bean.StoreBean;

/**
 * 店铺Banner图
 */

public class VlayoutStoreBanner extends DelegateAdapter.Adapter {
    /**
     * Activity used both to inflate the row and to start the web page screen.
     */
    private Activity mContext;
    private LayoutHelper layoutHelper;
    private List<StoreBean.ResultBean.LstImgsBean> mList = new ArrayList<>();//banner图
    private List<String> images = new ArrayList<>();//banner图


    /**
     * Both lists replace the empty defaults and are held by reference, so changes the caller makes
     * show up on the next bind.
     */
    public VlayoutStoreBanner(Activity context, LayoutHelper linearLayoutHelper, List<StoreBean.ResultBean.LstImgsBean> lstImgsBeen,List<String> images) {
        this.mContext = context;
        this.layoutHelper = linearLayoutHelper;
        this.mList = lstImgsBeen;
        this.images = images;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreBannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.vlayout_store_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoreBannerViewHolder viewHolder = (StoreBannerViewHolder) holder;
        // With no image URLs the banner is left as inflated rather than started empty.
        if (images.size()>0){
            // Each slide stays 3000 ms before the banner moves on to the next.
            viewHolder.mBanner.setImageLoader(new BannerImageLoader2()).setImages(images).setDelayTime(3000).start();
        }
    }

    /**
     * The whole banner is a single item in the delegate layout.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    public class StoreBannerViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.mBanner)
        Banner mBanner;

        public StoreBannerViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // A slide opens the web screen only when its bean has a non-null link; the link goes
            // in as url and the bean's title as title.
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if (mList.get(position).getLinkUrl() != null) {
                        Intent intent = new Intent(mContext, WebviewActivity.class);
                        intent.putExtra("url", mList.get(position).getLinkUrl());
                        intent.putExtra("title", mList.get(position).getTitle());
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

}
