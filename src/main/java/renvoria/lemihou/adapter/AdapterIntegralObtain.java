/*
 * Binds a list of points records to rows of a three-text layout. The list is held by reference, so
 * the caller's changes show after a notify call.
 */
package renvoria.lemihou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.bean.IntegralBean;

/**
 * Points records: one row per item, showing its description, date and points.
 */
public class AdapterIntegralObtain extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Shared with the caller; getItemCount reads its current size each time.
     */
    private List<IntegralBean.ResultBean.ListBean> list;

    public AdapterIntegralObtain(Context context, List<IntegralBean.ResultBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout's tvOne, tvTwo and tvThree receive the description, date and points, in that
        // order.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_fan_detailed, parent, false);
        return new IntegralViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IntegralViewHolder viewHolder = (IntegralViewHolder) holder;
        IntegralBean.ResultBean.ListBean bean = list.get(position);
        viewHolder.tvOne.setText(bean.getDesc());
        viewHolder.tvTwo.setText(bean.getCreateDate());
        viewHolder.tvThree.setText(bean.getPoint());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the three text views so that binding skips findViewById on recycled rows.
     */
    public class IntegralViewHolder extends RecyclerView.ViewHolder {
        TextView tvOne;
        TextView tvTwo;
        TextView tvThree;

        public IntegralViewHolder(View view) {
            super(view);
            tvOne = (TextView) view.findViewById(R.id.tvOne);
            tvTwo = (TextView) view.findViewById(R.id.tvTwo);
            tvThree = (TextView) view.findViewById(R.id.tvThree);
        }
    }
}
