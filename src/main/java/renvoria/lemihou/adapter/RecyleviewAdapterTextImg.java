/*
 * Shows a list of room entries as rows with a round image and a name, and reports taps on a row's
 * clickable area to a listener the caller sets. The adapter reads the caller's list on every bind
 * and count, so rows follow whatever that list holds. Each holder attaches its single click
 * handler once, at creation, and stores its latest bound position so the handler reports the row
 * it shows now.
 */
package renvoria.lemihou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.bean.RoomBean;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;
import renvoria.lemihou.util2.CircleTransform;

public class RecyleviewAdapterTextImg extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<RoomBean.ResultBean> list;

    /**
     * Set this before any row can be tapped, because the click handler in each holder calls the
     * listener directly.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public RecyleviewAdapterTextImg(Context context, List<RoomBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_textimg, parent, false);
        return new TextImgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextImgViewHolder textImgViewHolder = (TextImgViewHolder) holder;
        textImgViewHolder.POSITION = position;
        RoomBean.ResultBean resultBean = list.get(position);
        //加载图像
        if (TextUtils.isEmpty(resultBean.getRoomImgUrl())) {
            // With no image URL, the bundled icon loads as is and is not made round. Otherwise the
            // URL loads with that icon as a placeholder while it downloads, and CircleTransform
            // crops the result round.
            Picasso.with(context).load(R.mipmap.icon_sxjy).into(textImgViewHolder.imgHead);
        } else {
            Picasso.with(context).load(resultBean.getRoomImgUrl()).placeholder(R.mipmap.icon_sxjy).transform(new CircleTransform()).into(textImgViewHolder.imgHead);
        }
        // The row's name comes straight from the room entry at the bound position.
        textImgViewHolder.tvName.setText(resultBean.getRoomName());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class TextImgViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_head)
        ImageView imgHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.lv_click)
        LinearLayout lvClick;
        /**
         * Rewritten on every bind, so a recycled holder reports its current row rather than the
         * row it was created for.
         */
        int POSITION;

        public TextImgViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The handler is attached once per holder, not per bind, and reads POSITION at tap
            // time, when it already holds the latest bound index.
            lvClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRecyclerViewItemClickListener.onItemClick(itemView, POSITION);
                }
            });
        }
    }
}
