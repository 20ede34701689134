/*
 * A BaseActivity screen that inflates activity_protocol; its initViews and initData are empty, so
 * all content comes from the layout.
 */
package renvoria.lemihou.activity;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;

public class ProtocolActivity extends BaseActivity {



    @Override
    public int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }
}
