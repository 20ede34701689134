/*
 * Lists WinDateBean entries as selectable rows, each showing the date without its year above a
 * description. Each DateViewHolder records the position it was last bound to. Its click handler,
 * set once in the constructor, passes that position to the listener given through
 * setOnRecyclerViewItemClickListener. Selection styling comes from each bean's isClick flag, so a
 * caller changes which row looks chosen by updating the beans and notifying the adapter.
 */
package renvoria.lemihou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.bean.WinDateBean;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;

public class RecyleviewAdapterDate extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<WinDateBean> list;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public RecyleviewAdapterDate(Context context, List<WinDateBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_date, parent, false);
        DateViewHolder dateViewHolder = new DateViewHolder(view);
        return dateViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DateViewHolder h = (DateViewHolder) holder;
        WinDateBean mWinDateBean = list.get(position);
        // Stored on every bind because a recycled holder moves to new positions, and the click
        // handler reads this field, not a value fixed when the holder was created.
        h.POSITION = position;
        h.tvTime.setText(mWinDateBean.getDateNoYear() + "\n" + mWinDateBean.getDesc());
        // Both branches set the text colour and the background, so a recycled row never keeps the
        // red style of an earlier selected item.
        if (mWinDateBean.isClick()) {
            h.tvTime.setTextColor(context.getResources().getColor(R.color.redlogin));
            h.mRelativeLayout.setBackgroundResource(R.drawable.edittext3_red_stroke);
        } else {
            h.tvTime.setTextColor(context.getResources().getColor(R.color.textColor));
            h.mRelativeLayout.setBackgroundResource(R.drawable.edittext3_gray_stroke);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.mRelativeLayout)
        RelativeLayout mRelativeLayout;
        /**
         * Position of the entry currently shown. It stays 0 until the first bind.
         */
        int POSITION;

        public DateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // One listener per holder is created here, not in onBindViewHolder, so binding does
            // not allocate a new listener each time.
            mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reports itemView, not the clicked layout, along with the stored position. A
                    // listener has to be set before any row is clicked.
                    onRecyclerViewItemClickListener.onItemClick(itemView, POSITION);

                }
            });
        }
    }
}
