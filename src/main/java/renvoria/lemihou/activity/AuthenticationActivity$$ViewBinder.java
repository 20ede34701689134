/*
 * Connects AuthenticationActivity to its layout: bind finds the top bar and the grid password view
 * by id, casts each and stores it on the target, and unbind nulls both fields again. Neither view
 * gets a click listener here.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.TopBarView;
import renvoria.lemihou.widgt.gridpasswordview.GridPasswordView;

public class AuthenticationActivity$$ViewBinder<T extends AuthenticationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
  }

  /**
   * Clears the two fields that bind set, and no others.
   */
  @Override
  public void unbind(T target) {
    target.mTopBarView = null;
    target.password = null;
  }
}
