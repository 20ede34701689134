/*
 * Lists MyCollectBean.ResultBean entries as rows from recyleview_adapter_my_collection, each with
 * an image, a name, a star rating, a review count and a distance. onCreateViewHolder inflates a
 * row into an AddressViewHolder, whose constructor binds the views and wires the delete button
 * once. onBindViewHolder then fills the row, records its position in the holder and sets a row
 * click that opens GoodsDetailsActivity for that entry. The delete button reports through the
 * listener given to setOnRecyclerViewItemClickListener, using the position stored at the last
 * bind.
 */
package renvoria.lemihou.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.ChangeImageTransform;
import android.transition.Transition;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.GoodsDetailsActivity;
import renvoria.lemihou.bean.MyCollectBean;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;
import renvoria.lemihou.widgt.StarBar;

public class RecyleviewAdapterMyCollection extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private List<MyCollectBean.ResultBean> list;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener2;

    /**
     * The holder calls this listener directly from the delete button, so set it before rows can be
     * clicked.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    public void setOnRecyclerViewItemClickListener2(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener2) {
        this.onRecyclerViewItemClickListener2 = onRecyclerViewItemClickListener2;
    }

    public RecyleviewAdapterMyCollection(Activity context, List<MyCollectBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_my_collection, parent, false);
        AddressViewHolder holder = new AddressViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AddressViewHolder holder1 = (AddressViewHolder) holder;
        // The delete listener is created once per holder and reads POSITION at click time.
        // Updating it on every bind keeps a recycled holder reporting the item it now shows.
        holder1.POSITION = position;
        holder1.starBar.setOnClickable(false);
        final MyCollectBean.ResultBean resultBean = list.get(position);
        // An empty or null image URL shows the local icon; otherwise the same icon is the
        // placeholder while the URL loads.
        if (TextUtils.isEmpty(resultBean.getImgUrl())) {
            Picasso.with(context).load(R.mipmap.icon_miok).into(holder1.imgCommodity);
        } else {
            Picasso.with(context).load(resultBean.getImgUrl()).placeholder(R.mipmap.icon_miok).into(holder1.imgCommodity);
        }
        holder1.tvCommodityName.setText(resultBean.getCompanyName());
        // getAvgEvalPoint must parse as a float; non-numeric text throws NumberFormatException and
        // null throws NullPointerException.
        holder1.starBar.setStarMark(Float.parseFloat(resultBean.getAvgEvalPoint()));
        // Shows the review count followed by the fixed suffix 评价: an evalNum of 12 gives "12评价".
        holder1.tvPrice.setText(resultBean.getEvalNum() + "评价");
        holder1.tvAddress.setText(resultBean.getDistance());
        // A new listener is set on each bind and captures this bind's resultBean, so a click opens
        // the entry the row currently shows.
        holder1.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GoodsDetailsActivity.class);
                // GoodsDetailsActivity receives the entry's company id under the key CompanyID.
                intent.putExtra("CompanyID", resultBean.getCompanyID());
                // Scene transitions exist from API 21 (Lollipop); older devices start the activity
                // without animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Transition transition = new ChangeImageTransform();
                    // The 3000 ms ChangeImageTransform is set as the enter transition on the
                    // calling Activity's window.
                    transition.setDuration(3000);
                    context.getWindow().setEnterTransition(transition);
                    // Pairs the row image with the transition name imgtx so it animates as a
                    // shared element; the opened screen's image must use the same name to match.
                    Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(context, Pair.create(holder1.imgCommodity, "imgtx")).toBundle();
                    context.startActivity(intent, bundle);
                } else {
                    context.startActivity(intent);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public class AddressViewHolder extends RecyclerView.ViewHolder {
        /**
         * Position of the item last bound to this holder, read by the delete listener.
         */
        int POSITION;
        @Bind(R.id.img_commodity)
        ImageView imgCommodity;
        @Bind(R.id.tv_commodity_name)
        TextView tvCommodityName;
        @Bind(R.id.starBar)
        StarBar starBar;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.mRelativeLayout)
        RelativeLayout mRelativeLayout;
        @Bind(R.id.tv_delete)
        Button tvDelete;

        public AddressViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Wired once here rather than on each bind. A click passes the whole row view and the
            // stored POSITION to onRecyclerViewItemClickListener.
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRecyclerViewItemClickListener.onItemClick(itemView, POSITION);
                }
            });
        }
    }


}
