/*
 * Binds BindPhoneLoginActivity's close control, segment tab bar and pager into target's fields,
 * finding each required view by id in source and casting it. The close control gets a debounced
 * listener that calls the no-argument onViewClicked; unbind nulls all three fields.
 */
package renvoria.lemihou.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;
import renvoria.lemihou.tablayout.SegmentTabLayout;

public class BindPhoneLoginActivity$$ViewBinder<T extends BindPhoneLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_x, "field 'imgX' and method 'onViewClicked'");
    target.imgX = finder.castView(view, R.id.img_x, "field 'imgX'");
    // Attached to img_x, the view found just above, before view is reused for the next lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.mSegmentTabLayout, "field 'mSegmentTabLayout'");
    target.mSegmentTabLayout = finder.castView(view, R.id.mSegmentTabLayout, "field 'mSegmentTabLayout'");
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.imgX = null;
    target.mSegmentTabLayout = null;
    target.mViewPager = null;
  }
}
