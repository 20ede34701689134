/*
 * Fills FinShareActivity's views. The back and share texts each get a field and a click listener,
 * and both listeners lead to onViewClicked. The image under R.id.webview is stored as a field
 * only. unbind nulls all three fields.
 */
package renvoria.lemihou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class FinShareActivity$$ViewBinder<T extends FinShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvOne, "field 'tvOne' and method 'onViewClicked'");
    target.tvOne = finder.castView(view, R.id.tvOne, "field 'tvOne'");
    // DebouncingOnClickListener ignores a further click until the main thread has run once after
    // the previous one, which filters out near-simultaneous double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = finder.castView(view, R.id.tvShare, "field 'tvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override
  public void unbind(T target) {
    target.tvOne = null;
    target.tvShare = null;
    target.webview = null;
  }
}
