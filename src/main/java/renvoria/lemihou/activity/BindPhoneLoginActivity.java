/*
 * Hosts two account-binding fragments, "绑定新账号" and "绑定已有账号", for a third-party login in a
 * ViewPager kept in step with a SegmentTabLayout. initViews reads PlatformType and the matching
 * UserData extra from the launching intent and packs them into one Bundle given to both fragments.
 * initTabs then installs the adapter and two-way listeners between tabs and pager. The close
 * control just goes back.
 */
package renvoria.lemihou.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.QqShareData;
import renvoria.lemihou.bean.WeixinBean;
import renvoria.lemihou.fragment.BindNewPhoneFragment;
import renvoria.lemihou.fragment.BindPhoneFragment;
import renvoria.lemihou.tablayout.SegmentTabLayout;
import renvoria.lemihou.tablayout.listener.OnTabSelectListener;

public class BindPhoneLoginActivity extends BaseActivity {
    @Bind(R.id.img_x)
    TextView imgX;
    @Bind(R.id.mSegmentTabLayout)
    SegmentTabLayout mSegmentTabLayout;
    @Bind(R.id.mViewPager)
    ViewPager mViewPager;
    private String[] tabTitles = {"绑定新账号", "绑定已有账号"};
    /**
     * The order of adds fixes the page order: index 0 is the new-account fragment and index 1 the
     * existing-account fragment, matching tabTitles by position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String platformType;
    private QqShareData qqShareData = new QqShareData();
    private WeixinBean weixinBean=new WeixinBean();
    private BindNewPhoneFragment newPhoneFragment;
    private BindPhoneFragment bindPhoneFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone_login;
    }

    @Override
    public void initViews() {
        // PlatformType must be present, because equals is called on it directly. "1" carries a
        // WeixinBean and "2" a QqShareData as UserData; any other value gives the fragments a
        // bundle holding only PlatformType.
        platformType = getIntent().getStringExtra("PlatformType");
        Bundle bundle = new Bundle();
        bundle.putString("PlatformType", platformType);
        if (platformType.equals("1")) {
            weixinBean = (WeixinBean) getIntent().getSerializableExtra("UserData");
            bundle.putSerializable("UserData", weixinBean);
        } else if (platformType.equals("2")) {
            qqShareData = (QqShareData) getIntent().getSerializableExtra("UserData");
            bundle.putSerializable("UserData", qqShareData);
        }
        newPhoneFragment = new BindNewPhoneFragment();
        bindPhoneFragment = new BindPhoneFragment();
        // Both fragments receive the same Bundle instance, so they see identical arguments.
        bindPhoneFragment.setArguments(bundle);
        newPhoneFragment.setArguments(bundle);
        fragments.add(newPhoneFragment);
        fragments.add(bindPhoneFragment);
        initTabs();
    }

    private void initTabs() {
        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        mSegmentTabLayout.setTabData(tabTitles);
        // Tab taps drive the pager and page swipes drive the tab bar, so either control leaves
        // both showing the same index.
        mSegmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mSegmentTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
         mViewPager.setCurrentItem(0);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.img_x)
    public void onViewClicked() {
        onBackPressed();
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // 设置标签数量
        @Override
        public int getCount() {
            // Two pages; getPageTitle indexes tabTitles by the same position, so fragments and
            // tabTitles must stay the same length.
            return fragments.size();
        }

        // 设置标签标题
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        // 设置标签fragment
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
