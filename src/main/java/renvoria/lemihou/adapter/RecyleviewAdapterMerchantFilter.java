/*
 * Shows a list of MerchantFilterBean names as tappable rows, coloring each row by its isClick
 * flag. onCreateViewHolder inflates a row and the holder attaches its click handler once.
 * onBindViewHolder writes the name and colors, and saves the row's position in the holder. A tap
 * passes the row view and that saved position to the listener given to
 * setOnRecyclerViewItemClickListener, which every holder shares.
 */
package renvoria.lemihou.adapter;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.bean.MerchantFilterBean;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;

public class RecyleviewAdapterMerchantFilter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //添加回调接口
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    /**
     * Set in the constructor, where it is annotated to be 0 or 1; when it is 0, unselected rows
     * also get the f2 background.
     */
    private int Position;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener l) {
        this.onRecyclerViewItemClickListener = l;
    }

    private Context context;
    private List<MerchantFilterBean> list;

    public RecyleviewAdapterMerchantFilter(Context context, List<MerchantFilterBean> list, @IntRange(from = 0L, to = 1L) int position) {
        this.context = context;
        this.list = list;
        Position = position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建一个View
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_merchant_filter, parent, false);
        // 创建一个ViewHolder
        MerchantFilterViewHolder holder = new MerchantFilterViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MerchantFilterViewHolder holder1 = (MerchantFilterViewHolder) holder;
        // The click handler is created once per holder, so this saved value is how it reports the
        // position of the row currently bound to it.
        holder1.POSITION = position;
        holder1.tvName.setText(list.get(position).getName());

        // An isClick value of 0 means gray text, and any other value means orange text on a white
        // background.
        if (list.get(position).getIsClick() == 0) {
            holder1.tvName.setTextColor(0xff666666);
            if (Position == 0)
                holder1.tvName.setBackgroundResource(R.color.f2);
        } else {
            holder1.tvName.setTextColor(0xffff6248);
            holder1.tvName.setBackgroundResource(R.color.white);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /*************
     * 初始化视图
     ***********/
    public class MerchantFilterViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView tvName;

        int POSITION;

        public MerchantFilterViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener field is read when the tap happens, so a listener set after the
                    // rows were created still receives clicks.
                    onRecyclerViewItemClickListener.onItemClick(itemView, POSITION);
                }
            });
        }
    }
}
