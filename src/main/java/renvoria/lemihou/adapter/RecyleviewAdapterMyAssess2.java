/*
 * Shows a list of AssessmentBean2.ResultBean reviews in a RecyclerView, one
 * recyleview_adapter_myassessment2 row per entry. The constructor stores the Activity and the list
 * and works out a grid cell width once. onCreateViewHolder inflates a row and binds its views
 * through MyAssessViewHolder. onBindViewHolder fills those views from the entry at the given
 * position, loads images with Picasso and nests a three-column grid for the review's photos. The
 * list is held by reference, so getItemCount follows its current size.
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
import renvoria.lemihou.bean.AssessmentBean2;
import renvoria.lemihou.util2.CircleTransform;
import renvoria.lemihou.util2.CommonUtils;
import renvoria.lemihou.widgt.MyRecyleView;
import renvoria.lemihou.widgt.StarBar;

public class RecyleviewAdapterMyAssess2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private List<AssessmentBean2.ResultBean> list;
    /**
     * Pixel width handed to each nested RecyleviewAdapterImageview, computed once from the display
     * width.
     */
    private int width;
    /**
     * Replaced on every bind that shows photos, so it only refers to the grid adapter made last.
     */
    private RecyleviewAdapterImageview recyleviewAdapterImageview;

    public RecyleviewAdapterMyAssess2(Activity context, List<AssessmentBean2.ResultBean> list) {
        this.context = context;
        this.list = list;
        // Display width minus dpToPx(32), split over three columns with integer division: a 1080
        // px display with dpToPx returning 96 gives (1080 - 96) / 3 = 328.
        width = Integer.valueOf((context.getWindowManager().getDefaultDisplay().getWidth() - new CommonUtils().dpToPx(context, 32.0F)) / 3);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_myassessment2, parent, false);
        MyAssessViewHolder holder = new MyAssessViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyAssessViewHolder holder1 = (MyAssessViewHolder) holder;
        holder1.POSITION = position;
        AssessmentBean2.ResultBean resultBean = list.get(position);
        // An empty or null head URL loads the local icon without the circle transform. A real URL
        // is cropped to a circle and fitted to the ImageView, and the icon shows until the image
        // arrives.
        if (TextUtils.isEmpty(resultBean.getHeadImgUrl())) {
            Picasso.with(context).load(R.mipmap.icon_head).into(holder1.imgHead);
        } else {
            Picasso.with(context).load(resultBean.getHeadImgUrl()).placeholder(R.mipmap.icon_head).transform(new CircleTransform()).fit().into(holder1.imgHead);
        }
        holder1.tvTitle.setText(resultBean.getUserName());
        holder1.starBar.setOnClickable(false);
        // getPoint must hold text that parseFloat accepts, such as "4.5"; null or non-numeric text
        // throws here.
        holder1.starBar.setStarMark(Float.parseFloat(resultBean.getPoint()));
        holder1.tvTime.setText(resultBean.getCreateDate());
        holder1.tvContent.setText(resultBean.getContent());
        // Clears any photo adapter left from the item this recycled holder showed before, so a
        // review without photos does not show another review's images.
        holder1.mRecyclerView.setAdapter(null);
        // The grid is set up only when the list has entries and its first URL is non-empty; a list
        // whose first entry is an empty string counts as having no photos.
        if (resultBean.getImgUrl().size() > 0) {
            if (!resultBean.getImgUrl().get(0).equals("")) {
                // Three columns match the width computed in the constructor as a third of the
                // usable display width.
                holder1.mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                recyleviewAdapterImageview = new RecyleviewAdapterImageview(context, resultBean.getImgUrl(), width);
                holder1.mRecyclerView.setAdapter(recyleviewAdapterImageview);
            }
        }
        if (TextUtils.isEmpty(resultBean.getProduct().getImgUrl())) {
            Picasso.with(context).load(R.mipmap.icon_miok).into(holder1.imgBusiness);
        } else {
            Picasso.with(context).load(resultBean.getProduct().getImgUrl()).placeholder(R.mipmap.icon_miok).into(holder1.imgBusiness);
        }
        holder1.tvBusinessName.setText(resultBean.getProduct().getProductName());
        // INVISIBLE hides the type label but keeps its space in the layout.
        holder1.tvBusinessType.setVisibility(View.INVISIBLE);
        holder1.tvPrice.setText(resultBean.getProduct().getPayAmount());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class MyAssessViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set to the adapter position on each bind.
         */
        int POSITION;
        @Bind(R.id.mRecyclerView)
        MyRecyleView mRecyclerView;
        @Bind(R.id.img_head)
        ImageView imgHead;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.starBar)
        StarBar starBar;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.img_business)
        ImageView imgBusiness;
        @Bind(R.id.tv_business_name)
        TextView tvBusinessName;
        @Bind(R.id.tv_business_type)
        TextView tvBusinessType;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.mRelativeLayout)
        RelativeLayout mRelativeLayout;

        public MyAssessViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
