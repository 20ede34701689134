/*
 * Copies the record screen's top bar, RecyclerView and pull-to-refresh frame out of the layout
 * into the activity's fields, each through findRequiredView and a cast to the field's type; unbind
 * sets all three back to null. No listeners are attached here; the activity sets them up in
 * initViews.
 */
package renvoria.lemihou.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.widgt.TopBarView;

import renvoria.lemihou.R;

public class MyParticipantRecordActivity$$ViewBinder<T extends MyParticipantRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mTopBarView = null;
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
