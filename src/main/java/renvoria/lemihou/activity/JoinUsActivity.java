/*
 * Shows one JoinFragment inside the fragment container of the activity_join_us layout, added in
 * initViews; initData loads nothing.
 */
package renvoria.lemihou.activity;

import android.widget.FrameLayout;

import butterknife.Bind;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.fragment.JoinFragment;

public class JoinUsActivity extends BaseActivity {

    @Bind(R.id.fragment)
    FrameLayout fragment;
    private JoinFragment joinFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_us;
    }

    @Override
    public void initViews() {
        joinFragment = new JoinFragment();
        // Each call adds a fresh JoinFragment instance to the container and shows it in the same
        // commit.
        getSupportFragmentManager().beginTransaction().add( R.id.fragment, joinFragment).show(joinFragment).commit();
    }

    @Override
    public void initData() {

    }
}
