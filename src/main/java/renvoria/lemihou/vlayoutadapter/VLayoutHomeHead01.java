/*
 * Adapter for a vlayout DelegateAdapter that renders one header row holding an image banner and a
 * flipping board of winner notices. The banner URLs and notice records are the caller's lists,
 * kept by reference and read at bind time. onBindViewHolder starts the banner once and fills the
 * flipper through fillBulletins, which inflates one clickable text row per record. A click opens
 * LotteryResultActivity for that record's ProSetID.
 */
package renvoria.lemihou.vlayoutadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.LotteryResultActivity;
import renvoria.lemihou.bean.HomeIndexBean;
import renvoria.lemihou.loader.BannerImageLoader;
import renvoria.lemihou.widgt.MyViewFlipper;

public class VLayoutHomeHead01 extends DelegateAdapter.Adapter {
    private Context context;
    private LayoutHelper layoutHelper;

    private List<String> bannerImages = new ArrayList<>();
    private List<HomeIndexBean.ResultBean.ListRecordBean> bulletinList = new ArrayList<>();
    /**
     * Stays true until the banner has been started with a non-empty image list. While it is true,
     * each bind also rebuilds the notices; once it is false, later binds leave the row untouched.
     */
    private boolean bannerLoaded = true; // 防止被多次加载
    private int viewType;

    public VLayoutHomeHead01(Context context, LayoutHelper layoutHelper, int viewType, List<String> bannerImages, List<HomeIndexBean.ResultBean.ListRecordBean> bulletinList) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.bannerImages = bannerImages;
        this.viewType = viewType;
        this.bulletinList = bulletinList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // Always a single header row, whatever the list sizes.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored; every holder uses the same header layout.
        View viewholder = LayoutInflater.from(context).inflate(R.layout.vlayout_home_head, parent, false);
        return new ViewPagerHolder(viewholder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (bannerLoaded) {
            ViewPagerHolder viewholder = (ViewPagerHolder) holder;
            // With no images the banner is not started and the flag stays set, so a later bind
            // after the list is filled can still start it.
            if (bannerImages.size() > 0) {
                viewholder.mBanner.setImageLoader(new BannerImageLoader())
                        .setImages(bannerImages)
                        .setDelayTime(3000)       //设置轮播时间
                        .start();
                bannerLoaded = false;
            }
            fillBulletins(viewholder.vfWinningBulletinBoard);
        }
    }

    /*
       为每条中奖记录添加一条可点击的公告
     */
    private void fillBulletins(MyViewFlipper viewFlipper) {
        // Clearing first keeps repeated fills from stacking duplicate rows.
        viewFlipper.removeAllViews();
        for (int i = 0; i < bulletinList.size(); i++) {
            View view = View.inflate(context, R.layout.viewflipper_textview, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_winning_bulletin_board);
            // Each row shows a greeting followed by nickname, draw date and product name, each
            // span in its own color.
            textView.setText(Html.fromHtml("<font color='#333333'>恭喜</font>  <font color='#2ab9fb'>" + bulletinList.get(i).getNickName() + "</font>   <font color='#999999'>" + bulletinList.get(i).getKjDate() + "</font>  <font color='#333333'>" + bulletinList.get(i).getProductName() + "</font>"));
            // The anonymous listener can only capture an effectively final copy of the loop index.
            final int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bulletinList is read at click time, not when the row was built.
                    if (bulletinList.size() > 0) {
                        try {
                            Intent intent = new Intent(context, LotteryResultActivity.class);
                            intent.putExtra("ProSetID", bulletinList.get(finalI).getProSetID());
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            viewFlipper.addView(view);
        }
        // An empty list hides the whole board rather than leaving a blank flipper.
        if (bulletinList.size() == 0) {
            viewFlipper.setVisibility(View.GONE);
        } else {
            viewFlipper.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the constructor's type for every position, so the header can be told apart from
        // sibling adapters.
        return viewType;
    }

    class ViewPagerHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.mBanner)
        Banner mBanner;
        @Bind(R.id.vf_winning_bulletin_board)
        MyViewFlipper vfWinningBulletinBoard;

        public ViewPagerHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
