/*
 * Lists evaluation entries (GoodsDetailBean.ResultBean.LstEvalBean) in a RecyclerView. Each row
 * shows the user's image, nickname, a read-only StarBar, date, text and a three-column grid of the
 * entry's images. The constructor computes one grid cell width from the screen width, and every
 * nested RecyleviewAdapterImageview receives it. onBindViewHolder builds a new grid adapter for
 * each bound row that has images.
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
import renvoria.lemihou.bean.GoodsDetailBean;
import renvoria.lemihou.util2.CircleTransform;
import renvoria.lemihou.util2.CommonUtils;
import renvoria.lemihou.widgt.StarBar;

public class RecyleviewAdapterComments extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<GoodsDetailBean.ResultBean.LstEvalBean> list;
    private RecyleviewAdapterImageview recyleviewAdapterImageview;
    private CommonUtils toolUtils;
    private int width;
    private Activity context;

    public RecyleviewAdapterComments(Activity context, List<GoodsDetailBean.ResultBean.LstEvalBean> list) {
        this.context = context;
        this.list = list;
        toolUtils = new CommonUtils();
        // 窗口的宽度
        int screenWidth = context.getWindowManager().getDefaultDisplay().getWidth();
        // Cell width for the image grid: the screen width minus 88dp, split over three columns
        // with integer division. Example: on a 1080px screen where dpToPx returns 264, (1080 -
        // 264) / 3 = 272px.
        width = (screenWidth - toolUtils.dpToPx(context, 88.0F)) / 3;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyleview_adapter_comments, parent, false);
        return new CommentsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final CommentsViewHolder viewHolder = (CommentsViewHolder) holder;

        GoodsDetailBean.ResultBean.LstEvalBean bean = list.get(position);

        viewHolder.POSITION = position;

        // A three-span GridLayoutManager is set on every bind, matching the three-way split used
        // for width.
        viewHolder.mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Images are shown only when the list is non-empty and its first URL is not the empty
        // string. A list holding just "" counts as having no images.
        if (bean.getImgUrl().size()>0&&!bean.getImgUrl().get(0).equals("")){
            // The field is overwritten on each bind, so it refers only to the adapter of the row
            // bound most recently that had images.
            recyleviewAdapterImageview = new RecyleviewAdapterImageview(context,
                    bean.getImgUrl(), width);
            viewHolder.mRecyclerView.setAdapter(recyleviewAdapterImageview);
        }else {
            // 复用的条目不保留上一条评价的图片
            viewHolder.mRecyclerView.setAdapter(null);
        }
        // A null or empty URL loads the bundled head icon directly, without the circle crop
        // applied to remote images.
        if (TextUtils.isEmpty(bean.getUserImgUrl())) {
            Picasso.with(context).load(R.mipmap.icon_head).into(viewHolder.imgHead);
        }else {
            Picasso.with(context).load(bean.getUserImgUrl()).placeholder(R.mipmap.icon_head).transform(new
                    CircleTransform()).fit().into(viewHolder.imgHead);
        }
        viewHolder.tvTitle.setText(bean.getNickName());
        // 不可点击
        viewHolder.starBar.setOnClickable(false);
        // The rating arrives as a string and is parsed here: "4.5" passes 4.5f to setStarMark. A
        // non-numeric value throws NumberFormatException, and null throws NullPointerException.
        viewHolder.starBar.setStarMark(Float.parseFloat(bean.getEvalPoint()));
        viewHolder.tvTime.setText(bean.getDate());
        viewHolder.tvContent.setText(bean.getEvalContent());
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
            // Fields are filled here, before any bind call reads them.
            ButterKnife.bind(this, view);

        }
    }
}
