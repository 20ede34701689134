/*
 * Shows the search-result layout through BaseActivity and does no setup of its own in either init
 * step.
 */
package renvoria.lemihou.activity;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;

/**
 * 搜索结果界面
 */

public class SearchResultActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

}
