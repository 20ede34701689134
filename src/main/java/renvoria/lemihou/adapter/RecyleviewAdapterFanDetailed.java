/*
 * Shows a list of fan-detail result beans as rows of three texts: description, creation date and
 * income amount. onCreateViewHolder inflates the row layout, and the holder's constructor binds
 * its views through ButterKnife. onBindViewHolder then takes the bean at the given position and
 * fills the three texts. The adapter keeps the caller's list itself, so getItemCount and every
 * bind read that same list.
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
import renvoria.lemihou.bean.FanDetailBean;

public class RecyleviewAdapterFanDetailed extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FanDetailBean.ResultBean> list;

    /**
     * Stores the list reference, not a copy; a null list fails at the first getItemCount call.
     */
    public RecyleviewAdapterFanDetailed(Context context, List<FanDetailBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_fan_detailed, parent, false);
        return new FanDetailedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns FanDetailedViewHolder instances.
        FanDetailedViewHolder viewHolder = (FanDetailedViewHolder) holder;
        FanDetailBean.ResultBean resultBean = list.get(position);
        // POSITION is rewritten on every bind, because recycled holders move between positions.
        viewHolder.POSITION = position;

        viewHolder.tvOne.setText(resultBean.getDesc());
        viewHolder.tvTwo.setText(resultBean.getCreateDate());
        viewHolder.tvThree.setText(resultBean.getInComeAmount());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class FanDetailedViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvOne)
        TextView tvOne;
        @Bind(R.id.tvTwo)
        TextView tvTwo;
        @Bind(R.id.tvThree)
        TextView tvThree;

        int POSITION;

        private FanDetailedViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @Bind fields through the matching ViewBinder, so the text
            // views can be used as soon as the constructor returns.
            ButterKnife.bind(this, view);
        }
    }

}
