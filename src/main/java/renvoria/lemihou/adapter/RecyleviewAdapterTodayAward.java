/*
 * Shows the top list of a win record as rows with product image, issue number, winner, product
 * name, participant count and reveal time, and opens the lottery result screen when a row is
 * tapped. Each bind installs a fresh click listener that captures that bind's position and looks
 * the item up in the list at tap time. From Lollipop on, the row's product image is passed to the
 * new screen as a shared element.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.LotteryResultActivity;
import renvoria.lemihou.bean.WinRecordBean;

public class RecyleviewAdapterTodayAward extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Activity context;
    /**
     * Held by reference, so the caller's changes to this list show on the next bind and count.
     */
    private List<WinRecordBean.ResultBean.ListtopBean> list;


    public RecyleviewAdapterTodayAward(Activity context, List<WinRecordBean.ResultBean.ListtopBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_today_award, parent, false);
        return new TodayAwardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TodayAwardViewHolder todayAwardViewHolder = (TodayAwardViewHolder) holder;
        todayAwardViewHolder.position = position;
        // The labels below join fixed text with raw values, for example 参与人数：12人 when getInNum
        // gives 12. The empty-string prefix on the winner turns a null nickname into the text null
        // instead of passing null to setText.
        WinRecordBean.ResultBean.ListtopBean resultBean = list.get(position);
        //加载图像
        if (TextUtils.isEmpty(resultBean.getImgUrl())) {
            Picasso.with(context).load(R.mipmap.icon_miok).into(todayAwardViewHolder.imgCommodity);
        } else {
            // A URL loads as is, with no placeholder or transform; an empty URL falls back to the
            // bundled icon above.
            Picasso.with(context).load(resultBean.getImgUrl()).into(todayAwardViewHolder.imgCommodity);
        }
        //期号
        todayAwardViewHolder.tvNo.setText("期号：" + resultBean.getSerialNo());
        //得主
        todayAwardViewHolder.tvName.setText("" + resultBean.getNickName());
        //内容详细
        todayAwardViewHolder.tvCommodityInfo.setText(resultBean.getProductName());
        //参与人数
        todayAwardViewHolder.tvTotalNumber.setText("参与人数：" + resultBean.getInNum() + "人");
        //揭晓时间
        todayAwardViewHolder.tvTime.setText("揭晓时间：" + resultBean.getBeginDate());
        /*-------------------------------------监听-------------------------------------*/
        //点击整个布局
        todayAwardViewHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LotteryResultActivity.class);
                // These flags ask the system to place the result screen in a task of its own
                // affinity and to keep that task out of the recent-apps list.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                // The product set ID is sent under the key ProSetID. The item is fetched from the
                // list again at tap time, so the list must still hold an entry at the captured
                // position.
                intent.putExtra("ProSetID", list.get(position).getProductSetID());
                // Scene transitions and ChangeImageTransform exist only from API 21; older devices
                // start the screen with no shared element.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    //共用元素是imgCommodity
                    Transition explode = new ChangeImageTransform();
                    explode.setDuration(3000);
                    // The 3000 ms image transform becomes this activity's window exit transition,
                    // so it also stays in place for later scene-transition starts from the same
                    // window.
                    context.getWindow().setExitTransition(explode);
                    // Pairs the row's image with the name imgtx. The shared element animates only
                    // if a view in the result screen carries that transition name.
                    Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(context,
                            Pair.create(todayAwardViewHolder.imgCommodity, "imgtx")).toBundle();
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

    public class TodayAwardViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_commodity)
        ImageView imgCommodity;
        @Bind(R.id.tv_commodity_info)
        TextView tvCommodityInfo;
        @Bind(R.id.tv_No)
        TextView tvNo;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.lv_name)
        LinearLayout lvName;
        @Bind(R.id.tv_total_number)
        TextView tvTotalNumber;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.mRelativeLayout)
        RelativeLayout mRelativeLayout;
        int position;

        public TodayAwardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
