package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;

public class FansMoneyDetailedActivity$$ViewBinder<T extends FansMoneyDetailedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All three views are required, and findRequiredView fails if one is missing from the layout.
    view = finder.findRequiredView(source, 2131296585, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, 2131296585, "field 'mTopBarView'");
    view = finder.findRequiredView(source, 2131296574, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131296574, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131296571, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, 2131296571, "field 'mPtrClassicFrameLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same three fields that bind set.
    target.mTopBarView = null;
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
