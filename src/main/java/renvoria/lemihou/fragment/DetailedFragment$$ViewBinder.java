/*
 * Looks up the recycler list and the pull-to-refresh container for the amount detail fragment by
 * resource id, casts them, and assigns them to its bound fields. unbind nulls both fields, so the
 * fragment does not hold the views after teardown.
 */
package renvoria.lemihou.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.cptr.PtrClassicFrameLayout;

import renvoria.lemihou.R;

public class DetailedFragment$$ViewBinder<T extends DetailedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field, when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
