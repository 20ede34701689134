/*
 * Shows a list of coupon results in a RecyclerView, one inflated row per list entry.
 * onCreateViewHolder inflates the row, and the AreaViewHolder constructor binds its TextViews
 * through ButterKnife. onBindViewHolder then fills amount, name and info from the entry at that
 * position. The adapter keeps the caller's list reference, so later changes to that list appear
 * once the adapter is notified.
 */
package renvoria.lemihou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.bean.CouponBean;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;

public class RecyleviewAdapterCouponed extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CouponBean.ResultBean> list;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;


    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }


    public RecyleviewAdapterCouponed(Context context, List<CouponBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot gives the row the parent's layout params but leaves
        // adding it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_couponed, parent, false);
        AreaViewHolder   areaViewHolder = new AreaViewHolder(view);
        return areaViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AreaViewHolder h = (AreaViewHolder) holder;
        CouponBean.ResultBean  mResultBean=list.get(position);
        // Appending an empty string selects the CharSequence overload of setText, since a bare int
        // would be read as a string resource id. The cast truncates a fractional amount, so 12.9
        // shows as 12.
        h.tvMoney.setText((int)mResultBean.getAmount()+"");
        h.tvTitle.setText(mResultBean.getCouponName());
        h.tvTime.setText(mResultBean.getInfo());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return list.size();
    }

    class AreaViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvOne)
        TextView tvOne;
        @Bind(R.id.tvMoney)
        TextView tvMoney;
        @Bind(R.id.tvTwo)
        TextView tvTwo;

        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tvTime)
        TextView tvTime;


        public AreaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
