/*
 * Shows a list of recommended businesses in a RecyclerView. Each row shows the building and
 * distance, name, star rating, review count, sold count and an image. Tapping a row opens
 * GoodsDetailsActivity for that business. On Lollipop and later, the image, star bar and name are
 * animated into the new screen as shared elements.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.GoodsDetailsActivity;
import renvoria.lemihou.bean.RecommendedBusinessBean;
import renvoria.lemihou.widgt.StarBar;

/**推荐商店
 */
public class RecyleviewAdapterRecommendBusiness extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list reference without copying
     * it, so changes the caller makes appear after the next notify.
     */
    private List<RecommendedBusinessBean.ResultBean> list = new ArrayList<>();

    private Activity context;

    /**
     * The context must be an Activity because the click handler uses its window and its
     * scene-transition options.
     */
    public RecyleviewAdapterRecommendBusiness(Activity context, List<RecommendedBusinessBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_recommend_business, parent, false);
        return new RecommendBusinessViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns RecommendBusinessViewHolder.
        final RecommendBusinessViewHolder viewHolder = (RecommendBusinessViewHolder) holder;
        final RecommendedBusinessBean.ResultBean bean = list.get(position);
        viewHolder.tvAddress.setText(bean.getMarkBuilding() + "   " + bean.getDistance());
        viewHolder.tvCommodityName.setText(bean.getCompanyName());
        // getAvgEvalPoint must hold a numeric string such as "4.5". Float.parseFloat throws for
        // null or non-numeric text, which stops the bind. Turning clicks off makes the bar
        // display-only.
        viewHolder.starBar.setStarMark(Float.parseFloat(bean.getAvgEvalPoint()));
        viewHolder.starBar.setOnClickable(false);
        viewHolder.tvPrice.setText(bean.getEvalNum() + "评论");
        viewHolder.tvTotalSell.setText("已售" + "  " + bean.getSKCnt());
        // With no image URL the row shows the local icon_miok drawable. Otherwise the remote image
        // is scaled to fill the view and cropped at the centre.
        if (TextUtils.isEmpty(bean.getImgUrl())) {
            Picasso.with(context).load(R.mipmap.icon_miok).into(viewHolder.imgCommodity);
        } else {
            Picasso.with(context).load(bean.getImgUrl()).fit().centerCrop().into(viewHolder.imgCommodity);
        }
        // A new listener is set on every bind, so a recycled row always opens the business it
        // currently shows.
        viewHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GoodsDetailsActivity.class);
                // The flags start the details screen in a new task and keep that task out of the
                // recents list.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra("CompanyID", bean.getID());
                // Scene-transition APIs exist only from Lollipop. Older devices start the activity
                // without an animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Transition transition = new ChangeImageTransform();
                    transition.setDuration(3000);
                    context.getWindow().setEnterTransition(transition);
                    // The ChangeImageTransform of 3000 ms is set as the enter transition on the
                    // calling activity's window. The strings "imgtx", "starBar" and "name" are the
                    // transition names the opened screen's views must carry for the animation to
                    // pair them with these three views.
                    Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(context, Pair.create(viewHolder.imgCommodity, "imgtx"), Pair.create(viewHolder.starBar, "starBar"), Pair.create(viewHolder.tvCommodityName, "name")).toBundle();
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

    /**
     * Holds the row views that its ViewBinder fills. The fields stay package-visible because the
     * binder assigns them directly.
     */
    public class RecommendBusinessViewHolder extends RecyclerView.ViewHolder {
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
        @Bind(R.id.tvTotalSell)
        TextView tvTotalSell;
        @Bind(R.id.mRelativeLayout)
        RelativeLayout mRelativeLayout;

        public RecommendBusinessViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
