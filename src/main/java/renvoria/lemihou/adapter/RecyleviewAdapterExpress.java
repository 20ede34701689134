/*
 * Renders a list of express tracking entries, one row each, with a progress icon between line
 * views followed by the entry's text and time. The row at position 0 gets its own icon and text
 * colour and a transparent line1. Every other row uses the gray icon, the ddd colour on both lines
 * and a gray text colour. Rows are inflated in onCreateViewHolder, their views are bound in the
 * ExpressViewHolder constructor, and styling and text are applied in onBindViewHolder.
 */
package renvoria.lemihou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.bean.ExpressBean;

public class RecyleviewAdapterExpress extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ExpressBean.ResultBean.DataBean> list;


    public RecyleviewAdapterExpress(Context context, List<ExpressBean.ResultBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_express, parent, false);
        ExpressViewHolder mExpressViewHolder = new ExpressViewHolder(view);
        return mExpressViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExpressViewHolder h = (ExpressViewHolder) holder;
        ExpressBean.ResultBean.DataBean dataBean = list.get(position);

        // Position 0 is the first list entry. Its line1 is made transparent while later rows keep
        // a visible line1. Both branches set the icon and both text colours because holders are
        // recycled between positions.
        if (position == 0) {
            h.line1.setBackgroundResource(R.color.translate);
            h.tvProgress.setBackgroundResource(R.mipmap.icon_express);
            // The colour literals are ARGB values with full alpha, so the text is drawn opaque.
            h.tvName.setTextColor(0xff25ae5f);
            h.tvTime.setTextColor(0xff25ae5f);
        } else {
            h.line1.setBackgroundResource(R.color.ddd);
            h.line2.setBackgroundResource(R.color.ddd);
            h.tvName.setTextColor(0xff666666);
            h.tvTime.setTextColor(0xff666666);
            h.tvProgress.setBackgroundResource(R.mipmap.icon_express_gray);
        }
        // Text is set after the styling for every position, from the entry's getContext and
        // getTime values.
        h.tvName.setText(dataBean.getContext());
        h.tvTime.setText(dataBean.getTime());
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, read each time, so an empty list shows no rows.
        return list.size();
    }

    public class ExpressViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.line1)
        View line1;
        @Bind(R.id.tv_progress)
        ImageView tvProgress;
        @Bind(R.id.line2)
        View line2;
        @Bind(R.id.lv_line)
        LinearLayout lvLine;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.mRelativeLayout)
        RelativeLayout mRelativeLayout;


        public ExpressViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
