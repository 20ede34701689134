/*
 * Shows product details in two tabs, description and parameters, each a CommodityFragment given
 * its text under the "param1" argument. initViews reads both intent extras and builds the
 * fragments. initData then sets up the pager, links the tab strip and adds the app bar listener.
 * That listener toggles refresh on whichever page is showing, so page order must match the order
 * of addFragment.
 */
package renvoria.lemihou.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import renvoria.lemihou.R;
import renvoria.lemihou.adapter.FragmentAdapter;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.fragment.CommodityFragment;

/**
 * 商详
 */

public class CommodityDetailsActivity extends BaseActivity {
    @Bind(R.id.Title)
    TextView Title;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.viewPagerAuctionArea)
    ViewPager viewPagerAuctionArea;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.leftButton)
    LinearLayout leftButton;
    /**
     * Both tabs use the same fragment class and differ only in their "param1" text.
     */
    private CommodityFragment descFragment;
    private CommodityFragment paramsFragment;
    private FragmentAdapter adapter;
    private String productDesc;
    private String productParams;

    @Override
    public void initViews() {
        productDesc = getIntent().getStringExtra("ProductDesc");
        productParams = getIntent().getStringExtra("ProductParams");
        descFragment = new CommodityFragment();
        paramsFragment = new CommodityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", productDesc);
        descFragment.setArguments(bundle);
        Bundle bundle1 = new Bundle();
        bundle1.putString("param1", productParams);
        paramsFragment.setArguments(bundle1);
    }

    private AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            if (viewPagerAuctionArea.getCurrentItem() == 0) {
                descFragment.setRefreshEnabled(i >= 0);
            } else if (viewPagerAuctionArea.getCurrentItem() == 1) {
                paramsFragment.setRefreshEnabled(i >= 0);
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_details;
    }


    @Override
    public void initData() {
        // The adapter must be attached before setupWithViewPager so the tabs take its titles "详情"
        // and "参数".
        setupViewPager(viewPagerAuctionArea);
        tabLayout.setupWithViewPager(viewPagerAuctionArea);
        appbar.addOnOffsetChangedListener(offsetListener);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    private void setupViewPager(ViewPager viewPager) {
        adapter = new FragmentAdapter(getSupportFragmentManager());
        // Adding fragments in this order fixes page indexes 0 and 1 for offsetListener.
        adapter.addFragment(descFragment, "详情");
        adapter.addFragment(paramsFragment, "参数");
        viewPager.setAdapter(adapter);

    }
}
