/*
 * Hosts a three-step password-recovery flow in a ViewPager that the user cannot swipe. The pages
 * are created on the first resume from currentUser's phone and token. A page moves the flow on by
 * calling passwordInterface. That method forwards to any listener set with setPasswordListener,
 * then jumps the pager to the page index given in paycode.
 */
package renvoria.lemihou.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.Bind;

import java.util.ArrayList;

import renvoria.lemihou.R;
import renvoria.lemihou.adapter.FragmentAdapter;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.fragment.FindNewPasswordFragment;
import renvoria.lemihou.fragment.FindPasswordFragment;
import renvoria.lemihou.fragment.FindPayPasswordCodeFragment;
import renvoria.lemihou.onclickback.PasswordInterface;
import renvoria.lemihou.widgt.TopBarView;

public class FindPasswordActivity extends BaseActivity implements PasswordInterface {
    @Bind(R.id.toolbar_title)
    TopBarView mTopBarView;
    private FragmentAdapter pagerAdapter;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Holds one listener: each call to setPasswordListener replaces the previous one, and null
     * turns forwarding off.
     */
    private PasswordInterface passwordListener;
    private String phone;



    @Override
    public int getLayoutId() {
        return R.layout.activity_find_password;
    }

    public void setPasswordListener(PasswordInterface passwordListener){
        this.passwordListener=passwordListener;
    }

    @Override
    public void initViews() {
        // The keyboard is hidden before going back so that it does not stay open over the previous
        // screen.
        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager)FindPasswordActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mTopBarView.getWindowToken(), 0); //强制隐藏键盘
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The pages are built from currentUser on the first resume only, so the flow keeps its
        // page when the screen returns.
        if (!fragments.isEmpty()) {
            return;
        }
        phone=currentUser.getPhone();
        fragments.add(FindPayPasswordCodeFragment.newInstance(phone,"3"));
        fragments.add(FindPasswordFragment.newInstance());
        fragments.add(FindNewPasswordFragment.newInstance(currentUser.getToken()));
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        // Returning true consumes each touch before the pager's own onTouchEvent runs, so dragging
        // never changes the page. ACTION_MOVE also asks the pager's parents not to intercept.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_MOVE:
                        mViewPager.requestDisallowInterceptTouchEvent(true);//禁止viewpager滑动
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        mViewPager.requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return true;
            }
        });
        mViewPager.setCurrentItem(0);
    }


    /**
     * paycode is parsed as the page index, so "1" shows FindPasswordFragment and "2" shows
     * FindNewPasswordFragment. A value that is not a number makes Integer.valueOf throw
     * NumberFormatException; ViewPager clamps a value outside 0 to 2 to the nearest page.
     */
    @Override
    public void passwordInterface(String phone, String paycode) {
        if (passwordListener != null){
            passwordListener.passwordInterface(phone,paycode);
        }
        mViewPager.setCurrentItem(Integer.valueOf(paycode));
    }
}
