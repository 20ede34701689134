/*
 * Shows the bottom list of a win record as rows with goods image, issue number, winner name, goods
 * name, participant count and reveal time. A tap anywhere in the row opens the lottery result
 * screen. Every bind replaces the row's click listener with one that captures that bind's
 * position. From Lollipop on, the tapped row's goods image is handed to the new screen as a shared
 * element.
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
import renvoria.lemihou.bean.WinRecordBean;

public class RecyleviewAdapterWinRecord extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private List<WinRecordBean.ResultBean.ListbottomBean> list;


    public RecyleviewAdapterWinRecord(Activity context, List<WinRecordBean.ResultBean.ListbottomBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_announcement, parent, false);
        return new WinRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final WinRecordViewHolder woninRecordViewHolder = (WinRecordViewHolder) holder;
        // The labels below join fixed text with the raw values of this item, for example 期号：
        // followed by the serial number. The empty-string prefix on the winner name shows a null
        // nickname as the text null.
        WinRecordBean.ResultBean.ListbottomBean resultBean = list.get(position);
        //加载图像
        if (TextUtils.isEmpty(resultBean.getImgUrl())) {
            // An empty or null URL shows the bundled icon; otherwise the URL loads with no
            // placeholder or transform.
            Picasso.with(context).load(R.mipmap.icon_miok).into(woninRecordViewHolder.imgGoods);
        } else {
            Picasso.with(context).load(resultBean.getImgUrl()).into(woninRecordViewHolder.imgGoods);
        }
        //期号
        woninRecordViewHolder.tvNo.setText("期号：" + resultBean.getSerialNo());
        //得主
        woninRecordViewHolder.tvGainerName.setText("" + resultBean.getNickName());
        //内容详细
        woninRecordViewHolder.tvGoodsName.setText(resultBean.getProductName());
        //参与人数
        woninRecordViewHolder.tvTotalNumber.setText("参与人数：" + resultBean.getInNum() + "人");
        //揭晓时间
        woninRecordViewHolder.tvTime.setText("揭晓时间：" + resultBean.getBeginDate());

        /*-----------------------------------------监听----------------------------------------*/
        //点击整个布局
        woninRecordViewHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LotteryResultActivity.class);
                // The result screen is asked to start in a task of its own affinity, and that task
                // is kept out of the recent-apps list.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                // The item is looked up again when the row is tapped, using the position captured
                // at bind time, and its product set ID goes under the key ProSetID.
                intent.putExtra("ProSetID", list.get(position).getProductSetID());

                // Shared-element transitions need API 21 or later; earlier devices start the
                // screen without animating the image.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    //共用元素是imgGoods
                    Transition explode = new ChangeImageTransform();
                    explode.setDuration(3000);
                    // Setting the 3000 ms image transform as the window's exit transition affects
                    // this activity's later scene-transition starts as well, not only this one.
                    context.getWindow().setExitTransition(explode);
                    // The goods image is paired with the name imgtx, and it animates only if the
                    // target screen has a view with the same transition name.
                    Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(context,
                            Pair.create(woninRecordViewHolder.imgGoods, "imgtx")).toBundle();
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

    public class WinRecordViewHolder extends RecyclerView.ViewHolder {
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

        public WinRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
