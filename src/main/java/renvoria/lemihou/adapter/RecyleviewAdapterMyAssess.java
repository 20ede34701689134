/*
 * Shows a list of assessments. Each row combines the author's avatar and name, a read-only star
 * rating, the date and text, an optional three-column photo grid, and a summary of the product
 * assessed. The constructor works out the photo cell width once from the screen width.
 * onBindViewHolder fills every view from AssessmentBean.ResultBean and gives the photo list and
 * that width to a new RecyleviewAdapterImageview for the row. Picasso loads both images and falls
 * back to local icons when a URL is empty.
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
import renvoria.lemihou.bean.AssessmentBean;
import renvoria.lemihou.util2.CircleTransform;
import renvoria.lemihou.util2.CommonUtils;
import renvoria.lemihou.widgt.MyRecyleView;
import renvoria.lemihou.widgt.StarBar;

/*******
 =======评价适配器=======
 *******************************/
public class RecyleviewAdapterMyAssess extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private List<AssessmentBean.ResultBean> list;
    /**
     * Replaced on every bind that has photos, so it only ever refers to the most recently built
     * grid adapter.
     */
    private RecyleviewAdapterImageview recyleviewAdapterImageview;
    private int width;
    private CommonUtils toolUtils;

    public RecyleviewAdapterMyAssess(Activity context, List<AssessmentBean.ResultBean> list) {
        this.context = context;
        this.list = list;
        toolUtils = new CommonUtils();
        // The screen width minus 32dp, divided into three columns with integer division. For
        // example, a 1080px screen where 32dp comes to 96px gives (1080 - 96) / 3 = 328px per
        // cell.
        width = Integer.valueOf((context.getWindowManager().getDefaultDisplay().getWidth() - toolUtils.dpToPx(context, 32.0F)) / 3);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建一个View
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_myassessment, parent, false);
        // 创建一个ViewHolder
        MyAssessViewHolder holder = new MyAssessViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyAssessViewHolder holder1 = (MyAssessViewHolder) holder;
        AssessmentBean.ResultBean bean = list.get(position);
        holder1.POSITION = position;
        //加载头像
        if (TextUtils.isEmpty(bean.getUserImgUrl())) {
            Picasso.with(context).load(R.mipmap.icon_head)
                    .into(holder1.imgHead);
        } else {
            // A remote avatar is cropped by CircleTransform and fit to the view, while the
            // fallback icon is loaded without any transform.
            Picasso.with(context).load(bean.getUserImgUrl()).placeholder(R.mipmap.icon_head)
                    .transform(new CircleTransform()).fit().into(holder1.imgHead);
        }
        //昵称
        holder1.tvTitle.setText(bean.getNickName());

        // The rating is display only, so taps do not change it.
        holder1.starBar.setOnClickable(false);
        // parseFloat throws on text that is not a number, so evalPoint has to hold a numeric
        // string such as "4.5".
        holder1.starBar.setStarMark(Float.parseFloat(bean.getEvalPoint()));

        holder1.tvTime.setText(bean.getDate());
        holder1.tvContent.setText(bean.getEvalContent());
        // A list whose first URL is an empty string counts as having no photos. Clearing the
        // adapter in that case keeps a recycled row from showing another assessment's grid.
        if ((bean.getImgUrl().size() > 0) && !bean.getImgUrl().get(0).equals("")) {
            holder1.mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyleviewAdapterImageview = new RecyleviewAdapterImageview(context, bean.getImgUrl(), width);
            holder1.mRecyclerView.setAdapter(recyleviewAdapterImageview);
        } else {
            holder1.mRecyclerView.setAdapter(null);
        }
        //加载圖片
        if (TextUtils.isEmpty(bean.getProduct().getImgUrl())) {
            Picasso.with(context).load(R.mipmap.icon_miok)
                    .into(holder1.imgBusiness);
        } else {
            // The product image is resized to 55 by 55 pixels before it is shown.
            Picasso.with(context).load(bean.getProduct().getImgUrl()).placeholder(R.mipmap.icon_miok)
                    .resize(55, 55)
                    .into(holder1.imgBusiness);
        }
        holder1.tvBusinessName.setText(bean.getProduct().getCompanyName());
        holder1.tvBusinessType.setText(bean.getProduct().getCategoryName());

        // The price is shown exactly as returned, with no formatting.
        holder1.tvPrice.setText(bean.getProduct().getPayAmount());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /*************
     * 初始化视图
     ***********/
    public class MyAssessViewHolder extends RecyclerView.ViewHolder {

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
        @Bind(R.id.mRecyclerView)
        MyRecyleView mRecyclerView;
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

        int POSITION;

        public MyAssessViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
