/*
 * Shows a list of share entries in a RecyclerView. Each row gets the sharer's avatar, a name with
 * an optional province and city, the date, content, serial number and product name, plus a product
 * image that opens ShowImageActivity when tapped. The adapter inflates one row layout per holder
 * and fills the holder's views by position in onBindViewHolder. The holder's view fields are set
 * by ButterKnife in its constructor. Picasso loads every image, and a resource icon stands in
 * whenever a URL is empty.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.ShowImageActivity;
import renvoria.lemihou.bean.ShareOrderBean;
import renvoria.lemihou.util2.CircleTransform;
import renvoria.lemihou.util2.CommonUtils;

public class RecyleviewAdapterShares extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    /**
     * Held by reference, not copied, so getItemCount and binding always see the caller's current
     * list contents.
     */
    private List<ShareOrderBean.ResultBean> list;
    private ArrayList<String> imgList=new ArrayList<>();
    private RecyleviewAdapterImageview recyleviewAdapterImageview;
    private int width;
    public RecyleviewAdapterShares(Activity context,List<ShareOrderBean.ResultBean> list) {
        this.context=context;
        this.list=list;
        // Subtracts the dpToPx result for 100 dp from the display width and splits the rest in
        // three, with integer division. For example, a 1080 pixel display with dpToPx returning
        // 300 gives (1080 - 300) / 3 = 260.
        width = Integer.valueOf(
                (context.getWindowManager().getDefaultDisplay().getWidth()-new CommonUtils(). dpToPx(context, 100.0F))/3
        );

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyleview_adapter_share, parent, false);

        return new SharesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates SharesViewHolder instances.
        SharesViewHolder recycleViewHolder = (SharesViewHolder)holder;
        // Records the position this holder was last bound to.
        recycleViewHolder.POSITION=position;
        final ShareOrderBean.ResultBean item = list.get(position);

        // An empty or null avatar URL shows the plain head icon with no circle crop. A real URL is
        // cropped to a circle, and the same icon is shown while it loads.
        if (TextUtils.isEmpty(item.getHeadImgUrl())){
            Picasso.with(context)
                    .load(R.mipmap.icon_head)
                    .into(recycleViewHolder.imgHead);
        }else {
            Picasso.with(context)
                    .load(item.getHeadImgUrl())
                    .placeholder(R.mipmap.icon_head)
                    .transform(new CircleTransform())
                    .into(recycleViewHolder.imgHead);
        }

        // The location suffix is dropped only when both fields are empty. If only the city is
        // empty, a nickname "Li" with province "Hunan" still shows "Li    (Hunan  )".
        if (TextUtils.isEmpty(item.getProvince())&&TextUtils.isEmpty(item.getCity())){
            recycleViewHolder.tvTitle.setText(item.getNickName());
        }else {
            recycleViewHolder.tvTitle.setText(item.getNickName()+"    ("+item.getProvince()+"  "+item.getCity()+")");
        }

        recycleViewHolder.tvTime.setText(item.getCreateDate());
        recycleViewHolder.tvContent.setText(item.getContent());
        recycleViewHolder.tvNo.setText("期号: "+item.getSerialNo());
        recycleViewHolder.tvGoodsName.setText(item.getProductName());
        // With a product URL, the image is fitted and center-cropped into the view, and a tap
        // opens the preview for that same URL.
        if (!TextUtils.isEmpty(item.getProuctImgUrl())){
            Picasso.with(context)
                    .load(item.getProuctImgUrl())
                    .placeholder(R.mipmap.icon_minokd_ff)
                    .centerCrop()
                    .fit()
                    .into(recycleViewHolder.imgGoods);
            //点击预览图片
            recycleViewHolder.imgGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL travels under the "imgurl" extra. The listener captures this row's
                    // item, so a recycled holder previews whatever was bound to it last.
                    Intent intent=new Intent(context, ShowImageActivity.class);
                    intent.putExtra("imgurl",item.getProuctImgUrl());
                    // CLEAR_TOP makes an existing ShowImageActivity instance in the task come to
                    // the front, and the activities above it are removed rather than stacked.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
            });
        }else {
            Picasso.with(context)
                    .load(R.mipmap.icon_minokd_ff)
                    .into(recycleViewHolder.imgGoods);
            // Holders are reused, so without clearing the listener, a row with no product image
            // would keep the previous row's listener and open that row's URL.
            recycleViewHolder.imgGoods.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class SharesViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_head)
        ImageView imgHead;    //头像
        @Bind(R.id.tv_title)
        TextView tvTitle;     //标题
        @Bind(R.id.tv_time)
        TextView tvTime;      //时间
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;   //商品名称
        @Bind(R.id.starBar)
        LinearLayout starBar;
        @Bind(R.id.tv_No)
        TextView tvNo;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.mRecyclerView)
        RecyclerView mRecyclerView;
        @Bind(R.id.mRelativeLayout)
        RelativeLayout mRelativeLayout;
        @Bind(R.id.imgGoods)
        ImageView imgGoods;

        /**
         * Written in onBindViewHolder on each bind.
         */
        int POSITION;
        public SharesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
