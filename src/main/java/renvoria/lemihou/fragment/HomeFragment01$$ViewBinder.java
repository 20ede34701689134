/*
 * Binds a HomeFragment01's views. bind looks up six views by resource id and casts each one into
 * the fragment's matching field. For the location row and the code image it also attaches a click
 * listener that forwards to onViewClicked. unbind sets all six fields back to null.
 */
package renvoria.lemihou.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class HomeFragment01$$ViewBinder<T extends HomeFragment01> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_positioning_city, "field 'tvPositioningCity'");
    target.tvPositioningCity = finder.castView(view, R.id.tv_positioning_city, "field 'tvPositioningCity'");
    view = finder.findRequiredView(source, R.id.lv_location, "field 'lvLocation' and method 'onViewClicked'");
    target.lvLocation = finder.castView(view, R.id.lv_location, "field 'lvLocation'");
    // DebouncingOnClickListener drops a click that comes too soon after another. It passes on the
    // clicked view, so onViewClicked can tell the two sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_search_bar, "field 'edtSearchBar'");
    target.edtSearchBar = finder.castView(view, R.id.edt_search_bar, "field 'edtSearchBar'");
    // The code image gets the same forwarding listener as the location row, so one method handles
    // both.
    view = finder.findRequiredView(source, R.id.img_code, "field 'imgCode' and method 'onViewClicked'");
    target.imgCode = finder.castView(view, R.id.img_code, "field 'imgCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
  }

  /**
   * Only the fragment's references are cleared here. The views and the listeners attached in bind
   * are left as they are.
   */
  @Override
  public void unbind(T target) {
    target.tvPositioningCity = null;
    target.lvLocation = null;
    target.edtSearchBar = null;
    target.imgCode = null;
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
