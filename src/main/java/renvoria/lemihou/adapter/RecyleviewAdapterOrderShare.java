/*
 * Shows one row per string in its list, but only the list size is used: each bind records the row
 * position in the holder and sets no text. Rows come from recyleview_adapter_order_share, with
 * fields filled by ButterKnife. A tap on the evaluate view is passed, with the stored position, to
 * the listener given through setOnRecyclerViewItemClickListener. The listener must be set before
 * the first tap, since the click handler calls it without a null check.
 */
package renvoria.lemihou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;

/**
 * 订单分享适配器
 */
public class RecyleviewAdapterOrderShare extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> list;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    public RecyleviewAdapterOrderShare(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_order_share, parent, false);
        return new DetailedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailedViewHolder detailedViewHolder = (DetailedViewHolder) holder;
        // POSITION is refreshed on every bind because holders are recycled; the evaluate click
        // reads it at tap time, so it reports the row currently shown.
        detailedViewHolder.POSITION = position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //数据信息定义
    public class DetailedViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_head)
        ImageView imgHead;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_No)
        TextView tvNo;
        @Bind(R.id.tv_evaluate)
        TextView tvEvaluate;
        int POSITION;

        /**
         * The private constructor is still reachable from onCreateViewHolder because the holder is
         * an inner class of the adapter.
         */
        private DetailedViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvEvaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewItemClickListener.onItemClick(itemView, POSITION);
                }
            });
        }
    }

}
