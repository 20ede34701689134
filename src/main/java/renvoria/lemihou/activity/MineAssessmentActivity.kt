/*
 * Shows two assessment lists as swipeable tabs: a StoreAssessmentFragment and a
 * StoreAssessmentFragment2 that is given a "State" argument of "3". initAllView builds both
 * fragments and then hands them to setupViewPager. The adapter keeps the order in which they are
 * added, so page 0 is the first fragment and page 1 the second. The app bar offset listener uses
 * that page index to turn pull-to-refresh on for the visible fragment only while the bar is fully
 * expanded.
 */
package renvoria.lemihou.activity

import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v4.view.ViewPager
import kotlinx.android.synthetic.main.activity_mine_assessment.*
import renvoria.lemihou.R
import renvoria.lemihou.adapter.FragmentAdapter
import renvoria.lemihou.base.BaseActivity
import renvoria.lemihou.fragment.StoreAssessmentFragment
import renvoria.lemihou.fragment.StoreAssessmentFragment2

class MineAssessmentActivity : BaseActivity(), AppBarLayout.OnOffsetChangedListener {


    lateinit var bundle5: Bundle
    lateinit var storeCollectFragment: StoreAssessmentFragment
    lateinit var orderManageFragment: StoreAssessmentFragment2
    lateinit var fragmentAdapter: FragmentAdapter

    override fun initContentView(): Int {
        return R.layout.activity_mine_assessment
    }


    override fun initAllView() {
        storeCollectFragment = StoreAssessmentFragment()
        orderManageFragment = StoreAssessmentFragment2()
        bundle5 = Bundle()
        bundle5.putString("State", "3")
        // The arguments are attached before the fragment goes to the adapter, so the fragment can
        // read "State" when it is created.
        orderManageFragment.arguments = bundle5

        setupViewPager(mViewPager)
    }

    private fun setupViewPager(viewPagerAuctionArea: ViewPager) {
        fragmentAdapter = FragmentAdapter(supportFragmentManager)
        fragmentAdapter.addFragment(storeCollectFragment, "店铺评价")
        fragmentAdapter.addFragment(orderManageFragment, "商品评价")
        viewPagerAuctionArea.adapter = fragmentAdapter
        tabLayout.setupWithViewPager(viewPagerAuctionArea)
        // This listener uses both fragment fields and mViewPager, so it is registered only after
        // they and the adapter are set.
        appbar.addOnOffsetChangedListener(this)
    }



    override fun initData() {
    }


    /**
     * verticalOffset is 0 when the bar is fully expanded and negative while it collapses. For
     * example, -120 turns pull refresh off for the visible page.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if (mViewPager.getCurrentItem() == 0) {
            storeCollectFragment.setPullRefresh(verticalOffset >= 0)
        } else if (mViewPager.getCurrentItem() == 1) {
            orderManageFragment.setPullRefresh(verticalOffset >= 0)
        }
    }




}
