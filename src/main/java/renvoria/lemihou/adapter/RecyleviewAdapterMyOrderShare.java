/*
 * Feeds a RecyclerView with the user's share records, one row per MyShareBean.ResultBean from the
 * list given to the constructor; the adapter keeps that list itself, not a copy.
 * onCreateViewHolder inflates the row layout, and the holder's constructor binds its views and
 * sends taps on the evaluate button to the listener from setOnRecyclerViewItemClickListener, with
 * the holder's stored position. onBindViewHolder fills the image and texts, picks the button's
 * text and background from the share state, and makes a tap on the whole row open
 * LotteryResultActivity for that record's ProSetID.
 */
package renvoria.lemihou.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.LotteryResultActivity;
import renvoria.lemihou.bean.MyShareBean;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;

/**
 * 查看晒单
 */
public class RecyleviewAdapterMyOrderShare extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MyShareBean.ResultBean> list;
    /**
     * Receives taps on the evaluate button of every row. The holder calls it without a null check,
     * so it has to be set before a row can be tapped.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    public RecyleviewAdapterMyOrderShare(Context context, List<MyShareBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_my_order_share, parent, false);
        return new MyOrderShareViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyOrderShareViewHolder viewHolder = (MyOrderShareViewHolder) holder;
        // The evaluate-button listener is created once per holder, so it reads this field to
        // report whichever row the holder shows now.
        viewHolder.POSITION = position;
        MyShareBean.ResultBean resultBean = list.get(position);
        // isShare picks the button: "0" shows "show order and share" and "1" shows "go share",
        // both on the register-button background, while "2" shows "shared" on the plain white
        // background.
        if (resultBean.getIsShare().equals("0")) {
            viewHolder.tvEvaluate.setText("晒单与分享");
            viewHolder.tvEvaluate.setBackgroundResource(R.drawable.radius2_white_register_button);
        } else if (resultBean.getIsShare().equals("1")) {
            viewHolder.tvEvaluate.setText("去分享");
            viewHolder.tvEvaluate.setBackgroundResource(R.drawable.radius2_white_register_button);
        } else if (resultBean.getIsShare().equals("2")) {
            viewHolder.tvEvaluate.setText("已分享");
            viewHolder.tvEvaluate.setBackgroundResource(R.drawable.radius2_white);
        }
        // TextUtils.isEmpty is true for null as well as "", so either case loads the local icon
        // directly. Otherwise the same icon stands in as placeholder while the remote image loads.
        if (TextUtils.isEmpty(resultBean.getImgUrl())) {
            Picasso.with(context).load(R.mipmap.icon_miok).into(viewHolder.imgHead);
        } else {
            Picasso.with(context).load(resultBean.getImgUrl()).placeholder(R.mipmap.icon_miok).into(viewHolder.imgHead);
        }
        viewHolder.tvTitle.setText(resultBean.getProductName());
        // 期号 labels the issue number and 您的选号 labels the user's chosen numbers.
        viewHolder.tvTime.setText("期号：" + resultBean.getSerialNo());
        viewHolder.tvNo.setText("您的选号：" + resultBean.getWinNo());

        // A new listener is set on each bind and replaces the one from the holder's previous row.
        // It reads the record with list.get(position) only when tapped.
        viewHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LotteryResultActivity.class);
                intent.putExtra("ProSetID", list.get(position).getProSetID());
                // NEW_TASK lets startActivity work when context is not an Activity. CLEAR_TOP
                // closes the activities above an existing LotteryResultActivity in the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyOrderShareViewHolder extends RecyclerView.ViewHolder {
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
        @Bind(R.id.mRelativeLayout)
        RelativeLayout mRelativeLayout;

        /**
         * The position from the last onBindViewHolder call.
         */
        int POSITION;

        /**
         * ButterKnife.bind must come first, because tvEvaluate is still null until it runs.
         */
        private MyOrderShareViewHolder(final View itemView) {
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
