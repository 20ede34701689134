/*
 * Shows the activity_vlayout layout, set directly in onCreate after the base setup, while
 * getLayoutId returns 0 and both init hooks are empty.
 */
package renvoria.lemihou.activity;

import android.os.Bundle;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;

public class VLayoutActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vlayout);

    }
}
