/*
 * Hosts a three-step password flow in a ViewPager: a verification-code page, a set-password page
 * and a new-password page. The pages are built once, on the first onResume, from the current
 * user's phone and token; later resumes only refresh the phone field. Touches on the pager are
 * consumed, so the user can't swipe between steps. Pages change only when passwordInterface is
 * called with a page index, and that call is also forwarded to an optional listener.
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
import renvoria.lemihou.fragment.FindPayPasswordCodeFragment;
import renvoria.lemihou.fragment.SettingNewPasswordFragment;
import renvoria.lemihou.fragment.SettingPasswordFragment;
import renvoria.lemihou.onclickback.PasswordInterface;
import renvoria.lemihou.widgt.TopBarView;

public class NewPasswordActivity extends BaseActivity implements PasswordInterface{

    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    @Bind(R.id.mViewPager)
    ViewPager mViewPager;
    private FragmentAdapter adapter;

    /**
     * An optional listener that passwordInterface forwards each call to before it switches pages;
     * when null, nothing is forwarded.
     */
    private PasswordInterface passwordListener;
    public void setPasswordInterface(PasswordInterface mPasswordListener){
        this.passwordListener = mPasswordListener;
    }

    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_password;
    }

    @Override
    public void initViews() {

        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard before going back so it doesn't stay open over the previous
                // screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mTopBarView.getWindowToken(), 0);
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {

    }

    private String phone;

    @Override
    protected void onResume() {
        super.onResume();

        phone = currentUser.getPhone();
        // This guard keeps the fragment list and adapter from being built again on every resume.
        if (adapter != null) {
            return;
        }
        // The page order sets the indexes that passwordInterface uses: 0 is the code page, 1 is
        // set password and 2 is new password.
        fragments.add(FindPayPasswordCodeFragment.newInstance(phone,"4"));
        fragments.add(SettingPasswordFragment.newInstance());
        fragments.add(SettingNewPasswordFragment.newInstance(currentUser.getToken()));
        adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        // With three pages, a limit of 3 keeps every page alive, so no step's fragment is
        // destroyed while the user moves through the flow.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(adapter);

        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                //RequestDisallowInterceptTouchEvent方法，
                //当参数为true时，自然就是通知父节点不能拦截了，
                //为false的话，就允许父节点拦截了。
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        //拦截
                        mViewPager.requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        mViewPager.requestDisallowInterceptTouchEvent(false);
                        break;
                }

                // Returning true consumes every touch, so the pager's own swipe handling never
                // runs.
                return true;
            }
        });

        mViewPager.setCurrentItem(0);
    }

    @Override
    public void passwordInterface(String msg, String currentItem) {
        if (passwordListener != null){
            passwordListener.passwordInterface(msg,currentItem);
        }
        // currentItem must be a decimal page index. For example, "2" shows the new-password page,
        // while a non-numeric string makes Integer.valueOf throw NumberFormatException.
        mViewPager.setCurrentItem(Integer.valueOf(currentItem));
    }
}
