/*
 * Binds the login screen's views to the activity's fields and routes clicks on four of them to the
 * activity. bind looks up each view by its id in the source, casts it to the field's type and
 * assigns it to the target; unbind clears those fields again. The activity is expected to call
 * bind once its layout is set and unbind when it is torn down.
 */
package renvoria.lemihou.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;
import renvoria.lemihou.tablayout.SegmentTabLayout;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up in the source, the activity's window here. A missing id is an error, and
   * the description string names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mSegmentTabLayout, "field 'mSegmentTabLayout'");
    target.mSegmentTabLayout = finder.castView(view, R.id.mSegmentTabLayout, "field 'mSegmentTabLayout'");
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
    // The same view reference gets the field assignment and then the listener, so 'view' must not
    // be reassigned between the two.
    view = finder.findRequiredView(source, R.id.img_x, "field 'imgX' and method 'onViewClicked'");
    target.imgX = finder.castView(view, R.id.img_x, "field 'imgX'");
    // DebouncingOnClickListener drops a second click that arrives right after the first, so a
    // quick double tap runs onViewClicked once. All four buttons share that one handler, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_weixin, "field 'btnWeixin' and method 'onViewClicked'");
    target.btnWeixin = finder.castView(view, R.id.btn_weixin, "field 'btnWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_weibo, "field 'btnWeibo' and method 'onViewClicked'");
    target.btnWeibo = finder.castView(view, R.id.btn_weibo, "field 'btnWeibo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_qq, "field 'btnQq' and method 'onViewClicked'");
    target.btnQq = finder.castView(view, R.id.btn_qq, "field 'btnQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvOne, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tvOne, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.tvTwo, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tvTwo, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.tvThree, "field 'tvThree'");
    target.tvThree = finder.castView(view, R.id.tvThree, "field 'tvThree'");
    view = finder.findRequiredView(source, R.id.tvFour, "field 'tvFour'");
    target.tvFour = finder.castView(view, R.id.tvFour, "field 'tvFour'");
  }

  /**
   * Clears every field that bind set so the activity no longer holds the views. The click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mSegmentTabLayout = null;
    target.mViewPager = null;
    target.imgX = null;
    target.btnWeixin = null;
    target.btnWeibo = null;
    target.btnQq = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
  }
}
