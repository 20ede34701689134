/*
 * Binds the cancel text view and password grid of an UnbandIdActivity by required id in bind, and
 * nulls both in unbind. The cancel view also gets a DebouncingOnClickListener that forwards to
 * onViewClicked, so rapid repeated taps give one call.
 */
package renvoria.lemihou.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.gridpasswordview.GridPasswordView;

public class UnbandIdActivity$$ViewBinder<T extends UnbandIdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
  }

  /**
   * Clearing the fields drops the view references; the click listener stays set on the view
   * itself.
   */
  @Override public void unbind(T target) {
    target.tvCancel = null;
    target.password = null;
  }
}
