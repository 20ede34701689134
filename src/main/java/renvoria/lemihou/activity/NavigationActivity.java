/*
 * A screen that only supplies its layout, activity_navigation, to BaseActivity; its view and data
 * setup hooks are empty.
 */
package renvoria.lemihou.activity;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;

public class NavigationActivity extends BaseActivity {

    @Override
    public int getLayoutId(){  return R.layout.activity_navigation;  }

    @Override
    public void initViews() {



    }

    @Override
    public void initData() {

    }
}
