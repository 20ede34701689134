/*
 * Runs a three-step pay-password change in a ViewPager. The first onResume fills the pager with
 * three fragments, and the last of them receives the current user's token. Steps advance through
 * passwordInterface, which passes the string and position to any listener set with
 * setPasswordInterface and then moves the pager to that position. The back button hides the
 * keyboard before going back.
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
import renvoria.lemihou.fragment.ModifyPayPasswordOneFragment;
import renvoria.lemihou.fragment.ModifyPayPasswordThreeFragment;
import renvoria.lemihou.fragment.ModifyPayPasswordTwoFragment;
import renvoria.lemihou.onclickback.PasswordInterface;
import renvoria.lemihou.widgt.TopBarView;

public class ModifyPayPasswordActivity extends BaseActivity implements PasswordInterface{
    @Bind(R.id.top_bar)
    TopBarView mTopBarView;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentAdapter adapter;
    /**
     * Holds one listener at a time. A later set replaces the earlier one, and null is skipped when
     * forwarding.
     */
    private PasswordInterface passwordListener;

    public void setPasswordInterface(PasswordInterface passwordInterface){
        this.passwordListener = passwordInterface;
    }

    @Override
    public void initViews() {
        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) ModifyPayPasswordActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mTopBarView.getWindowToken(), 0);
                onBackPressed();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pay_password;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without this guard, each resume would append three more fragments and rebuild the
        // adapter.
        if (!fragments.isEmpty()) {
            return;
        }
        fragments.add(ModifyPayPasswordOneFragment.newInstance());
        fragments.add(ModifyPayPasswordTwoFragment.newInstance());
        // The token is read once, at the first resume.
        fragments.add(ModifyPayPasswordThreeFragment.newInstance(currentUser.getToken()));
        adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        // With three pages and a limit of 3, every page stays created, so what is typed on one
        // step survives a move to another.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Returning true consumes the events the pager would otherwise handle, so its own
        // onTouchEvent never runs and swipes do not turn pages. Steps change only through
        // setCurrentItem.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_MOVE:
                        mViewPager.requestDisallowInterceptTouchEvent(true);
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

    @Override
    public void passwordInterface(String str, String position) {
        if (passwordListener != null) {
            passwordListener.passwordInterface(str, position);
        }
        // The position must be a decimal string. For example, "2" shows the third fragment, and a
        // non-number throws NumberFormatException.
        mViewPager.setCurrentItem(Integer.valueOf(position));
    }

}
