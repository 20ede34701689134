/*
 * Looks up the required password grid view by id and stores it in the fragment's password field on
 * bind, then nulls that field on unbind so the fragment stops holding the view.
 */
package renvoria.lemihou.fragment;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class FindNewPasswordFragment$$ViewBinder<T extends renvoria.lemihou.fragment.FindNewPasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
  }

  @Override
  public void unbind(T target) {
    target.password = null;
  }
}
