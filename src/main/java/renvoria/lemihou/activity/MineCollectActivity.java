/*
 * Shows the user's favourites as two tabbed pages, saved stores at index 0 and saved goods at
 * index 1. initViews creates both fragments and calls setupViewPager, which fills the adapter,
 * links the tabs to the pager and registers offsetListener on the app bar. The listener then
 * enables the current page's pull-to-refresh only while the app bar is fully expanded.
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
import renvoria.lemihou.fragment.GoodsCollectFragment;
import renvoria.lemihou.fragment.StoreCollectFragment;

/**
 * 我的收藏
 */

public class MineCollectActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.viewPagerAuctionArea)
    ViewPager viewPagerAuctionArea;
    private FragmentAdapter adapter;
    private StoreCollectFragment storeFragment;
    private GoodsCollectFragment goodsFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_collect;
    }

    @Override
    public void initViews() {

        // Only the store fragment receives these arguments ("IsShare" as "0" and the token); the
        // goods fragment is created without any.
        Bundle bundle=new Bundle();
        bundle.putString("IsShare","0");
        bundle.putString("Token",token);
        storeFragment=new StoreCollectFragment();
        storeFragment.setArguments(bundle);
        goodsFragment=new GoodsCollectFragment();
        setupViewPager(viewPagerAuctionArea);
    }

    @Override
    public void initData() {

    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new FragmentAdapter(getSupportFragmentManager());
        // The order of addFragment calls fixes the page indexes offsetListener checks: 0 is the
        // store page, 1 the goods page.
        adapter.addFragment(storeFragment, "店铺收藏");
        adapter.addFragment(goodsFragment, "商品收藏");

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // offsetListener is a field initializer, so it already exists when registered here.
        appbar.addOnOffsetChangedListener(offsetListener);
    }
    //是否禁止下拉刷新
    private AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            int position = viewPagerAuctionArea.getCurrentItem();

            if (position == 0) {
                // verticalOffset is 0 with the app bar fully expanded and negative once it
                // collapses; an offset of -40 on page 0 disables the store page's pull refresh,
                // and returning to 0 enables it again.
                if (verticalOffset < 0) {
                    storeFragment.setPullRefresh(false);//禁止下拉
                } else {
                    storeFragment.setPullRefresh(true);
                }

            } else if (viewPagerAuctionArea.getCurrentItem() == 1) {

                if (verticalOffset < 0) {
                    goodsFragment.setPullRefreshEnabled(false);
                } else {
                    goodsFragment.setPullRefreshEnabled(true);
                }
            }
        }
    };
}
