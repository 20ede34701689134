/*
 * Shows consumption records (ConsumpBean.ResultBean) as RecyclerView rows with an image, company
 * name, creation date, pay type with amount, and an evaluate button. Each holder attaches one
 * click listener to tvEvaluate when it is constructed. That listener reports the holder's
 * POSITION, which onBindViewHolder rewrites on every bind, so a recycled holder reports its
 * current row. The record's isEval value decides whether the button looks done or invites an
 * evaluation.
 */
package renvoria.lemihou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.bean.ConsumpBean;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;

/**
 * Function:  消费记录
 */
public class RecyleviewAdapterConsumpRecords extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<ConsumpBean.ResultBean> list;


    private Context context;

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public RecyleviewAdapterConsumpRecords(Context context, List<ConsumpBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyleview_adapter_consump_records, parent, false);
        return new ConsumpRecordsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ConsumpRecordsViewHolder viewHolder = (ConsumpRecordsViewHolder) holder;
        // The click listener reads POSITION when the tap happens rather than capturing a value at
        // construction, so this write keeps it pointing at the row now shown.
        viewHolder.POSITION = position;
        final ConsumpBean.ResultBean bean = list.get(position);

        // A null or empty URL shows the default icon; otherwise the remote image loads with that
        // icon as placeholder.
        if (TextUtils.isEmpty(bean.getImgUrl())){
            Picasso.with(context).load(R.mipmap.icon_miok).into(viewHolder.imgHead);
        }else {
            Picasso.with(context).load(bean.getImgUrl()).
                    placeholder(R.mipmap.icon_miok).into(viewHolder.imgHead);
        }

        // Example: pay type "Cash" and amount 20 produce "Cash: ￥20".
        viewHolder.tvMoney.setText(bean.getPayType() + ": ￥" + bean.getAmount());
        viewHolder.tvTitle.setText(bean.getCompanyName());
        viewHolder.tvTime.setText(bean.getCreateDate());
        //是否评价 0：否 1：是
        if (bean.getIsEval()==1){
            // Each property set in this branch is also set in the else branch, so a recycled row
            // never keeps the other state. Any isEval other than 1 takes the else path.
            // setClickable(false) keeps taps on an already evaluated record from reaching the
            // listener attached in the holder's constructor.
            viewHolder.tvEvaluate.setClickable(false);
            viewHolder.tvEvaluate.setText("已评价");
            viewHolder.tvEvaluate.setTextColor(0xff666666);
            viewHolder.tvEvaluate.setBackgroundResource(R.color.white);
        }else {
            viewHolder.tvEvaluate.setClickable(true);
            viewHolder.tvEvaluate.setText("评价");
            viewHolder.tvEvaluate.setTextColor(0xFFFF6248);
            viewHolder.tvEvaluate.setBackgroundResource(R.drawable.radius3_white_register_button);
        }



    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ConsumpRecordsViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img_head)
        ImageView imgHead;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.tv_evaluate)
        TextView tvEvaluate;

        int POSITION;

        public ConsumpRecordsViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener is attached once per holder, not once per bind.
            // setOnRecyclerViewItemClickListener must be called before the first tap, because
            // onClick calls that field without a check. The callback receives the whole row view
            // and the last bound position, not the button.
            tvEvaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewItemClickListener.onItemClick(itemView,POSITION);
                }
            });

        }
    }
}
