/*
 * Lists top-level categories, each row showing an icon, the category name and a four-column grid
 * of that category's children. onBindViewHolder builds a new RecyleviewAdapterCategoriesName for
 * the row's children on every bind. It passes the parent name along so that the first child can
 * open under the parent's name. Clicks on the children are handled inside that nested adapter.
 */
package renvoria.lemihou.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.bean.AllCategoriesBean;
import renvoria.lemihou.util2.CircleTransform;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;

/**
 * 分类
 */

public class RecyleviewAdapterCategories extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<AllCategoriesBean.ResultBean> list;
    /**
     * Holds only the nested adapter created by the most recent bind. Each row's RecyclerView keeps
     * its own adapter.
     */
    private RecyleviewAdapterCategoriesName recyleviewAdapterCategoriesName;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    public RecyleviewAdapterCategories(Context context, List<AllCategoriesBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyleview_adapter_categories, parent, false);
        return new CategoriesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CategoriesViewHolder instances.
        CategoriesViewHolder holder1 = (CategoriesViewHolder) holder;
        AllCategoriesBean.ResultBean bean = list.get(position);

        // A null or empty URL shows the bundled head icon without any transform. A URL is loaded
        // and cropped to a circle, with no placeholder while it downloads.
        if (TextUtils.isEmpty(bean.getImgUrl())) {
            Picasso.with(context).load(R.mipmap.icon_head).into(holder1.imgKinds);
        } else {
            Picasso.with(context).load(bean.getImgUrl()).transform(new CircleTransform()).into(holder1.imgKinds);
        }
        holder1.tvCategories.setText(bean.getCategoryName());

        // A new grid manager and a new adapter replace the ones from this holder's previous row,
        // so a recycled row never shows another category's children.
        holder1.mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyleviewAdapterCategoriesName = new RecyleviewAdapterCategoriesName(context, bean.getChilds(),bean.getCategoryName());
        holder1.mRecyclerView.setAdapter(recyleviewAdapterCategoriesName);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class CategoriesViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_kinds)
        AppCompatImageView imgKinds;
        @Bind(R.id.tv_categories)
        TextView tvCategories;
        @Bind(R.id.mRecyclerView)
        RecyclerView mRecyclerView;

        public CategoriesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
