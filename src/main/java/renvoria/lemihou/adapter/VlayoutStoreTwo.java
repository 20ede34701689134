/*
 * Supplies a vlayout block with exactly one fixed row, inflated from vlayout_store_two, that has
 * no data to bind. The caller's layout helper decides where this row sits among the other store
 * blocks.
 */
package renvoria.lemihou.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import renvoria.lemihou.R;

public class VlayoutStoreTwo extends DelegateAdapter.Adapter {

    private Activity mContext;
    private LayoutHelper layoutHelper;

    public VlayoutStoreTwo(Activity context, LayoutHelper linearLayoutHelper) {
        this.mContext = context;
        this.layoutHelper = linearLayoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreTwoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.vlayout_store_two, parent, false));
    }

    /**
     * There is nothing to fill, so the row shows its layout as inflated.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Declares no bound views, so ButterKnife.bind has no fields to set here.
     */
    public class StoreTwoViewHolder extends RecyclerView.ViewHolder {

        public StoreTwoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
