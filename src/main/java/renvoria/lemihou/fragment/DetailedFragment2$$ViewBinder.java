/*
 * Finds the recycler list and the pull-to-refresh container for the second detail fragment by
 * resource id, casts them, and writes them into its bound fields. unbind resets both fields to
 * null, so the views are not held after teardown.
 */
package renvoria.lemihou.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.cptr.PtrClassicFrameLayout;

import renvoria.lemihou.R;

public class DetailedFragment2$$ViewBinder<T extends DetailedFragment2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field, if this id is missing from the layout.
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
