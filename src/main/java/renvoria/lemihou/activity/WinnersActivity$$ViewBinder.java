/*
 * Binds WinnersActivity's view fields from a layout source through ButterKnife's Finder, and
 * clears them again on unbind. bind finds each view by id, fails if the layout lacks it, and casts
 * it into the matching field. It also attaches a click listener on lvTime that calls the
 * activity's onViewClicked. unbind nulls the same five fields, so the fields hold views only
 * between bind and unbind.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class WinnersActivity$$ViewBinder<T extends renvoria.lemihou.activity.WinnersActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks this view. castView must get the same id.
    view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.lv_time, "field 'lvTime' and method 'onViewClicked'");
    target.lvTime = finder.castView(view, R.id.lv_time, "field 'lvTime'");
    // DebouncingOnClickListener ignores taps that come before its re-enable runnable runs, so a
    // quick double tap opens the date popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.mRecyclerView2, "field 'mRecyclerView2'");
    target.mRecyclerView2 = finder.castView(view, R.id.mRecyclerView2, "field 'mRecyclerView2'");
    view = finder.findRequiredView(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
  }

  /**
   * Drops the references to the five bound views. The click listener stays attached to the lvTime
   * view itself.
   */
  @Override public void unbind(T target) {
    target.mTopBarView = null;
    target.tvTime = null;
    target.lvTime = null;
    target.mRecyclerView2 = null;
    target.mPtrClassicFrameLayout = null;
  }
}
