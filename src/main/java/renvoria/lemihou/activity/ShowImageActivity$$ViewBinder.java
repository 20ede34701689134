/*
 * Binds a ShowImageActivity's pager and dot container by required id in bind and clears both
 * fields in unbind; a missing id makes findRequiredView fail instead of leaving a field null.
 */
package renvoria.lemihou.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.HackyViewPager;

public class ShowImageActivity$$ViewBinder<T extends ShowImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.lv_dot, "field 'lvDot'");
    target.lvDot = finder.castView(view, R.id.lv_dot, "field 'lvDot'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.lvDot = null;
  }
}
