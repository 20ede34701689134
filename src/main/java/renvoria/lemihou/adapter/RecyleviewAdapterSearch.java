/*
 * Shows merchant filter entries, each with a name and an expand arrow. getIsClick chooses between
 * a collapsed look and an expanded look. Each holder records its bound position and reports taps
 * on its container to the listener passed to setOnRecyclerViewItemClickListener.
 */
package renvoria.lemihou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.bean.MerchantFilterBean;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;

/**搜索Adapter
 */
public class RecyleviewAdapterSearch extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;

    private List<MerchantFilterBean> list;

    public RecyleviewAdapterSearch(Context context, List<MerchantFilterBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_search, parent, false);
        return new AreaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AreaViewHolder viewHolder = (AreaViewHolder) holder;
        // The position is stored on the holder so the click listener, which is created once in the
        // constructor, reports the row the holder shows now and not the row it showed first.
        viewHolder.POSITION = position;
        viewHolder.tvName.setText(list.get(position).getName());

        // An isClick of 0 gives 0xFF666666 text and the expand-more arrow. Any other value gives
        // 0xFFFF6248 text and the expand-less arrow, which the tvArea view shows as its
        // background.
        if(list.get(position).getIsClick()==0){
            viewHolder.tvName.setTextColor(0xFF666666);
            viewHolder.tvArea.setBackgroundResource(R.drawable.ic_expand_more_black_24dp);
        }else{
            viewHolder.tvName.setTextColor(0xFFFF6248);
            viewHolder.tvArea.setBackgroundResource(R.drawable.ic_expand_less_black_24dp);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class AreaViewHolder extends RecyclerView.ViewHolder {

        /**
         * Updated on every bind and read when the container is clicked.
         */
        int POSITION;

        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_area)
        TextView tvArea;
        @Bind(R.id.mLinearLayout)
        LinearLayout mLinearLayout;

        public AreaViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener reads the adapter's onRecyclerViewItemClickListener field at click time
            // and calls it without a null check. A listener therefore has to be set before any row
            // is tapped. The whole row view is passed along with POSITION.
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewItemClickListener.onItemClick(view,POSITION);
                }
            });
        }
    }
/**
 * Stays null until setOnRecyclerViewItemClickListener is called. Replacing it takes effect on the
 * next click for every existing holder.
 */
private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

}
