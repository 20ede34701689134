package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class DetailedActivity$$ViewBinder<T extends DetailedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when a view is missing from the layout, so all five fields must be
    // present. Each castView uses the same id as the lookup just before it.
    view = finder.findRequiredView(source, 2131296586, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, 2131296586, "field 'mViewPager'");
    view = finder.findRequiredView(source, 2131296585, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, 2131296585, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131296698, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, 2131296698, "field 'tabLayout'");
    view = finder.findRequiredView(source, 2131296308, "field 'appbar'");
    target.appbar = finder.castView(view, 2131296308, "field 'appbar'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields on unbind drops the references to the old views.
    target.mViewPager = null;
    target.mTopBarView = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.appbar = null;
  }
}
