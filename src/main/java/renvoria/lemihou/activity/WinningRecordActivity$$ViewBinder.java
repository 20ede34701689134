package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds three fields only, with no click handlers. unbind nulls the same three fields.
 */
public class WinningRecordActivity$$ViewBinder<T extends renvoria.lemihou.activity.WinningRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks this view. castView must get the same literal
    // id.
    view = finder.findRequiredView(source, 2131296585, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, 2131296585, "field 'mTopBarView'");
    view = finder.findRequiredView(source, 2131296574, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131296574, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131296571, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, 2131296571, "field 'mPtrClassicFrameLayout'");
  }

  @Override public void unbind(T target) {
    target.mTopBarView = null;
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
