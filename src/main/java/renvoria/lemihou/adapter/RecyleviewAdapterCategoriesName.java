/*
 * Shows the child categories of one parent as tappable names, each of which opens
 * BusinessActivity. Each bind records the position in the holder and sets a click listener. The
 * listener sends the child's ID, its parent ID and a category name. The child at position 0 sends
 * the parent's name instead of its own. The launch carries FLAG_ACTIVITY_NEW_TASK, which Android
 * requires when starting an activity from a context that is not an activity.
 */
package renvoria.lemihou.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.BusinessActivity;
import renvoria.lemihou.bean.AllCategoriesBean;

/**
 * 分类
 */

public class RecyleviewAdapterCategoriesName extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Parent category name, sent as CategoryName only when the child at position 0 is tapped.
     */
    private String CategoriesName;
    private List<AllCategoriesBean.ResultBean.ChildsBean> list;

    public RecyleviewAdapterCategoriesName(Context context, List<AllCategoriesBean.ResultBean.ChildsBean> list, String categoriesName) {
        this.context = context;
        this.list = list;
        this.CategoriesName = categoriesName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyleview_adapter_categories_name, parent, false);
        return new CateBameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CateBameViewHolder viewHolder = (CateBameViewHolder) holder;
        // Stored in the holder so the listener reads the position this holder was last bound to.
        viewHolder.POSITION = position;
        final AllCategoriesBean.ResultBean.ChildsBean child = list.get(position);
        viewHolder.tvName.setText(child.getCategoryName());

        viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BusinessActivity.class);
                // EXCLUDE_FROM_RECENTS keeps the newly started task out of the recent-apps list.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra("ID", child.getID());
                // Take a parent A with children B and C: tapping B at position 0 sends "A", and
                // tapping C sends "C". Both taps send their own child ID and parent ID.
                if (viewHolder.POSITION == 0)
                    intent.putExtra("CategoryName", CategoriesName);
                else
                    intent.putExtra("CategoryName", child.getCategoryName());
                intent.putExtra("ParentCategoryID", child.getParentID());
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class CateBameViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.mLinearLayout)
        LinearLayout mLinearLayout;
        /**
         * Last bound position, read by the click listener when a tap happens.
         */
        int POSITION;

        public CateBameViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            mLinearLayout = (LinearLayout) view.findViewById(R.id.mLinearLayout);

        }
    }
}
