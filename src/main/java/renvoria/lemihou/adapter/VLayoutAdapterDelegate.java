/*
 * Supplies a one-row section for a vlayout DelegateAdapter whose row is an auto-scrolling banner
 * fed with image URL strings. The caller provides the LayoutHelper that places the section, and
 * onCreateLayoutHelper hands it back unchanged. onCreateViewHolder inflates the row, and
 * onBindViewHolder configures the banner and starts it.
 */
package renvoria.lemihou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.loader.BannerImageLoader;

public class VLayoutAdapterDelegate extends DelegateAdapter.Adapter {
    private Context mContext;
    private LayoutHelper layoutHelper;
    private LayoutInflater layoutInflater;
    /**
     * The empty list is replaced by the constructor argument, so the adapter shows the caller's
     * own list rather than a copy.
     */
    private List<String> mList = new ArrayList<>();

    public VLayoutAdapterDelegate(Context context, LayoutHelper layoutHelper, List<String> categoryList) {
        mContext = context;
        this.layoutHelper = layoutHelper;
        layoutInflater = LayoutInflater.from(context);
        this.mList = categoryList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {

        return layoutHelper;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        return new MyViewHolder(layoutInflater.inflate(R.layout.layout_vlayout_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder mholder= (MyViewHolder) holder;
        // Each bind sets the image loader, the whole URL list and a 3000 ms (3 s) slide interval,
        // then starts the banner.
        mholder.mBanner.setImageLoader(new BannerImageLoader()).setImages(mList).setDelayTime(3000).start();

    }

    @Override
    public int getItemCount() {

        // Always one row: the banner shows every URL itself, so the count does not follow the list
        // size.
        return 1;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        Banner mBanner;
        public MyViewHolder(View itemView) {
            super(itemView);
           mBanner= (Banner) itemView.findViewById(R.id.mBanner);


        }
    }




}
