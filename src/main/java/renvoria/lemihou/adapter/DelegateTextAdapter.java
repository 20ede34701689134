/*
 * Renders one vlayout block holding a title, an image banner and three product tiles, and opens
 * the product detail screen when a banner image or tile is tapped. The constructor takes the
 * layout helper, the title and the two server lists. onCreateLayoutHelper hands that helper to
 * vlayout and getItemCount reports a single item, so onBindViewHolder fills everything for one
 * holder. Banner and tile taps both start GoodsParticularsActivity with a ProductID extra read
 * from the list at tap time.
 */
package renvoria.lemihou.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.loader.BannerImageLoader2;
import renvoria.lemihou.activity.GoodsParticularsActivity;
import renvoria.lemihou.bean.ShopBean;
import renvoria.lemihou.onclickback.MyOnClickListener;

public class DelegateTextAdapter extends DelegateAdapter.Adapter {

    private String tvName = "";
    /**
     * Rebuilt from mBananerList on each bind, it holds only the image URLs the banner needs.
     */
    private List<String> mList = new ArrayList<>();//轮播图集合
    private MyOnClickListener myOnClickListener;

    private Context mContext;
    private LayoutHelper layoutHelper;
    private List<ShopBean.ResultBean.LstBkBean> mBkList;
    private List<ShopBean.ResultBean.LstbananerBean> mBananerList;//广告轮播
    /**
     * Shared by every click handler; each tap overwrites it with a fresh intent before starting
     * the activity.
     */
    private Intent intent;          //用于携带要跳转的值

    public DelegateTextAdapter(Context context, LayoutHelper layoutHelper, String names, List<ShopBean.ResultBean.LstbananerBean> bananer, List<ShopBean.ResultBean.LstBkBean> bkLstBean) {
        this.mContext = context;
        this.layoutHelper = layoutHelper;
        this.tvName = names;
        this.mBananerList = bananer;
        this.mBkList = bkLstBean;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * 点击监听
     *
     * @param listener
     */
    public void setMyOnClickListener(MyOnClickListener listener) {
        myOnClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, as RecyclerView requires. ButterKnife
        // binds the fields in the holder's constructor.
        return new BanTextViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_vlayout_text_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BanTextViewHolder contentViewViewHolder = (BanTextViewHolder) holder;

        contentViewViewHolder.tvFive.setText(tvName);

        // A null banner list skips the banner entirely, leaving it unconfigured. Otherwise the URL
        // list is cleared first so a rebind does not append duplicates.
        if (mBananerList != null) {
            mList.clear();
            for (int i = 0; i < mBananerList.size(); i++) {
                mList.add(mBananerList.get(i).getImgYGUrl());//拼接轮播图集合
            }
            // The banner cycles through the URLs every 3000 milliseconds, loading each with
            // BannerImageLoader2.
            contentViewViewHolder.mBanner.setImageLoader(new BannerImageLoader2())      //设置图片加载器
                    .setImages(mList)                                                    //设置图片
                    .setDelayTime(3000)//设置轮播时间
                    .start();                                                                   //设置开始轮播
            contentViewViewHolder.mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // position is the banner's page index, used directly as the index into
                    // mBananerList. Any exception while building or starting the intent is
                    // printed, and the tap is otherwise ignored.
                    if (mBananerList.size() > 0) {
                        try {
                            intent = new Intent(mContext, GoodsParticularsActivity.class);
                            intent.putExtra("ProductID", mBananerList.get(position).getID());
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        // Tiles are filled only when at least three entries exist. With two or fewer, the three
        // images are left untouched and get no new click handlers.
        if (mBkList.size() > 2) {

            // A null entry shows the placeholder alone. A present one loads its URL with the same
            // image as placeholder, resized to fit the view. The first tile reads getImgYGUrl and
            // the other two read getImgUrl.
            if (mBkList.get(0) != null) {
                //当请求到了之后去显示真实的服务器数据
                Picasso.with(mContext)
                        .load(mBkList.get(0).getImgYGUrl())
                        .placeholder(R.mipmap.icon_miok)
                        .fit()
                        .into(contentViewViewHolder.imgOne);
            } else {
                //当没有请求到就显示占位图
                Picasso.with(mContext)
                        .load(R.mipmap.icon_miok)
                        .into(contentViewViewHolder.imgOne);
            }
            if (mBkList.get(1) != null) {
                Picasso.with(mContext)
                        .load(mBkList.get(1).getImgUrl().toString())
                        .placeholder(R.mipmap.icon_minokd_ff)
                        .fit()
                        .into(contentViewViewHolder.imgTwo);
            } else {
                Picasso.with(mContext)
                        .load(R.mipmap.icon_minokd_ff)
                        .into(contentViewViewHolder.imgTwo);
            }
            if (mBkList.get(2) != null) {
                Picasso.with(mContext)
                        .load(mBkList.get(2).getImgUrl().toString())
                        .placeholder(R.mipmap.icon_minokd_ff)
                        .fit()
                        .into(contentViewViewHolder.imgThree);
            } else {
                Picasso.with(mContext)
                        .load(R.mipmap.icon_minokd_ff)
                        .into(contentViewViewHolder.imgThree);
            }

            // Each handler reads mBkList when tapped, not when bound, so it uses the list's
            // contents at that moment. The first, second and third tiles open the products at
            // indices 0, 1 and 2.
            contentViewViewHolder.imgOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(mContext, GoodsParticularsActivity.class);
                    intent.putExtra("ProductID", mBkList.get(0).getID());//要跳转到的商品详情
                    mContext.startActivity(intent);
                }
            });

            contentViewViewHolder.imgTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(mContext, GoodsParticularsActivity.class);
                    intent.putExtra("ProductID", mBkList.get(1).getID());//要跳转到的商品详情
                    mContext.startActivity(intent);
                }
            });

            contentViewViewHolder.imgThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(mContext, GoodsParticularsActivity.class);
                    intent.putExtra("ProductID", mBkList.get(2).getID());//要跳转到的商品详情
                    mContext.startActivity(intent);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // Always one item: the whole block is a single row in the vlayout.
        return 1;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, using the generated binder for
     * this class.
     */
    public class BanTextViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvFive)
        TextView tvFive;
        @Bind(R.id.imgOne)
        ImageView imgOne;
        @Bind(R.id.imgTwo)
        ImageView imgTwo;
        @Bind(R.id.imgThree)
        ImageView imgThree;
        @Bind(R.id.mBanner)
        Banner mBanner;

        public BanTextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }


    }

}
