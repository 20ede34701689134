/*
 * Lists recently revealed draws, one row per RecentlyBean.ResultBean. Each row shows the goods
 * image loaded by Picasso, plus text lines for issue number, winner, participant count and reveal
 * time. Tapping a row opens LotteryResultActivity with the draw's ProSetID. On Lollipop and later
 * the launch uses a shared-element transition of the image and the name, which is why the adapter
 * takes an Activity rather than a plain Context.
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

import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.LotteryResultActivity;
import renvoria.lemihou.bean.RecentlyBean;

/**
 * 最新揭晓的recyleview
 */

public class RecyleviewAdapterAnnouncement extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RecentlyBean.ResultBean> list;
    /**
     * Must be an Activity because the click handler reads its Window and passes it to
     * ActivityOptions.
     */
    private Activity context;

    public RecyleviewAdapterAnnouncement(Activity context, List<RecentlyBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyleview_adapter_announcement, parent, false);
        return new AnnouncementViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AnnouncementViewHolder obj = (AnnouncementViewHolder) holder;
        final RecentlyBean.ResultBean item = list.get(position);
        // An empty or null URL skips the Picasso request, and the image view is left as it is.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            Picasso.with(context).load(item.getImgUrl()).into(obj.imgGoods);
        }
        obj.tvGoodsName.setText(item.getProductName());
        // Prefixing an empty string turns a null nickname into the text "null" rather than passing
        // null to setText.
        obj.tvGainerName.setText("" + item.getNickName());
        obj.tvNo.setText("期号：" + item.getSerialNo());
        obj.tvTotalNumber.setText("参与人数：" + item.getTopNum() + "人");
        obj.tvTime.setText("揭晓时间：" + item.getBeginDate());

        // The listener captures this bind's item and holder, so the extra and the shared elements
        // match the row as last bound.
        obj.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent mIntent = new Intent(context, LotteryResultActivity.class);
                mIntent.putExtra("ProSetID", item.getProSetID());
                // Scene transitions and ChangeImageTransform need API 21. Older devices get a
                // plain start with no shared elements.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Transition transition = new ChangeImageTransform();
                    // The enter transition set on the calling window runs for 3000 ms.
                    transition.setDuration(3000);
                    context.getWindow().setEnterTransition(transition);
                    // The names "imgtx" and "tent" must match the transition names of the target
                    // views in LotteryResultActivity for the animation to connect the image and
                    // the name.
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context,
                            Pair.create((View) obj.imgGoods, "imgtx"),Pair.create((View) obj.tvGoodsName, "tent"));
                    context.startActivity(mIntent, options.toBundle());
                } else {
                    context.startActivity(mIntent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class AnnouncementViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img_goods)
        ImageView imgGoods;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_No)
        TextView tvNo;
        @Bind(R.id.tv_Gainer)
        TextView tvGainer;
        @Bind(R.id.tv_gainer_name)
        TextView tvGainerName;
        @Bind(R.id.tv_total_number)
        TextView tvTotalNumber;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.mRelativeLayout)
        RelativeLayout mRelativeLayout;
        @Bind(R.id.rl_top)
        RelativeLayout rlTop;

        public AnnouncementViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
