/*
 * Builds an order list screen as five tabs, each an OrderManageFragment that differs only in the
 * State argument it receives. initViews creates the fragments with their arguments, initData hands
 * them to a FragmentAdapter in a fixed order and links the pager to the tab strip, and an app bar
 * offset listener then turns pull-to-refresh on or off for whichever fragment is showing. The
 * pager position is the only link between the listener and the fragments, so the tab order and the
 * listener's index checks must stay in step.
 */
package renvoria.lemihou.activity;

import android.app.LocalActivityManager;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import renvoria.lemihou.R;
import renvoria.lemihou.adapter.FragmentAdapter;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.fragment.OrderManageFragment;

public class OrderManageActivity extends BaseActivity {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.viewPagerAuctionArea)
    ViewPager viewPagerAuctionArea;
    LocalActivityManager localActivityManager;
    private FragmentAdapter pagerAdapter;
    private OrderManageFragment allOrdersFragment;
    private OrderManageFragment unpaidFragment;
    private OrderManageFragment undeliveredFragment;
    private OrderManageFragment unreceivedFragment;
    private OrderManageFragment unreviewedFragment;

    @Override
    public void initViews() {
        // Each fragment reads its filter from the State key; the all-orders page passes an empty
        // string while the others pass "0" through "3".
        allOrdersFragment = new OrderManageFragment();
        Bundle bundle0 = new Bundle();
        bundle0.putString("State", "");
        allOrdersFragment.setArguments(bundle0);
        unpaidFragment = new OrderManageFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("State", "0");
        unpaidFragment.setArguments(bundle1);
        undeliveredFragment = new OrderManageFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("State", "1");
        undeliveredFragment.setArguments(bundle2);
        unreceivedFragment = new OrderManageFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("State", "2");
        unreceivedFragment.setArguments(bundle3);
        unreviewedFragment = new OrderManageFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putString("State", "3");
        unreviewedFragment.setArguments(bundle4);
    }

    @Override
    public void initData() {
        // setupViewPager reads the five fragment fields, so initViews must have run first or null
        // fragments would reach the adapter.
        setupViewPager(viewPagerAuctionArea);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        allOrdersFragment = null;
        unpaidFragment = null;
        undeliveredFragment = null;
        unreceivedFragment = null;
        unreviewedFragment = null;
    }

    private void setupViewPager(ViewPager viewPager) {
        // Pages are added in this order, giving positions 0 to 4 that the offset listener relies
        // on.
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(allOrdersFragment, "全部");
        pagerAdapter.addFragment(unpaidFragment, "待付款");
        pagerAdapter.addFragment(undeliveredFragment, "待发货");
        pagerAdapter.addFragment(unreceivedFragment, "待收货");
        pagerAdapter.addFragment(unreviewedFragment, "待评价");
        // A limit of 5 with five pages keeps every page retained instead of destroying the ones
        // the user swipes away from.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        appbar.addOnOffsetChangedListener(offsetListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_manage;
    }
    // Pull-to-refresh in the current page is only enabled while the app bar is fully expanded
    private AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Position 1, for example, sends the expanded-or-not flag to unpaidFragment; adding a
            // tab without a matching branch leaves its refresh state untouched.
            if (viewPagerAuctionArea.getCurrentItem() == 0) {
                allOrdersFragment.setPullRefreshEnabled(verticalOffset >= 0 ? true : false);
            } else if (viewPagerAuctionArea.getCurrentItem() == 1) {
                unpaidFragment.setPullRefreshEnabled(verticalOffset >= 0 ? true : false);
            } else if (viewPagerAuctionArea.getCurrentItem() == 2) {
                undeliveredFragment.setPullRefreshEnabled(verticalOffset >= 0 ? true : false);
            } else if (viewPagerAuctionArea.getCurrentItem() == 3) {
                unreceivedFragment.setPullRefreshEnabled(verticalOffset >= 0 ? true : false);
            } else if (viewPagerAuctionArea.getCurrentItem() == 4) {
                unreviewedFragment.setPullRefreshEnabled(verticalOffset >= 0 ? true : false);
            }

        }
    };
}
