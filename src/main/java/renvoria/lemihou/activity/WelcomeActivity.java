/*
 * Runs a full-screen guide of four images in a ViewPager, with a row of dots marking the current
 * page. Selecting a page turns its dot gray and the others white. Reaching the last page fades in
 * the button, which opens HomePageActivity and leaves this screen; moving off that page fades the
 * button out again.
 */
package renvoria.lemihou.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.adapter.ViewPagerWelcomeAdapter;
import renvoria.lemihou.base.BaseActivity;

public class WelcomeActivity extends BaseActivity {

    @Bind(R.id.mViewPager)
    ViewPager mViewPager;
    @Bind(R.id.lv_dot)
    LinearLayout lvDot;
    @Bind(R.id.btn_ok)
    TextView btnOk;

    private ViewPagerWelcomeAdapter adapter;
    /**
     * Drawable ids in page order; the number of pages and dots follows this list's size.
     */
    private List<Integer> guideImageIds = new ArrayList<>();
    @Override
    public int getLayoutId() {
        // requestWindowFeature only works before content is added, so this relies on getLayoutId
        // being called before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_welcome;
    }

    @Override
    public void initViews() {
        guideImageIds.add(R.mipmap.icon_welcome1);
        guideImageIds.add(R.mipmap.icon_welcome2);
        guideImageIds.add(R.mipmap.icon_welcome3);
        guideImageIds.add(R.mipmap.icon_welcome4);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WelcomeActivity.this.startActivity(new Intent(WelcomeActivity.this, HomePageActivity.class));
                // Leaves the guide through onBackPressed once the home screen has been started.
                WelcomeActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        initPager();
    }

    private void initPager() {
        adapter = new ViewPagerWelcomeAdapter(this, guideImageIds);
        mViewPager.setAdapter(adapter);
        // With four pages, a limit of 3 keeps every page in memory wherever the user is.
        mViewPager.setOffscreenPageLimit(3);
        // Clearing first keeps a repeated call from adding a second row of dots.
        lvDot.removeAllViews();
        for (int j = 0; j < guideImageIds.size(); j++) {

            ImageView dot = new ImageView(this);
            dot.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    utilHelper.dpToPx(getApplicationContext(), 6), utilHelper.dpToPx(getApplicationContext(), 6));
            params.leftMargin = utilHelper.dpToPx(getApplicationContext(), 3);
            params.rightMargin = utilHelper.dpToPx(getApplicationContext(), 3);
            dot.setLayoutParams(params);
            lvDot.addView(dot, params);
        }
        for (int j = 0; j < guideImageIds.size(); j++) {
            lvDot.getChildAt(j).setBackgroundResource(R.drawable.white_radius);
            mViewPager.setCurrentItem(0);
        }
        // Guard for an empty list, where there is no first dot to mark.
        if(guideImageIds.size() > 0) {
            lvDot.getChildAt(0).setBackgroundResource(R.drawable.gray_radius);
        }

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                for (int j = 0; j < guideImageIds.size(); j++) {
                    lvDot.getChildAt(j).setBackgroundResource(R.drawable.white_radius);
                }
                mViewPager.setCurrentItem(position);  //切换当前显示的图片
                lvDot.getChildAt(position).setBackgroundResource(R.drawable.gray_radius);//切换当前显示的圆点
               // With four images the last position is 3; the button fades from 0 to fully opaque
               // over 300 ms each time that page is selected.
               if(position==(guideImageIds.size()-1)){
                    if (btnOk != null) {
                        ObjectAnimator.ofFloat(btnOk, "alpha", 0.f, 1.F).setDuration(300).start();
                    }
                }else{
                   // Fades out from the current alpha, so leaving the last page mid-fade does not
                   // jump, and skips the animation when the button is already hidden.
                   if (btnOk != null && btnOk.getAlpha()>0.f) {
                       ObjectAnimator.ofFloat(btnOk, "alpha", btnOk.getAlpha(), 0.f).setDuration(300).start();
                   }
               }

            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

}
