/*
 * Binds CommodityIntFragment's two tab text views and its web view by id. Clicks on both tabs go
 * to the same onViewClicked, which tells them apart by view id. Each click listener is a
 * DebouncingOnClickListener. unbind nulls all three fields but leaves the listeners on the views.
 */
package renvoria.lemihou.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class CommodityIntFragment$$ViewBinder<T extends CommodityIntFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvOne, "field 'tvOne' and method 'onViewClicked'");
    target.tvOne = finder.castView(view, R.id.tvOne, "field 'tvOne'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTwo, "field 'tvTwo' and method 'onViewClicked'");
    target.tvTwo = finder.castView(view, R.id.tvTwo, "field 'tvTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.mWebView, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.tvOne = null;
    target.tvTwo = null;
    target.mWebView = null;
  }
}
