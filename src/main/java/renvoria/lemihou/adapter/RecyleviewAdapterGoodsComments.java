/*
 * Lists goods evaluations. Each row shows the user name, a read-only star rating, date, content,
 * and a nested three-column grid of the review's photos. The constructor needs an Activity so it
 * can read the display width once and derive the photo cell size. onBindViewHolder passes that
 * size to a new RecyleviewAdapterImageview for each row that has photos. The grid's layout manager
 * and adapter are rebuilt on every bind.
 */
package renvoria.lemihou.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.bean.EvaluateGoodsBean;
import renvoria.lemihou.util2.CommonUtils;
import renvoria.lemihou.widgt.StarBar;

public class RecyleviewAdapterGoodsComments extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private List<EvaluateGoodsBean.ResultBean> list;
    /**
     * Holds only the most recently created nested adapter; each row's grid keeps its own instance
     * through setAdapter.
     */
    private RecyleviewAdapterImageview recyleviewAdapterImageview;
    private int width;
    private CommonUtils toolUtils;

    public RecyleviewAdapterGoodsComments(Activity context, List<EvaluateGoodsBean.ResultBean> list) {
        this.context = context;
        this.list = list;
        WindowManager wm = context.getWindowManager();
        toolUtils = new CommonUtils();
        // Cell width is the display width minus 88dp of space, split over three columns with
        // integer division. For example, a 1080px display with dpToPx returning 264 gives (1080 -
        // 264) / 3 = 272px.
        width = Integer.valueOf((wm.getDefaultDisplay().getWidth() - toolUtils.dpToPx(context, 88.0F)) / 3);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_goods_comments, parent, false);
        return new CommentsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentsViewHolder viewHolder = (CommentsViewHolder) holder;
        EvaluateGoodsBean.ResultBean bean = list.get(position);
        viewHolder.POSITION = position;

        // A fresh GridLayoutManager and a null adapter are set on each bind, so a recycled row
        // never shows the previous review's photos when this review has none.
        viewHolder.mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        viewHolder.mRecyclerView.setAdapter(null);
        // Photos appear only when the URL list is non-empty and its first entry is not the empty
        // string. getImgUrl() must return a list here, because size() is called on it directly.
        if (bean.getImgUrl().size() > 0) {
            if (!bean.getImgUrl().get(0).equals("")) {
                recyleviewAdapterImageview = new RecyleviewAdapterImageview(context, bean.getImgUrl(), width);
                //设置适配器
                viewHolder.mRecyclerView.setAdapter(recyleviewAdapterImageview);
            }
        }
        viewHolder.tvTitle.setText(bean.getUserName());
        // Clicks are turned off, so the stars only display the bean's point value.
        viewHolder.starBar.setOnClickable(false);
        viewHolder.starBar.setStarMark(bean.getPoint());
        viewHolder.tvTime.setText(bean.getCreateDate());
        viewHolder.tvContent.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class CommentsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tvTime)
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
