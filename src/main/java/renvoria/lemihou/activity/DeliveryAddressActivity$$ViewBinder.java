/*
 * Binds the four views of a DeliveryAddressActivity by id into its fields, failing if any is
 * missing or of the wrong type, and makes a click on tv_area call onViewClicked; unbind nulls the
 * fields again.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class DeliveryAddressActivity$$ViewBinder<T extends DeliveryAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    // Butter Knife's debouncing listener ignores a second click that arrives right after the
    // first, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener stays set on the tv_area view.
   */
  @Override public void unbind(T target) {
    target.mTopBarView = null;
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
    target.tvArea = null;
  }
}
