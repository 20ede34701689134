/*
 * Binds the three views of a ConsumpRecordsActivity by id into its fields, failing if a view is
 * missing or has the wrong type; unbind later nulls the same fields.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class ConsumpRecordsActivity$$ViewBinder<T extends ConsumpRecordsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
  }

  /**
   * Only the activity's field references are cleared; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.mTopBarView = null;
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
