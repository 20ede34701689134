/*
 * Binds AboutUsActivity's title text view and top bar from the layout by resource id, and clears
 * both fields again on unbind. Each lookup is required, so a layout without either id fails at
 * bind time.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.mTopBarView = null;
  }
}
