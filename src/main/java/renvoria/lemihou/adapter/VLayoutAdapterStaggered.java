/*
 * Lists hot goods in a vlayout section, one card per product with picture, name and price; tapping
 * a card opens the product details screen. The layout helper passed in decides how the cards are
 * arranged. onCreateViewHolder inflates a card, and onBindViewHolder fills it from the product at
 * that position and wires the click. The row count is read from the list, so the list passed to
 * the constructor must not be null.
 */
package renvoria.lemihou.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.GoodsParticularsActivity;
import renvoria.lemihou.bean.HotGoodsBean;

/**
 * 瀑布流Adapter
 */

public class VLayoutAdapterStaggered extends DelegateAdapter.Adapter {

    private LayoutInflater inflater;
    /**
     * Replaced by the constructor argument; the caller's list is used directly rather than copied.
     */
    private List<HotGoodsBean.ResultBean> mList = new ArrayList<>();
    private LayoutHelper helper;
    private Context context;


    public VLayoutAdapterStaggered(Context context, LayoutHelper helper, List<HotGoodsBean.ResultBean> categoryList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.helper = helper;
        this.mList = categoryList;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new StaggeredViewholder(inflater.inflate(R.layout.vlayout_stagger_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StaggeredViewholder viewholder = (StaggeredViewholder) holder;
        // Final so the click listener created below can capture this product for the intent.
        final HotGoodsBean.ResultBean item = mList.get(position);
        //判断ImgUrl==null或者URL是否为空
        if (item.getImgUrl() != null && !TextUtils.isEmpty(item.getImgUrl())) {
            // A real image is scaled to fill the card and cropped. The fallback icon is the
            // placeholder while loading, and it is shown alone when the URL is null or empty.
            Picasso.with(context).load(item.getImgUrl()).placeholder(R.mipmap.icon_miok).fit().centerCrop().into(viewholder.imgGoods);
        } else {
            Picasso.with(context).load(R.mipmap.icon_miok).into(viewholder.imgGoods);
        }
        viewholder.tv_name.setText(item.getProductName());
        // Shows the sc price behind a ￥ sign, for example 25 displays as ￥25.
        viewholder.tv_money.setText("￥" + item.getScPrice());
        viewholder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the product ID under the extra key "ProductID"; whatever reads the extra
                // in the details activity must use the same key spelling.
                Intent intent = new Intent(context, GoodsParticularsActivity.class);
                intent.putExtra("ProductID", item.getID());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Looks each card view up once per holder, so later binds reuse the cached references.
     */
    public class StaggeredViewholder extends RecyclerView.ViewHolder {

        private ImageView imgGoods;
        private TextView tv_name;
        private TextView tv_money;
        private LinearLayout mLinearLayout;

        public StaggeredViewholder(View itemView) {
            super(itemView);
            imgGoods = (ImageView) itemView.findViewById(R.id.imgGoods);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.mLinearLayout);


        }
    }
}
