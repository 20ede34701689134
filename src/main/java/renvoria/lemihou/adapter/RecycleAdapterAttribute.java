/*
 * Shows one row per product attribute: a name label above a horizontal nested list of that
 * attribute's values. Each nested list is backed by its own RecycleAdapterAttributeInner. A click
 * on a value reaches the listener set through setOnRecyclerViewListener, with both the row
 * position and the value's index inside that row. The holder fields are filled by ButterKnife.bind
 * from the inflated row layout.
 */
package renvoria.lemihou.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.bean.ProductBean;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;
import renvoria.lemihou.onclickback.OnRecyclerViewListener;

/**
 * 商品详情里属性的recyleview
 */

public class RecycleAdapterAttribute extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ProductBean.ResultBean.AttrBean> mList = new ArrayList<>();
    private Context mContext;
    private OnRecyclerViewListener onRecyclerViewListener;
    /**
     * Holds only the inner adapter made by the latest bind. Each row keeps its own adapter through
     * its nested RecyclerView.
     */
    private RecycleAdapterAttributeInner adapterAttributeInner;

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    public RecycleAdapterAttribute(Context mContext, List<ProductBean.ResultBean.AttrBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_attribute, parent, false);
        return new AttributeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        AttributeViewHolder obj = (AttributeViewHolder) holder;
        // Each bind gives the nested list a new horizontal layout manager and a new inner adapter.
        // A recycled row therefore shows only the values of the attribute it is now bound to.
        obj.mRecyclerView2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        adapterAttributeInner = new RecycleAdapterAttributeInner(mContext, mList.get(position).getVal());
        obj.mRecyclerView2.setAdapter(adapterAttributeInner);
        obj.tvOne.setText(mList.get(position).getName());

        // Turns the inner index into a two-level event. For example, the third value of the second
        // attribute reports position 1 and data 2.
        adapterAttributeInner.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int data) {
                onRecyclerViewListener.onItemClick(view, position,data);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class AttributeViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvOne)
        TextView tvOne;
        @Bind(R.id.mRecyclerView2)
        RecyclerView mRecyclerView2;
        int POSITION;

        public AttributeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
