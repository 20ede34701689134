/*
 * Shows plain strings one per row and reports taps to an optional OnRecyclerViewItemClickListener.
 * Each holder sets its click listener once, in its constructor, and notes the position it is bound
 * to in onBindViewHolder. A click therefore reports the row the holder shows now.
 */
package renvoria.lemihou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;

/**
 * Search history: one row per name. The list is kept by reference, so the caller refills it and
 * notifies the adapter.
 */
public class RecyleviewAdapterHotSearch extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> list;
    /**
     * Null until setOnRecyclerViewItemClickListener is called; taps made before then are ignored.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public RecyleviewAdapterHotSearch(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_autocomplete_city, parent, false);
        return new HotSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HotSearchViewHolder viewHolder = (HotSearchViewHolder) holder;
        // The click listener is set only once while the holder is recycled across rows, so the
        // position is refreshed on every bind. For example, a holder first bound at 0 and reused
        // at 7 reports 7.
        viewHolder.POSITION = position;
        viewHolder.tvName.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class HotSearchViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        /**
         * The last bound adapter position, read by the click listener.
         */
        int POSITION;

        public HotSearchViewHolder(final View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_auto);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecyclerViewItemClickListener != null) {
                        onRecyclerViewItemClickListener.onItemClick(itemView, POSITION);
                    }
                }
            });
        }
    }
}
