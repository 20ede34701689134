/*
 * Wires the fragment's view fields and click handling to its inflated layout. bind looks up each
 * required view by id, casts it into the matching field of the target, and gives four of those
 * views a debouncing click listener that forwards to the target's single onViewClicked method. The
 * recycler view and the pull-to-refresh layout get fields only, with no listener. unbind sets all
 * seven fields back to null, so bind must run before the fragment reads them.
 */
package renvoria.lemihou.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class StoreFrament02$$ViewBinder<T extends StoreFrament02> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is stored in its field as soon as it
    // is found.
    View view;
    view = finder.findRequiredView(source, R.id.tv_positioning_city, "field 'tvPositioningCity'");
    target.tvPositioningCity = finder.castView(view, R.id.tv_positioning_city, "field 'tvPositioningCity'");
    view = finder.findRequiredView(source, R.id.lv_location, "field 'lvLocation' and method 'onViewClicked'");
    target.lvLocation = finder.castView(view, R.id.lv_location, "field 'lvLocation'");
    // A debouncing listener drops a click that arrives right after another, so a quick double tap
    // fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, which tells the views apart by their id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_search_bar, "field 'edtSearchBar' and method 'onViewClicked'");
    target.edtSearchBar = finder.castView(view, R.id.edt_search_bar, "field 'edtSearchBar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_code, "field 'imgCode' and method 'onViewClicked'");
    target.imgCode = finder.castView(view, R.id.img_code, "field 'imgCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_recycler_view, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.ptr_recycler_view, "field 'mPtrClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.img_top, "field 'imgTop' and method 'onViewClicked'");
    target.imgTop = finder.castView(view, R.id.img_top, "field 'imgTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the fragment from holding views of a layout that is no longer
    // shown.
    target.tvPositioningCity = null;
    target.lvLocation = null;
    target.edtSearchBar = null;
    target.imgCode = null;
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
    target.imgTop = null;
  }
}
