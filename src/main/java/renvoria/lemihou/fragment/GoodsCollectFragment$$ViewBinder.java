/*
 * Binds a GoodsCollectFragment's views. bind looks up the recycler view and the pull-to-refresh
 * frame by resource id and casts each one into the fragment's matching field. unbind sets both
 * fields back to null.
 */
package renvoria.lemihou.fragment;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class GoodsCollectFragment$$ViewBinder<T extends GoodsCollectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
