/*
 * Shows two tabs of FanDetailedFragment in a ViewPager under a collapsing app bar; the tabs differ
 * only by the IsType argument "0" or "1". initViews creates both fragments and onResume wires up
 * the pager and the tabs. An app-bar offset listener lets the visible tab pull to refresh only
 * while the bar is fully expanded.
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
import renvoria.lemihou.fragment.FanDetailedFragment;
import renvoria.lemihou.widgt.TopBarView;

public class FinDetailedActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.toolbar_title)
    TopBarView mTopBarView;
    private FragmentAdapter pagerAdapter;
    private FanDetailedFragment recommendFragment;
    private FanDetailedFragment withdrawFragment;

    /**
     * verticalOffset is 0 when the app bar is fully open and negative as it collapses, so refresh
     * is allowed only at 0. For example, an offset of -120 disables it. Positions other than 0 and
     * 1 change nothing.
     */
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            int position = mViewPager.getCurrentItem();
            if (position == 0) {
                recommendFragment.setRefreshEnabled(verticalOffset >= 0);
            } else if (mViewPager.getCurrentItem() == 1) {
                withdrawFragment.setRefreshEnabled(verticalOffset >= 0);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_fin_detailed;
    }

    @Override
    public void initViews() {
        Bundle mBundle =new Bundle();
        mBundle.putString("IsType","0");
        Bundle mBundle2 =new Bundle();
        mBundle2.putString("IsType","1");

        recommendFragment = new FanDetailedFragment();
        recommendFragment.setArguments(mBundle);
        withdrawFragment = new FanDetailedFragment();
        withdrawFragment.setArguments(mBundle2);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupViewPager(mViewPager);
    }

    /**
     * Runs on every resume and builds a new adapter each time around the same two fragment
     * objects. The offset listener reads both fragments, so initViews must have created them
     * before this runs. A page limit of 3 keeps both pages alive.
     */
    private void setupViewPager(ViewPager mViewPager) {
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(recommendFragment, "推荐收益");
        pagerAdapter.addFragment(withdrawFragment, "我的提现");
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(mViewPager);
        appbar.addOnOffsetChangedListener(offsetChangedListener);
    }


}
