/*
 * Shows the start image's link in a WebView held inside a pull-to-refresh frame. The page loads
 * only through the frame's refresh handler, which the frame fires on its own shortly after start
 * and again on each pull. Leaving by the top-left button or by any key opens the home page and
 * closes this screen. The web view is paused and resumed through reflection in step with the
 * activity, and the webPaused flag records whether a pause took effect. It is destroyed in
 * onDestroy.
 */
package renvoria.lemihou.activity;

import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import java.lang.reflect.Method;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrDefaultHandler;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.util2.WebViewHelper;
import renvoria.lemihou.widgt.TopBarView;

public class BeginImgWebActivity extends BaseActivity {

    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    @Bind(R.id.WebView)
    WebView mWebView;
    @Bind(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;

    private WebViewHelper webRefresher;
    private String url = "";
    private boolean webPaused;


    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initViews() {

        webRefresher = new WebViewHelper();

        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // Mixed-content mode exists only from API 21, and compatibility mode lets an HTTPS
            // page load some HTTP resources.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        }

        // Concatenating with "" turns a missing extra into the text "null", so url is never null;
        // the title below is handled the same way.
        url = "" + getIntent().getStringExtra("url");

        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BeginImgWebActivity.this, HomePageActivity.class));
                onBackPressed();
            }
        });

        mTopBarView.setTitleContent("" + getIntent().getStringExtra("title"));
        ptrClassicFrameLayout.setLastUpdateTimeRelateObject(this);

        // autoRefresh runs 100 ms later, after the PtrHandler below is installed, and its
        // onRefreshBegin performs the first page load.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh();
            }
        }, 100);

        ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the web view cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mWebView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Each refresh reloads the same url, and the frame is passed along with it.
                webRefresher.loadWithRefresh(mWebView, url, ptrClassicFrameLayout);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, including volume keys, opens the home page and closes this screen.
        startActivity(new Intent(this, HomePageActivity.class));
        onBackPressed();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();

        // pause the web view through reflection
        try {
            if (mWebView != null) {
                // If the lookup or the call throws, the exception is printed and webPaused stays
                // unchanged, so onResume will not try to resume.
                Method m = mWebView.getClass().getMethod("onPause");
                m.invoke(mWebView, (Object[]) null);
                webPaused = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The web view is resumed only when the matching pause succeeded, and the flag is
            // cleared afterwards.
            if (webPaused) {
                if (mWebView != null) {
                    Method m = mWebView.getClass().getMethod("onResume");
                    m.invoke(mWebView, (Object[]) null);
                }
                webPaused = false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Destroying the web view here frees its resources once the activity is gone.
            mWebView.destroy();
        }
        System.gc();
    }

}
