/*
 * Displays consumption detail records as RecyclerView rows showing name, date, amount and a
 * labelled serial number. onCreateViewHolder inflates recyleview_adapter_detailed, and the private
 * DetailedViewHolder constructor binds its views through ButterKnife. onBindViewHolder copies the
 * fields of the entry at the given position into those views and records that position in the
 * holder's POSITION.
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
import renvoria.lemihou.bean.ConsumptionDetailBean;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;

public class RecyleviewAdapterDetailed extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ConsumptionDetailBean.ResultBean> list;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;


    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }


    public RecyleviewAdapterDetailed(Context context, List<ConsumptionDetailBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_detailed, parent, false);
        DetailedViewHolder mDetailedViewHolder = new DetailedViewHolder(view);
        return mDetailedViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailedViewHolder h = (DetailedViewHolder) holder;
        ConsumptionDetailBean.ResultBean mResultBean = list.get(position);
        // POSITION is refreshed on each bind because a recycled holder may now show a different
        // entry.
        h.POSITION=position;
        h.tvTitle.setText(mResultBean.getName());
        h.tvTime.setText(mResultBean.getDate());
        h.tvMoney.setText(mResultBean.getAmount());
        // A fixed label is joined in front of the serial number in the same string, so one
        // TextView shows both.
        h.tvNo.setText("期号："+mResultBean.getSerialNo());

    }

    @Override
    public int getItemCount() {
        // The list is read on every call, so entries added to it show up once the adapter is
        // notified.
        return list.size();
    }

    public class DetailedViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tv_unit)
        TextView tvUnit;
        @Bind(R.id.tvMoney)
        TextView  tvMoney;
        @Bind(R.id.tv_No)
        TextView tvNo;



        int POSITION;

        /**
         * The constructor is private, yet the enclosing adapter can still call it, because Java
         * lets an outer class reach the private members of its inner class.
         */
        private DetailedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
