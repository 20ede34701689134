package renvoria.lemihou.util2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import renvoria.lemihou.cptr.PtrClassicFrameLayout;

/**
 * Loads pages and HTML text into web views.
 */
public class WebViewHelper {

    /** Shows the given HTML (or plain text). */
    public void loadContent(WebView webView, String content) {
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    /** Loads url, following links in place, and ends the pull-to-refresh when the page is done. */
    public void loadWithRefresh(WebView webView, String url, final PtrClassicFrameLayout ptrFrame) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                ptrFrame.refreshComplete();
            }
        });
        webView.loadUrl(url);
    }
}
