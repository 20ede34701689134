/*
 * Finds the top bar, time label, list and pull-to-refresh container of the participant record
 * screen by resource ID and stores them in the activity's fields. Every view is required, so a
 * missing ID fails during bind rather than later in the activity's setup code.
 */
package renvoria.lemihou.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.widgt.TopBarView;

public class ParticipantRecordActivity$$ViewBinder<T extends ParticipantRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topBar, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.topBar, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mPtrClassicFrameLayout'");
  }

  /**
   * Drops all four view references after the activity unbinds so none outlive its layout.
   */
  @Override public void unbind(T target) {
    target.mTopBarView = null;
    target.tvTime = null;
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
