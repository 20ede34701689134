/*
 * Shows one web page. initViews reads the "url" and "title" extras, wires the top bar's back
 * button and sets a pull-to-refresh handler; initData does the first load. Both the first load and
 * every pull call WebViewHelper.loadWithRefresh with the same url and refresh layout.
 */
package renvoria.lemihou.activity;

import android.view.View;
import android.webkit.WebView;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrDefaultHandler;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.util2.WebViewHelper;
import renvoria.lemihou.widgt.TopBarView;

/**
 * Web page screen: shows the extra "url" under the extra "title". Pulling down reloads it.
 */
public class WebviewActivity extends BaseActivity {

    private WebView mWebView;
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    private String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initViews() {
        TopBarView mTopBarView = (TopBarView) findViewById(R.id.mTopBarView);
        mWebView = (WebView) findViewById(R.id.WebView);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.ptrClassicFrameLayout);
        url = getIntent().getStringExtra("url");
        mTopBarView.setTitleContent(getIntent().getStringExtra("title"));
        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the WebView itself rather than the passed content view, so a pull starts
                // only when the page cannot scroll up any further.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mWebView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A fresh helper is made for each load; the refresh layout is passed in so the
                // helper can control its refreshing state.
                new WebViewHelper().loadWithRefresh(mWebView, url, ptrClassicFrameLayout);
            }
        });
    }

    @Override
    public void initData() {
        // Without a url nothing loads at start, but a later pull still passes the null url to the
        // helper.
        if (url != null) {
            new WebViewHelper().loadWithRefresh(mWebView, url, ptrClassicFrameLayout);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; the WebView cannot be used after destroy().
        mWebView.destroy();
    }
}
