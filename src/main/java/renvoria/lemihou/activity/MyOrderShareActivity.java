/*
 * Shows the user's orders in two tabs, both OrderShareFragment instances: one built with IsShare
 * "0" (waiting to be shared) and one with "1" (already shared), each given the token. onResume
 * creates fresh fragments and a fresh FragmentAdapter every time it runs, then links the pager to
 * the tab strip. An app bar offset listener lets only the visible tab's pull-to-refresh work while
 * the bar is fully expanded.
 */
package renvoria.lemihou.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import renvoria.lemihou.R;
import renvoria.lemihou.adapter.FragmentAdapter;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.fragment.OrderShareFragment;
import renvoria.lemihou.widgt.TopBarView;

public class MyOrderShareActivity extends BaseActivity {

    private OrderShareFragment waitingFragment;
    private OrderShareFragment sharedFragment;
    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.viewPagerAuctionArea)
    ViewPager viewPagerAuctionArea;
    private FragmentAdapter pagerAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_share;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        Bundle bundle = new Bundle();
        bundle.putString("IsShare", "0");
        bundle.putString("Token", token);
        Bundle bundle1 = new Bundle();
        bundle1.putString("IsShare", "1");
        bundle1.putString("Token", token);

        // Fresh fragments are created on each resume; the offset listener reads these fields, so
        // it always reaches the pair held by the current adapter.
        waitingFragment = new OrderShareFragment();
        waitingFragment.setArguments(bundle);
        sharedFragment = new OrderShareFragment();
        sharedFragment.setArguments(bundle1);
        setupViewPager(viewPagerAuctionArea);
    }

    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager());
        // The order of the addFragment calls sets the page indexes: waitingFragment is item 0 and
        // sharedFragment is item 1, which the offset listener relies on.
        pagerAdapter.addFragment(waitingFragment, "待分享");
        pagerAdapter.addFragment(sharedFragment, "已分享");
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        appbar.addOnOffsetChangedListener(offsetListener);
    }

    private AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        // verticalOffset is 0 when the app bar is fully expanded and negative as it collapses. For
        // example, an offset of -40 gives false and turns pull-to-refresh off for the current tab.
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (viewPagerAuctionArea.getCurrentItem() == 0) {
                waitingFragment.setPullRefreshEnabled(verticalOffset >= 0);
            } else if (viewPagerAuctionArea.getCurrentItem() == 1) {
                sharedFragment.setPullRefreshEnabled(verticalOffset >= 0);
            }

        }
    };


}
