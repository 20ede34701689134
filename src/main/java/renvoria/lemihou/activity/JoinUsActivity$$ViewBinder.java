/*
 * Binds JoinUsActivity's single fragment field to the view with that id, failing when the view is
 * missing, and nulls the field again in unbind.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class JoinUsActivity$$ViewBinder<T extends JoinUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment, "field 'fragment'");
    target.fragment = finder.castView(view, R.id.fragment, "field 'fragment'");
  }

  @Override
  public void unbind(T target) {
    target.fragment = null;
  }
}
