/*
 * Connects the auction fragment's layout to its two fields: bind finds the list view and the
 * pull-to-refresh container by id, fails if either is missing, and casts each into the target.
 * unbind clears both references. Until bind has run, the fragment's code that touches these fields
 * cannot work.
 */
package renvoria.lemihou.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;

public class AuctionFragment$$ViewBinder<T extends renvoria.lemihou.fragment.AuctionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
  }

  /**
   * Only the field references are dropped; the views themselves are left unchanged.
   */
  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
