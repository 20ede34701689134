/*
 * Fills FinDetailedActivity's five view fields from the layout. bind finds each required view by
 * id and casts it to the field's type. unbind sets all five back to null, so the activity holds no
 * views after unbinding. No click listeners are attached here.
 */
package renvoria.lemihou.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.TopBarView;

public class FinDetailedActivity$$ViewBinder<T extends FinDetailedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The top bar is bound from R.id.toolbar_title, an id separate from the toolbar's own. A
    // missing id makes findRequiredView fail with the quoted description.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.toolbar_title, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mTopBarView = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.appbar = null;
    target.mViewPager = null;
  }
}
