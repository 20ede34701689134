/*
 * Shows second-level comments, each row with avatar, nickname, star score, date, text and a
 * three-column grid of attached images. The constructor computes one cell width from the screen
 * width, once. Every bind of a row with images builds a fresh image adapter that receives that
 * width, while rows without images get their grid adapter cleared. The recyleviewAdapterImageview
 * field holds only the most recently created image adapter.
 */
package renvoria.lemihou.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import renvoria.lemihou.bean.EvaluateBean;
import renvoria.lemihou.util2.CircleTransform;
import renvoria.lemihou.util2.CommonUtils;
import renvoria.lemihou.widgt.StarBar;

/**
 * 二级评论Adapter
 */

public class RecyleviewAdapterTwoComments extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private RecyleviewAdapterImageview recyleviewAdapterImageview;
    private Activity context;
    private List<EvaluateBean.ResultBean> list;
    private int width;

    public RecyleviewAdapterTwoComments(Activity context, List<EvaluateBean.ResultBean> list) {
        this.context = context;
        this.list = list;

        // One third of the display width minus 88 dp, truncated by integer division. On a 1080 px
        // screen where dpToPx(88) gives 264, the cell width is (1080 - 264) / 3 = 272 px.
        width = Integer.valueOf((context.getWindowManager().getDefaultDisplay().getWidth() - (new CommonUtils().dpToPx(context, 88f))) / 3);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_comments, parent, false);
        return new CommentsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentsViewHolder commentsViewHolder = (CommentsViewHolder) holder;

        EvaluateBean.ResultBean resultBean = list.get(position);
        commentsViewHolder.POSITION = position;

        // A new three-column layout manager is set on every bind, including rebinds of recycled
        // rows.
        commentsViewHolder.mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Images show only when the list has at least one entry and its first entry is not an
        // empty string; otherwise the grid gets no adapter at all.
        if (resultBean.getImgUrl().size() > 0 && !resultBean.getImgUrl().get(0).equals("")) {
            recyleviewAdapterImageview = new RecyleviewAdapterImageview(context, resultBean.getImgUrl(),width);
            commentsViewHolder.mRecyclerView.setAdapter(recyleviewAdapterImageview);
        } else {
            // 复用的条目不保留上一条评论的图片
            commentsViewHolder.mRecyclerView.setAdapter(null);
        }
        //图像
        if (TextUtils.isEmpty(resultBean.getUserImgUrl())) {
            Picasso.with(context).load(R.mipmap.icon_head).into(commentsViewHolder.imgHead);
        } else {
            // fit() waits until the view has its size and scales the downloaded avatar to it
            // before CircleTransform crops it round.
            Picasso.with(context).load(resultBean.getUserImgUrl()).placeholder(R.mipmap.icon_head).transform(new CircleTransform()).fit().into(commentsViewHolder.imgHead);
        }
        //名字
        commentsViewHolder.tvTitle.setText(resultBean.getNickName());
        //评分
        commentsViewHolder.starBar.setOnClickable(false);
        // The score arrives as a string and is parsed here, so text that is not a number throws
        // NumberFormatException during bind.
        commentsViewHolder.starBar.setStarMark(Float.parseFloat(resultBean.getEvalPoint()));
        //时间
        commentsViewHolder.tvTime.setText(resultBean.getDate());
        //评论
        commentsViewHolder.tvContent.setText(resultBean.getEvalContent());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class CommentsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_head)
        ImageView imgHead;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.starBar)
        StarBar starBar;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.mRecyclerView)
        RecyclerView mRecyclerView;
        @Bind(R.id.mRelativeLayout)
        RelativeLayout mRelativeLayout;
        int POSITION;

        public CommentsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
