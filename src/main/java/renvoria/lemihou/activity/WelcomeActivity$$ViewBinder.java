/*
 * Connects WelcomeActivity's three annotated view fields to its layout. bind looks each up by id
 * in source and stores it, cast to the field's type, in the target, failing if an id is missing or
 * the type is wrong. unbind sets the same three fields back to null.
 */
package renvoria.lemihou.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class WelcomeActivity$$ViewBinder<T extends renvoria.lemihou.activity.WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.lv_dot, "field 'lvDot'");
    target.lvDot = finder.castView(view, R.id.lv_dot, "field 'lvDot'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.lvDot = null;
    target.btnOk = null;
  }
}
