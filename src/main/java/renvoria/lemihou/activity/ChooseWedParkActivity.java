/*
 * Hosts a single-tab coupon chooser. It passes the incoming Price and ProSetID extras to one
 * ChooseCouponFragment and shows it in a ViewPager with a tab strip. It listens on EventBus from
 * initViews until onDestroy. A "couponing" event rewrites the tab title with a count. App bar
 * offsets switch the fragment's pull-to-refresh on or off.
 */
package renvoria.lemihou.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import renvoria.lemihou.R;
import renvoria.lemihou.adapter.FragmentAdapter;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.CouponBean;
import renvoria.lemihou.eventbus.MessageEvent;
import renvoria.lemihou.fragment.ChooseCouponFragment;
import renvoria.lemihou.widgt.TopBarView;

/**
 * 功能：选择优惠券
 */

public class ChooseWedParkActivity extends BaseActivity {
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.viewPagerAuctionArea)
    ViewPager viewPagerAuctionArea;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    private ChooseCouponFragment couponFragment;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private FragmentAdapter adapter;
    /**
     * The default "0" is replaced in initViews by the Price extra, which is null if the caller did
     * not supply it.
     */
    private String price = "0";
    private String proSetId = "";

    @Override
    public void initViews() {
        price = getIntent().getStringExtra("Price");
        proSetId = getIntent().getStringExtra("ProSetID");
        // Registration here is paired with unregister in onDestroy, so events stop once the screen
        // is destroyed.
        EventBus.getDefault().register(this);
        couponFragment = new ChooseCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Price", price);
        bundle.putString("ProSetID", proSetId);
        couponFragment.setArguments(bundle);
        setupViewPager(viewPagerAuctionArea);

        mTopBarView.getRightTwo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top bar's second right button posts an empty coupon result before leaving.
                EventBus.getDefault().post(new CouponBean.ResultBean());
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_wed_park;
    }

    /**
     * POSTING delivers on the posting thread, whatever the method name suggests, so the adapter
     * refresh runs wherever the event was posted.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventMainThread(MessageEvent event) {
        if (event.getTitle().equals("couponing")) {
            // Tab 0 must already exist from setupViewPager; for example, data "3" produces "可使用
            // (3)".
            titles.set(0, "可使用" + " (" + event.getData() + ")");
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    private AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            if (viewPagerAuctionArea.getCurrentItem() == 0) {
                // Offset 0 means the app bar is fully expanded, which allows refresh; collapsing
                // it by 40px gives -40 and turns refresh off.
                couponFragment.setRefreshEnabled(i >= 0);
            }
        }
    };


    private void setupViewPager(ViewPager viewPager) {
        fragments.add(couponFragment);
        titles.add("可使用");
        adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        appbar.addOnOffsetChangedListener(offsetListener);
    }

}
