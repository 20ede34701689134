/*
 * Fills each view field of a StoreKeeperFragment from its layout and routes the clickable views to
 * the fragment. bind looks up each id in source through the finder, casts the view to the field's
 * declared type and stores it on target. For lv_location, edt_search_bar, img_code, tv_next_group
 * and img_top it also attaches a listener that forwards the click to target.onViewClicked. bind
 * must run before the fragment touches any of these sixteen fields, and unbind sets the same
 * sixteen fields back to null.
 */
package renvoria.lemihou.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

/**
 * T is bounded by StoreKeeperFragment, so the same binder also fills these fields on a subclass of
 * the fragment.
 */
public class StoreKeeperFragment$$ViewBinder<T extends StoreKeeperFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is absent from source, using the quoted description in its
    // message. castView fails in the same way when the view is not of the field's type.
    target.tvPositioningCity = finder.castView((View) finder.findRequiredView(source, R.id.tv_positioning_city, "field 'tvPositioningCity'"), R.id.tv_positioning_city, "field 'tvPositioningCity'");
    View view;
    // The same local view is reused for each clickable id, so the listener is attached to the very
    // instance that is stored in the field.
    view = (View) finder.findRequiredView(source, R.id.lv_location, "field 'lvLocation' and method 'onViewClicked'");
    target.lvLocation = finder.castView(view, R.id.lv_location, "field 'lvLocation'");
    // A DebouncingOnClickListener drops rapid repeat clicks. onViewClicked switches on the view
    // id, and lv_location has no case there, so its click reaches only the default branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.edt_search_bar, "field 'edtSearchBar' and method 'onViewClicked'");
    target.edtSearchBar = finder.castView(view, R.id.edt_search_bar, "field 'edtSearchBar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_code, "field 'imgCode' and method 'onViewClicked'");
    target.imgCode = finder.castView(view, R.id.img_code, "field 'imgCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views from here down to the next clickable id are bound without listeners.
    target.mBanner = finder.castView((View) finder.findRequiredView(source, R.id.mBanner, "field 'mBanner'"), R.id.mBanner, "field 'mBanner'");
    target.mRecyclerViewArea = finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerViewArea, "field 'mRecyclerViewArea'"), R.id.mRecyclerViewArea, "field 'mRecyclerViewArea'");
    target.vfWinningBulletinBoard = finder.castView((View) finder.findRequiredView(source, R.id.vf_winning_bulletin_board, "field 'vfWinningBulletinBoard'"), R.id.vf_winning_bulletin_board, "field 'vfWinningBulletinBoard'");
    target.mRecyclerViewHot = finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerViewHot, "field 'mRecyclerViewHot'"), R.id.mRecyclerViewHot, "field 'mRecyclerViewHot'");
    view = (View) finder.findRequiredView(source, R.id.tv_next_group, "field 'tvNextGroup' and method 'onViewClicked'");
    target.tvNextGroup = finder.castView(view, R.id.tv_next_group, "field 'tvNextGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView3 = finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView3, "field 'mRecyclerView3'"), R.id.mRecyclerView3, "field 'mRecyclerView3'");
    target.mObservableScrollView = finder.castView((View) finder.findRequiredView(source, R.id.mObservableScrollView, "field 'mObservableScrollView'"), R.id.mObservableScrollView, "field 'mObservableScrollView'");
    target.mPtrClassicFrameLayout = finder.castView((View) finder.findRequiredView(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'"), R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
    target.LvOne = finder.castView((View) finder.findRequiredView(source, R.id.LvOne, "field 'LvOne'"), R.id.LvOne, "field 'LvOne'");
    target.LvTwo = finder.castView((View) finder.findRequiredView(source, R.id.LvTwo, "field 'LvTwo'"), R.id.LvTwo, "field 'LvTwo'");
    target.RlOne = finder.castView((View) finder.findRequiredView(source, R.id.RlOne, "field 'RlOne'"), R.id.RlOne, "field 'RlOne'");
    view = (View) finder.findRequiredView(source, R.id.img_top, "field 'imgTop' and method 'onViewClicked'");
    target.imgTop = finder.castView(view, R.id.img_top, "field 'imgTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvPositioningCity = null;
    target.lvLocation = null;
    target.edtSearchBar = null;
    target.imgCode = null;
    target.mBanner = null;
    target.mRecyclerViewArea = null;
    target.vfWinningBulletinBoard = null;
    target.mRecyclerViewHot = null;
    target.tvNextGroup = null;
    target.mRecyclerView3 = null;
    target.mObservableScrollView = null;
    target.mPtrClassicFrameLayout = null;
    target.LvOne = null;
    target.LvTwo = null;
    target.RlOne = null;
    target.imgTop = null;
  }
}
