/*
 * Binds FindPasswordActivity's top bar and pager by id. bind finds and casts each required view
 * and fails with the quoted description if the layout lacks one. unbind clears both fields.
 */
package renvoria.lemihou.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.TopBarView;

public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // No listeners are set here; the top bar's back button is wired in the activity's initViews.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.toolbar_title, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mTopBarView = null;
    target.mViewPager = null;
  }
}
