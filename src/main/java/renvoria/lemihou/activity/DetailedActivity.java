/*
 * Shows a title bar with a back button above three swipeable detail tabs, each a fragment created
 * with an "IsType" argument. initViews builds the fragments. Each onResume wraps three of them in
 * a new FragmentAdapter, attaches it to the pager and the tab strip, and registers the app bar
 * listener. That listener lets only the visible tab's fragment pull to refresh, and only while the
 * app bar is fully expanded.
 */
package renvoria.lemihou.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import renvoria.lemihou.R;
import renvoria.lemihou.adapter.FragmentAdapter;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.fragment.DetailedFragment;
import renvoria.lemihou.fragment.DetailedFragment2;
import renvoria.lemihou.widgt.TopBarView;

/**
 * 详细说明
 */
public class DetailedActivity extends BaseActivity {

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;//标题

    private FragmentAdapter adapter;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    /**
     * Tab fields and their IsType values are tab0 "0", tab1 "3", tab2 "1" and tab3 "2". The pager
     * shows tab0, tab1 and tab3, in that order.
     */
    private DetailedFragment2 fragmentTab0;
    private DetailedFragment fragmentTab1;
    private DetailedFragment fragmentTab2;
    private DetailedFragment2 fragmentTab3;


    @Override
    public int getLayoutId() {
        return R.layout.activity_detailed;
    }

    @Override
    public void initViews() {
        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Bundle bundle = new Bundle();
        bundle.putString("IsType", "0");
        Bundle bundle1 = new Bundle();
        bundle1.putString("IsType", "1");
        Bundle bundle2 = new Bundle();
        bundle2.putString("IsType", "2");
        Bundle bundle3 = new Bundle();
        bundle3.putString("IsType", "3");

        fragmentTab0 = new DetailedFragment2();
        fragmentTab0.setArguments(bundle);
        fragmentTab1 = new DetailedFragment();
        fragmentTab1.setArguments(bundle3);
        fragmentTab2 = new DetailedFragment();
        fragmentTab2.setArguments(bundle1);
        fragmentTab3 = new DetailedFragment2();
        fragmentTab3.setArguments(bundle2);

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The pager is set up here rather than in initViews, so it is rebuilt with a new adapter
        // every time the activity comes back to the foreground.
        setupViewPager(mViewPager);
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new FragmentAdapter(getSupportFragmentManager());

        adapter.addFragment(fragmentTab0, getString(R.string.xfmx));
        adapter.addFragment(fragmentTab1, "扣返");
        adapter.addFragment(fragmentTab3, getString(R.string.Recharge));

        viewPager.setAdapter(adapter);
        // A limit of 3 keeps all three pages alive, so the fragments held in the fields stay
        // attached while other tabs are shown.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);

        appbar.addOnOffsetChangedListener(offsetListener);
    }


    /**
     * verticalOffset is 0 when the app bar is fully expanded and negative as it collapses, so the
     * current tab may refresh only at 0; an offset of -40, for example, disables it. Page 2 maps
     * to fragmentTab3, matching the adapter's third addFragment call.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (mViewPager.getCurrentItem() == 0) {
                fragmentTab0.setRefreshEnabled(verticalOffset >= 0);
            } else if (mViewPager.getCurrentItem() == 1) {
                fragmentTab1.setRefreshEnabled(verticalOffset >= 0);
            } else if (mViewPager.getCurrentItem() == 2) {
                fragmentTab3.setRefreshEnabled(verticalOffset >= 0);
            } else if (mViewPager.getCurrentItem() == 3) {
                fragmentTab3.setRefreshEnabled(verticalOffset >= 0);
            }
        }
    };
}
