/*
 * Supplies a vlayout section holding one text row whose text is fixed at construction. The
 * caller's LayoutHelper decides where the section sits. onCreateViewHolder inflates the
 * single-item layout, and onBindViewHolder writes the stored string into it.
 */
package renvoria.lemihou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import renvoria.lemihou.R;

/**
 * 单个文本项adapter
 */

public class VLayoutAdapterSingle extends DelegateAdapter.Adapter {

    private LayoutHelper helper;

    /**
     * Text for the single row; there is no setter, so showing different text takes a new adapter.
     */
    private String tvFour;
    public Context context;

    public VLayoutAdapterSingle(Context context, LayoutHelper helper, String tvFour) {
        this.helper = helper;
        this.context=context;
        this.tvFour=tvFour;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new LikeSingleViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_single_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        LikeSingleViewHolder viewHolder = (LikeSingleViewHolder) holder;

        viewHolder.tvFour.setText(tvFour);
    }

    @Override
    public int getItemCount() {
        // The section is always exactly one row, whatever the text is.
        return 1;
    }

    public class LikeSingleViewHolder extends RecyclerView.ViewHolder {
        private TextView tvFour;

        public LikeSingleViewHolder(View itemView) {
            super(itemView);

            tvFour = (TextView) itemView.findViewById(R.id.tvFour);

        }
    }
}
