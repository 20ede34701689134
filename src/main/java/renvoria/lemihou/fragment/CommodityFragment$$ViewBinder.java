/*
 * Fills CommodityFragment's web view and pull-to-refresh fields from their layout ids and fails
 * when the layout lacks either view. Both fields are set back to null on unbind.
 */
package renvoria.lemihou.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;

public class CommodityFragment$$ViewBinder<T extends CommodityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.WebView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.WebView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'");
    target.ptrClassicFrameLayout = finder.castView(view, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'");
  }

  /**
   * Once this has run the fields are null, which is why setRefreshEnabled checks for null.
   */
  @Override public void unbind(T target) {
    target.mWebView = null;
    target.ptrClassicFrameLayout = null;
  }
}
