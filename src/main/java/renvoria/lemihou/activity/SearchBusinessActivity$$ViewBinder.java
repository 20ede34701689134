/*
 * Binds the company-search screen's widgets to the activity's fields. bind looks up each required
 * view by id, casts it into its field, and attaches click listeners to the cancel and clear texts
 * that both call onViewClicked. unbind sets all six fields back to null.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class SearchBusinessActivity$$ViewBinder<T extends renvoria.lemihou.activity.SearchBusinessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_search_bar, "field 'edtSearchBar'");
    target.edtSearchBar = finder.castView(view, R.id.edt_search_bar, "field 'edtSearchBar'");
    // This one view becomes tvCancel and also gets the click listener, which is why the
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // The debouncing listener ignores repeat taps made before the first is handled, so one burst
    // of taps gives a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mFlowLayout, "field 'mFlowLayout'");
    target.mFlowLayout = finder.castView(view, R.id.mFlowLayout, "field 'mFlowLayout'");
    // The clear text follows the same pattern as cancel: the field is set first, then the shared
    // click handler is attached.
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = finder.castView(view, R.id.tv_clear, "field 'tvClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRecyclerViewSearch, "field 'mRecyclerViewSearch'");
    target.mRecyclerViewSearch = finder.castView(view, R.id.mRecyclerViewSearch, "field 'mRecyclerViewSearch'");
    view = finder.findRequiredView(source, R.id.lv_search, "field 'lvSearch'");
    target.lvSearch = finder.castView(view, R.id.lv_search, "field 'lvSearch'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, so the activity holds no views after it is unbound.
    target.edtSearchBar = null;
    target.tvCancel = null;
    target.mFlowLayout = null;
    target.tvClear = null;
    target.mRecyclerViewSearch = null;
    target.lvSearch = null;
  }
}
