/*
 * Shows the values of one product attribute as a row of text chips, each styled by that value's
 * own click flag. A tap on a chip is passed to the listener set through
 * setOnRecyclerViewItemClickListener, along with the chip's index. The adapter never changes the
 * flag itself, so the selected look only changes after the owner updates the beans and the list is
 * bound again.
 */
package renvoria.lemihou.adapter;

import android.content.Context;
import android.graphics.Color;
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

/**
 * 商品详情 属性recyleview嵌套的recyleview
 */

public class RecycleAdapterAttributeInner extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ProductBean.ResultBean.AttrBean.ValBean> mList = new ArrayList<>();
    private Context mContext;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public RecycleAdapterAttributeInner(Context mContext, List<ProductBean.ResultBean.AttrBean.ValBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_attribute_inner, parent, false);
        return new AttributeInnerViewHolder(v);
    }


    /**
     * RecycleAdapterAttribute sets this right after creating the adapter in its own bind, before
     * the chips are bound.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        AttributeInnerViewHolder obj = (AttributeInnerViewHolder) holder;
        obj.tvContent.setText(mList.get(position).getAttrValue());

        // The handler captures the bind-time position, so it reports the index the chip had when
        // it was last bound.
        obj.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecyclerViewItemClickListener.onItemClick(v, position);
            }
        });
        // Only the pass where i equals position does any work, so the loop makes one style choice
        // for this chip. When isClick() is true the chip gets a red background and white text;
        // otherwise it gets the grey background and 0xff666666 text. Both branches set both the
        // background and the text color, so a recycled chip does not keep the look of its previous
        // value.
        for (int i = 0; i < mList.size(); i++) {
            if (i == position) {
                if (mList.get(position).isClick()) {
                    obj.tvContent.setBackgroundResource(R.drawable.radius15_redlogin);
                    obj.tvContent.setTextColor(Color.WHITE);
                }else {
                    obj.tvContent.setBackgroundResource(R.drawable.radius15_f2);
                    obj.tvContent.setTextColor(0xff666666);
                }
            }
        }

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class AttributeInnerViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_content)
        TextView tvContent;


        public AttributeInnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
