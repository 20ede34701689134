/*
 * Shows a swipeable set of images with a row of dot indicators beneath. initViews collects the
 * image URLs from the launching intent, then initData builds the pager adapter and one dot per
 * URL, with the current page's dot white and the rest gray. A page-change listener keeps the dots
 * in step while swiping, and the pager finally moves to the requested start position.
 */
package renvoria.lemihou.activity;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.adapter.ShowImgPagerAdapter;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.widgt.HackyViewPager;

public class ShowImageActivity extends BaseActivity{

    @Bind(R.id.view_pager)
    HackyViewPager mViewPager;
    @Bind(R.id.lv_dot)
    LinearLayout lvDot;
    private ShowImgPagerAdapter mAdapter;
    private String mImgUrl;

    private List<String> mImgUrls = new ArrayList<>();
    private int mPosition = 0;

    /**
     * @description 初始化view
     */
    @Override
    public void initViews() {
        // The "imgurl" extra is read both as a single string and as a string list; a present list
        // becomes mImgUrls and a non-empty single URL is appended after it.
        mImgUrl = getIntent().getStringExtra("imgurl");
        mPosition = getIntent().getIntExtra("position",0);
        mImgUrls.clear();
        if(getIntent().getStringArrayListExtra("imgurl")!=null){
            mImgUrls = getIntent().getStringArrayListExtra("imgurl");
        }
        if(!TextUtils.isEmpty(mImgUrl)){
            mImgUrls.add(mImgUrl);
        }
    }

    private void initPager() {
        mAdapter = new ShowImgPagerAdapter(this, mImgUrls);
        mViewPager.setAdapter(mAdapter);

        lvDot.removeAllViews();
        // Each dot is a 6 dp square with 3 dp margins on both sides, so every dot takes 12 dp of
        // row width.
        for (int i = 0; i < mImgUrls.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(utilHelper.dpToPx(getApplicationContext(), 6.0F), utilHelper.dpToPx(getApplicationContext(), 6.0F));
            params.leftMargin = utilHelper.dpToPx(getApplicationContext(), 3.0F);
            params.rightMargin = utilHelper.dpToPx(getApplicationContext(), 3.0F);
            imageView.setLayoutParams(params);
            lvDot.addView(imageView, params);
        }
        //默认显示第一个点
        for (int i = 0; i < mImgUrls.size(); i++) {
            lvDot.getChildAt(i).setBackgroundResource(R.drawable.gray_radius);
            mViewPager.setCurrentItem(0);
        }
        if (mImgUrls.size()>0)
            lvDot.getChildAt(0).setBackgroundResource(R.drawable.white_radius);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every dot is reset to gray before the selected one is marked, so just one dot is
                // white.
                for (int i = 0; i < mImgUrls.size(); i++) {
                    lvDot.getChildAt(i).setBackgroundResource(R.drawable.gray_radius);
                    mViewPager.setCurrentItem(position);
                }
                lvDot.getChildAt(position).setBackgroundResource(R.drawable.white_radius);

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        // Set after the listener is attached, so a start position other than 0 fires
        // onPageSelected and highlights that dot.
        mViewPager.setCurrentItem(mPosition);
    }

    @Override
    public void initData() {
        initPager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_showimage;
    }
}
