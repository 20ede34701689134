/*
 * Shows the menu of shopping-district categories as circular icons with names. Tapping a row opens
 * BusinessActivity filtered to that category, except the last row, which opens CategoriesActivity.
 * onBindViewHolder stores the bound position in the holder. The click listener compares that
 * position with the list size when the tap happens.
 */
package renvoria.lemihou.adapter;

import android.app.Activity;
import android.content.Intent;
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
import renvoria.lemihou.activity.BusinessActivity;
import renvoria.lemihou.activity.CategoriesActivity;
import renvoria.lemihou.bean.StoreBean;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;
import renvoria.lemihou.util2.CircleTransform;

/**
 *
 * 商圈分类Menu的Adapter
 */
public class RecyleviewAdapterStoreKinds extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    /**
     * Shared with the caller and not copied, so the last-row test in the click handler uses the
     * list's size at click time.
     */
    private List<StoreBean.ResultBean.LstCategoryBean> list;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    public RecyleviewAdapterStoreKinds(Activity context, List<StoreBean.ResultBean.LstCategoryBean> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyleview_adapter_kinds, parent, false);

        return new AreaViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AreaViewHolder vh = (AreaViewHolder)holder;
        // Gives the click listener the index the holder is currently bound to.
        vh.POSITION=position;
        final StoreBean.ResultBean.LstCategoryBean category = list.get(position);
        // Both cases are cropped to a circle. An empty URL shows the default icon, while a URL
        // shows the head icon until it loads.
        if (TextUtils.isEmpty(category.getImgUrl())){
            Picasso.with(context)
                    .load(R.mipmap.icon_miok)
                    .transform(new CircleTransform())
                    .into(vh.imgArea);
        }else {
            Picasso.with(context)
                    .load(category.getImgUrl())
                    .placeholder(R.mipmap.icon_head)
                    .transform(new CircleTransform())
                    .into(vh.imgArea);
        }
        vh.tvArea.setText(category.getCategoryName());

        // The anonymous listener reads the holder through this final reference.
        final  AreaViewHolder finalVh=vh;
        vh.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the last entry opens the full category list
                if (finalVh.POSITION==list.size()-1){
                    // With eight categories, position 7 opens CategoriesActivity and positions 0
                    // to 6 open BusinessActivity. The last entry's own ID and name are never sent.
                    context.startActivity(new Intent(context.getApplicationContext(),CategoriesActivity.class));
                }else {
                    Intent intent=new Intent(context, BusinessActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    // BusinessActivity gets the category's ID, name and parent ID under the keys
                    // "ID", "CategoryName" and "ParentCategoryID".
                    intent.putExtra("ID", category.getID());
                    intent.putExtra("CategoryName",category.getCategoryName());
                    intent.putExtra("ParentCategoryID",category.getParentID());

                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return  list.size();
    }

    public class AreaViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_area)
        ImageView imgArea;    //图片
        @Bind(R.id.tv_area)
        TextView tvArea;     //标题type
        @Bind(R.id.mRelativeLayout)
        RelativeLayout mRelativeLayout;

        /**
         * Updated on each bind and read by the row's click listener to detect the last entry.
         */
        int POSITION;
       public AreaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
           mRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.mRelativeLayout);
        }
    }
}
