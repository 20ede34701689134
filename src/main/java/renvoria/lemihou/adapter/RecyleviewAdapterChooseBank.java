/*
 * Lists banks to choose from, each row showing the bank name and logo. Binding records the row's
 * position in the holder. A tap on the name calls the listener set through
 * setOnRecyclerViewItemClickListener with that position, which the caller maps back into its own
 * list. The listener must be set before any name is tapped, because the click handler calls it
 * directly.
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
import renvoria.lemihou.bean.BankIdBean;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;

/**
 * 选择银行
 */

public class RecyleviewAdapterChooseBank extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<BankIdBean.ResultBean> list;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public RecyleviewAdapterChooseBank(Context context, List<BankIdBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyleview_adapter_choosebank, parent, false);
        return new BankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BankViewHolder holder1 = (BankViewHolder) holder;
        // Updated on every bind so that a reused holder reports the row it now shows.
        holder1.position = position;
        BankIdBean.ResultBean bean = list.get(position);
        holder1.tvName.setText(bean.getBankName());
        // A null or empty URL shows the bundled head icon. A URL is loaded with that icon as
        // placeholder while it downloads.
        if (TextUtils.isEmpty(bean.getImgUrl())) {
            Picasso.with(context).load(R.mipmap.icon_head).into(holder1.imgHead);
        } else {
            Picasso.with(context).load(bean.getImgUrl()).placeholder(R.mipmap.icon_head).into(holder1.imgHead);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class BankViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.imgHead)
        ImageView imgHead;
        int position;

        public BankViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is attached once per holder, not on each bind. It reads position only
            // at click time, so a tap after rebinding reports the new row.
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

}
