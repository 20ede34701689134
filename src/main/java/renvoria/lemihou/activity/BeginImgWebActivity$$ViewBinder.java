/*
 * Finds the top bar, the web view and the pull-to-refresh frame by id, casts them into the
 * activity's fields, and sets those fields back to null in unbind.
 */
package renvoria.lemihou.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.widgt.TopBarView;

public class BeginImgWebActivity$$ViewBinder<T extends BeginImgWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.WebView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.WebView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'");
    target.ptrClassicFrameLayout = finder.castView(view, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'");
  }

  /**
   * After unbind, onPause and onDestroy in the activity find mWebView null and skip their web view
   * calls.
   */
  @Override
  public void unbind(T target) {
    target.mTopBarView = null;
    target.mWebView = null;
    target.ptrClassicFrameLayout = null;
  }
}
