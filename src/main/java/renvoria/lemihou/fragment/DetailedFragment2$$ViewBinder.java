package renvoria.lemihou.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.cptr.PtrClassicFrameLayout;

/**
 * Binds the two views DetailedFragment2 uses. The lookup fails if either id is missing from the
 * layout.
 */
public class DetailedFragment2$$ViewBinder<T extends DetailedFragment2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296574, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131296574, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131296571, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, 2131296571, "field 'mPtrClassicFrameLayout'");
  }

  @Override public void unbind(T target) {
    // Clears the views on unbind. setRefreshEnabled checks for this null.
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
