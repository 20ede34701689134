/*
 * ButterKnife binder for PaymentSettingsActivity. bind stores the top bar and two text rows on the
 * activity, and gives both rows a click listener that calls the same onViewClicked method. unbind
 * sets all three fields back to null.
 */
package renvoria.lemihou.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.TopBarView;

public class PaymentSettingsActivity$$ViewBinder<T extends PaymentSettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.tv_modify_password, "field 'tvModifyPassword' and method 'onViewClicked'");
    target.tvModifyPassword = finder.castView(view, R.id.tv_modify_password, "field 'tvModifyPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can tell the two rows apart by their
        // id.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the row above: a required lookup, a cast, then a debounced listener that
    // forwards to the shared handler.
    view = finder.findRequiredView(source, R.id.tv_find_password, "field 'tvFindPassword' and method 'onViewClicked'");
    target.tvFindPassword = finder.castView(view, R.id.tv_find_password, "field 'tvFindPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The click listeners set in bind are not touched here; only the three field references are
   * cleared.
   */
  @Override public void unbind(T target) {
    target.mTopBarView = null;
    target.tvModifyPassword = null;
    target.tvFindPassword = null;
  }
}
