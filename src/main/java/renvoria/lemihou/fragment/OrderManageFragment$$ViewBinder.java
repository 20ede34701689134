/*
 * Binds OrderManageFragment's views: bind looks up the recyclerview and frame_layout ids in the
 * source through ButterKnife's Finder, casts them and stores them in mRecyclerView and
 * mPtrClassicFrameLayout. unbind sets both fields back to null, so the fragment no longer holds
 * those views.
 */
package renvoria.lemihou.fragment;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class OrderManageFragment$$ViewBinder<T extends renvoria.lemihou.fragment.OrderManageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing from the source, findRequiredView fails and its message uses the quoted
    // field description.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.frame_layout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.frame_layout, "field 'mPtrClassicFrameLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
