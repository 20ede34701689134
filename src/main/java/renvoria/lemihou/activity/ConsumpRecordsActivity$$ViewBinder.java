package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;

public class ConsumpRecordsActivity$$ViewBinder<T extends ConsumpRecordsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required by id and cast to its field's type, so a missing or mistyped view fails
   * here.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296585, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, 2131296585, "field 'mTopBarView'");
    view = finder.findRequiredView(source, 2131296574, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131296574, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131296571, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, 2131296571, "field 'mPtrClassicFrameLayout'");
  }

  /**
   * Clears the view fields so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTopBarView = null;
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
