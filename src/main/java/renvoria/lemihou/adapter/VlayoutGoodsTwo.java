/*
 * Lists product reviews as one vlayout section. Each row shows a ListBean's user name, text, date
 * and star score, plus a three-column grid of its images. The constructor computes one cell width
 * from the screen width. Every image-grid adapter created in onBindViewHolder receives that width,
 * so all thumbnails in all rows share one size.
 */
package renvoria.lemihou.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.bean.ProductBean;
import renvoria.lemihou.util2.CommonUtils;
import renvoria.lemihou.widgt.StarBar;

public class VlayoutGoodsTwo extends DelegateAdapter.Adapter {

    private Activity mContext;
    private LayoutHelper layoutHelper;
    /**
     * Holds only the grid adapter of the row bound last; each row's RecyclerView keeps its own
     * reference.
     */
    private RecyleviewAdapterImageview recyleviewAdapterImageview;
    private int width;
    private CommonUtils toolUtils;
    private List<ProductBean.ResultBean.CommentListBean.ListBean> mList = new ArrayList<ProductBean.ResultBean.CommentListBean.ListBean>();
    public VlayoutGoodsTwo(Activity mContext, LayoutHelper mLayoutHelper, List<ProductBean.ResultBean.CommentListBean.ListBean> mList) {
        this.mContext = mContext;
        this.layoutHelper = mLayoutHelper;
        this.mList = mList;
        toolUtils = new CommonUtils();
        // Screen width minus 88dp, split across three columns. If dpToPx turns 88dp into 264px on
        // a 1080px-wide screen, each cell is (1080 - 264) / 3 = 272px.
        width = Integer.valueOf((mContext.getWindowManager().getDefaultDisplay().getWidth() - toolUtils.dpToPx(mContext, 88.0F))/3);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsTwoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.vlayout_goods_two, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        GoodsTwoViewHolder viewHolder = (GoodsTwoViewHolder) holder;
        ProductBean.ResultBean.CommentListBean.ListBean bean = mList.get(i);

        viewHolder.tvName.setText(bean.getUserName());
        viewHolder.tvContent.setText(bean.getContent());
        viewHolder.tvTime.setText(bean.getCreateDate());

        // Display-only, so taps cannot change the shown score.
        viewHolder.starBar.setOnClickable(false);
        // Parses point as a float, e.g. "4.5" sets 4.5 stars; an empty point skips the call.
        if(!TextUtils.isEmpty(bean.getPoint()))
        {
            viewHolder.starBar.setStarMark(Float.parseFloat(bean.getPoint()));
        }

        // A new three-column GridLayoutManager is set on every bind.
        viewHolder.mRecyclerView2.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A grid is built only when the first URL is non-empty. Otherwise the adapter is cleared
        // so a recycled row does not keep the previous row's images.
        if(bean.getImgUrl().size() > 0 && !bean.getImgUrl().get(0).equals("")) {
            recyleviewAdapterImageview = new RecyleviewAdapterImageview(mContext, bean.getImgUrl(),width);
            viewHolder.mRecyclerView2.setAdapter(recyleviewAdapterImageview);
        } else {
            viewHolder.mRecyclerView2.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class GoodsTwoViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.mRecyclerView2)
        RecyclerView mRecyclerView2;
        @Bind(R.id.starBar)
        StarBar starBar;

        public GoodsTwoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
