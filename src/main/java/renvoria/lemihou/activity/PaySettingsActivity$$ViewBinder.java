/*
 * ButterKnife binder for PaySettingsActivity. bind stores the top bar and the set-password text
 * view on the activity and attaches a click listener that forwards to onViewClicked. unbind sets
 * both fields back to null.
 */
package renvoria.lemihou.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.TopBarView;

public class PaySettingsActivity$$ViewBinder<T extends PaySettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.tv_set_pay_password, "field 'tvSetPayPassword' and method 'onViewClicked'");
    target.tvSetPayPassword = finder.castView(view, R.id.tv_set_pay_password, "field 'tvSetPayPassword'");
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap does not open the
    // password screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTopBarView = null;
    target.tvSetPayPassword = null;
  }
}
