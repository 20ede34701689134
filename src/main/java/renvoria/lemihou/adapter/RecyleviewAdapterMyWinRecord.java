/*
 * Lists the user's win records in a RecyclerView, one row per MyWinBean.ResultBean from the list
 * given to the constructor. onCreateViewHolder inflates the row layout. The holder's constructor
 * binds the views and sends taps on the lucky-number view to the listener from
 * setOnRecyclerViewItemClickListener, along with the holder's stored position. onBindViewHolder
 * fills the image, title, state name, issue number, winning number and reveal time, and shows or
 * hides the lucky-number view according to the state.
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
import renvoria.lemihou.bean.MyWinBean;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;

public class RecyleviewAdapterMyWinRecord extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MyWinBean.ResultBean> list;
    /**
     * Each holder's lucky-number tap calls this without a null check, so it has to be set before
     * rows can be tapped.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public RecyleviewAdapterMyWinRecord(Context context, List<MyWinBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_my_win_record, parent, false);
        return new MyRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyRecordViewHolder viewHolder = (MyRecordViewHolder) holder;
        // The listener is created once, in the holder's constructor, so the bound position is
        // stored here for it to report the current row.
        viewHolder.POSITION = position;
        MyWinBean.ResultBean resultBean = list.get(position);
        // A null or empty URL loads the local icon directly. Otherwise the icon is the placeholder
        // while the remote image loads.
        if (TextUtils.isEmpty(resultBean.getImgUrl())) {
            Picasso.with(context).load(R.mipmap.icon_miok).into(viewHolder.imgHead);
        } else {
            Picasso.with(context).load(resultBean.getImgUrl()).placeholder(R.mipmap.icon_miok).into(viewHolder.imgHead);
        }
        viewHolder.tvTitle.setText(resultBean.getProductName());
        viewHolder.tvState.setText(resultBean.getStateName());
        // Unlike the string states in the other adapters, state here is compared as a number.
        // States 1 and 2 show tvLuckyNo, and 0 and 3 hide it. For example, state 2 makes it
        // VISIBLE, so the user can tap it.
        if (resultBean.getState() == 0) {
            viewHolder.tvLuckyNo.setVisibility(View.GONE);
        } else if (resultBean.getState() == 1) {
            viewHolder.tvLuckyNo.setVisibility(View.VISIBLE);
        } else if (resultBean.getState() == 2) {
            viewHolder.tvLuckyNo.setVisibility(View.VISIBLE);
        } else if (resultBean.getState() == 3) {
            viewHolder.tvLuckyNo.setVisibility(View.GONE);
        }
        // 期号 labels the issue number and 揭晓时间 the reveal time. The winning number goes into tvCode
        // with no label.
        viewHolder.tvNo.setText("期号：" + resultBean.getSerialNo());
        viewHolder.tvCode.setText(resultBean.getWinNo());
        viewHolder.tvTime.setText("揭晓时间：" + resultBean.getCreateDate());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyRecordViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.top)
        View top;
        @Bind(R.id.img_head)
        ImageView imgHead;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.tv_No)
        TextView tvNo;
        @Bind(R.id.tv_code1)
        TextView tvCode1;
        @Bind(R.id.tv_code)
        TextView tvCode;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_lucky_no)
        TextView tvLuckyNo;
        int POSITION;

        /**
         * ButterKnife.bind must run first, so that tvLuckyNo is not null when its listener is set.
         */
        private MyRecordViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvLuckyNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewItemClickListener.onItemClick(itemView, POSITION);
                }
            });
        }
    }
}
