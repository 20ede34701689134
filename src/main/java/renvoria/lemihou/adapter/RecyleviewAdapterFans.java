/*
 * Displays fan entries as rows with a round avatar, nickname, creation date and description.
 * onCreateViewHolder inflates the fan row, whose holder binds its views in its constructor.
 * onBindViewHolder reads the bean at the position, loads the avatar through Picasso with
 * CircleTransform, and sets the three texts. When the bean has no image URL, the avatar shows the
 * bundled head icon instead.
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
import renvoria.lemihou.bean.FansBean;
import renvoria.lemihou.util2.CircleTransform;

public class RecyleviewAdapterFans extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FansBean.ResultBean> list;


    public RecyleviewAdapterFans(Context context, List<FansBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_fans, parent, false);
        return new FansViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FansViewHolder viewHolder = (FansViewHolder) holder;
        FansBean.ResultBean resultBean = list.get(position);
        // Holders are recycled, so POSITION is reset on each bind to the row currently shown.
        viewHolder.POSITION = position;

        // TextUtils.isEmpty treats both null and an empty string as no URL, so either case loads
        // the local icon_head and makes no network request.
        if (TextUtils.isEmpty(resultBean.getImgUrl())) {
            Picasso.with(context).load(R.mipmap.icon_head).transform(new CircleTransform()).into(viewHolder.imgHead);
        } else {
            // With a URL, icon_head shows as a placeholder until the download finishes, and both
            // branches use the same circular transform so every avatar is round.
            Picasso.with(context).load(resultBean.getImgUrl()).placeholder(R.mipmap.icon_head).transform(new CircleTransform()).into(viewHolder.imgHead);
        }
        // The texts are set on every bind, which overwrites whatever a recycled holder showed
        // before.
        viewHolder.tvName.setText(resultBean.getNickName());
        viewHolder.tvTime.setText(resultBean.getCreateDate());
        viewHolder.tvOne.setText(resultBean.getDesc());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class FansViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.img_head)
        ImageView imgHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvOne)
        TextView tvOne;

        int POSITION;

        public FansViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
