/*
 * Inflates the fragment_commodity layout and nothing more: its view and data hooks are empty, and
 * newInstance returns a new instance with no arguments.
 */
package renvoria.lemihou.fragment;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseFragment;

/**
 * 描述: 商品详情 <br>
 **/

public class GoodsParticularsFragment extends BaseFragment {

    public static GoodsParticularsFragment newInstance() {
        return new GoodsParticularsFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_commodity;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }
}
