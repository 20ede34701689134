/*
 * Shows a web page inside a pull-to-refresh layout, where each refresh reloads param1 into the web
 * view through WebViewHelper. initViews installs the refresh handler and queues an automatic
 * refresh, so the first load also goes through onRefreshBegin. initData does nothing.
 */
package renvoria.lemihou.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.cptr.PtrHandler2;
import renvoria.lemihou.util2.WebViewHelper;

public class CommodityFragment extends BaseFragment {

    @Bind(R.id.WebView)
    WebView mWebView;
    @Bind(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    private WebViewHelper webLoader;


    /**
     * Stores the parameter in the arguments under "param1".
     */
    public static CommodityFragment newInstance(String param) {
        CommodityFragment fragment = new CommodityFragment();
        Bundle args = new Bundle();
        args.putString("param1", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        webLoader = new WebViewHelper();
        ptrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        // The runnable runs 100 ms later on the view's thread. By then initViews has returned and
        // the handler set below is in place.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh();
            }
        }, 100);
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passes mWebView in place of the content view, so a pull starts a refresh only
                // when the web view itself cannot scroll further up.
                return PtrHandler.checkContentCanBePulledDown(frame, mWebView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                webLoader.loadWithRefresh(mWebView, param1, ptrClassicFrameLayout);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_commodity;
    }

    public void setRefreshEnabled(boolean enabled) {
        // A null check skips the call when the view is not bound.
        if (ptrClassicFrameLayout != null) {
            ptrClassicFrameLayout.setPullRefresh(enabled);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the web view when the fragment is destroyed.
        mWebView.destroy();
    }
}
