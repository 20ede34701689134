/*
 * Feeds a RecyclerView with one row per RecentlyAnnounceBean.ResultBean, showing the avatar,
 * nickname, location, winning number, participant count, date and serial number.
 * onCreateViewHolder inflates the row, and the holder's constructor has ButterKnife fill its
 * fields. onBindViewHolder reads the bean at the row's position and sets every text view on each
 * bind, so recycled rows never keep an earlier row's values.
 */
package renvoria.lemihou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.bean.RecentlyAnnounceBean;
import renvoria.lemihou.util2.CircleTransform;

/**
 * 最近揭晓适配器
 */
public class RecyleviewAdapterRecentlyAnnounced extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<RecentlyAnnounceBean.ResultBean> list;

    public RecyleviewAdapterRecentlyAnnounced(Context context, List<RecentlyAnnounceBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the layout's root params while
        // leaving the attach step to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_recently_announced, parent, false);
        return new RecentlyAnnouncedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecentlyAnnouncedViewHolder recentlyAnnouncedViewHolder = (RecentlyAnnouncedViewHolder) holder;

        RecentlyAnnounceBean.ResultBean resultBean = list.get(position);

        // An empty or null avatar URL loads the local head icon without the circle transform.
        // Otherwise the remote image is cropped to a circle, and the same icon is shown as a
        // placeholder while it loads.
        if (TextUtils.isEmpty(resultBean.getHeadImgUrl())) {
            Picasso.with(context).load(R.mipmap.icon_head).into(recentlyAnnouncedViewHolder.imgHead);
        } else {
            Picasso.with(context).load(resultBean.getHeadImgUrl()).placeholder(R.mipmap.icon_head).transform(new CircleTransform()).into(recentlyAnnouncedViewHolder.imgHead);
        }
        recentlyAnnouncedViewHolder.tvName.setText(resultBean.getNickName());
        // The city text is cleared only when both parts are empty, which resets a recycled row;
        // with just one part present the other slot stays blank inside the brackets, so province A
        // with an empty city gives (A  ).
        if (TextUtils.isEmpty(resultBean.getProvince()) && TextUtils.isEmpty(resultBean.getCity())) {
            recentlyAnnouncedViewHolder.tvCity.setText("");
        } else {
            recentlyAnnouncedViewHolder.tvCity.setText("(" + resultBean.getProvince() + "  " + resultBean.getCity() + ")");
        }
        // Each remaining field is a fixed label followed by the bean value, and the participant
        // count also gets a unit suffix.
        recentlyAnnouncedViewHolder.tvLuckyNo.setText("幸运号码：" + resultBean.getWinNo());
        recentlyAnnouncedViewHolder.tvTotalNumber.setText("参与人数：" + resultBean.getInNum() + "人");
        recentlyAnnouncedViewHolder.tvTime.setText("揭晓时间：" + resultBean.getDate());
        recentlyAnnouncedViewHolder.tvNo.setText("期号：" + resultBean.getSerialNo());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class RecentlyAnnouncedViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_head)
        ImageView imgHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_lucky_no)
        TextView tvLuckyNo;
        @Bind(R.id.tv_total_number)
        TextView tvTotalNumber;
        @Bind(R.id.line)
        View line;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_city)
        TextView tvCity;
        @Bind(R.id.tv_No)
        TextView tvNo;

        public RecentlyAnnouncedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
