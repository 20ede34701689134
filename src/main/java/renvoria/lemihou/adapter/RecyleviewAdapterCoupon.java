/*
 * Displays CouponBean.ResultBean entries as recyleview_adapter_coupon rows showing the
 * whole-number amount, the coupon name and the info text. onBindViewHolder fills a row and gives
 * tvTwo a click listener. That listener forwards the tapped view and the bound position to the
 * listener set through setOnRecyclerViewItemClickListener. The constructor keeps the caller's list
 * rather than a copy, so changes to it need an adapter notification to appear.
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

/**
 * Function:  优惠券
 */
public class RecyleviewAdapterCoupon extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<CouponBean.ResultBean> list;


    private Context context;

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    public RecyleviewAdapterCoupon(Context context, List<CouponBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyleview_adapter_coupon, parent, false);
        return new AreaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        AreaViewHolder viewHolder = (AreaViewHolder) holder;

        CouponBean.ResultBean bean = list.get(position);
        // Same rule as the choose-coupon list: an amount of 50.0 shows as "50", and the "" prefix
        // keeps setText off its resource-id overload.
        viewHolder.tvMoney.setText("" +(int) bean.getAmount());
        viewHolder.tvTitle.setText(bean.getCouponName());
        viewHolder.tvTime.setText(bean.getInfo());

        // A new listener replaces the previous one on each bind, so a recycled tvTwo reports the
        // position of its latest bind. That position is fixed at bind time and stays current only
        // until the list changes and the row is rebound. The callback must be set before the first
        // tap, since onClick calls it without a check.
        viewHolder.tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecyclerViewItemClickListener.onItemClick(v,position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class AreaViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvOne)
        TextView tvOne;
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tvTwo)
        TextView tvTwo;


        public AreaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


}
