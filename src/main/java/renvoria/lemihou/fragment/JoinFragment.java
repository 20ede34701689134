/*
 * Shows two buttons, and each opens a server page inside WebviewActivity, passing the page address
 * and a title as intent extras. Clicks reach onViewClicked through the @OnClick binding, which
 * switches on the view id.
 */
package renvoria.lemihou.fragment;

import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.WebviewActivity;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.util.ApiConfig;

/**
 * Both buttons open WebviewActivity on a fixed page of the server, with its title.
 */
public class JoinFragment extends BaseFragment {

    @Bind(R.id.btn_sjjm)
    AppCompatButton btnSjjm;
    @Bind(R.id.btn_csdl)
    AppCompatButton btnCsdl;
    /**
     * Rebuilt on each click; it holds only the latest intent and is not read anywhere else in this
     * class.
     */
    private Intent intent;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_join;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_csdl, R.id.btn_sjjm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_csdl:
                intent = new Intent(getActivity(), WebviewActivity.class);
                // The address is the configured base URL plus a fixed path, so it follows any
                // change to ApiConfig.BASE_URL.
                intent.putExtra("url", ApiConfig.BASE_URL + "share/anget");
                intent.putExtra("title", "城市代理");
                startActivity(intent);
                break;
            case R.id.btn_sjjm:
                intent = new Intent(getActivity(), WebviewActivity.class);
                intent.putExtra("url", ApiConfig.BASE_URL + "share/joincompany");
                intent.putExtra("title", "商家加盟");
                startActivity(intent);
                break;
        }
    }
}
