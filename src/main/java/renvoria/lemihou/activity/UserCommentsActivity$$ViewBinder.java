/*
 * Connects UserCommentsActivity's six annotated view fields to its layout. bind looks each view up
 * by id in source and stores it, cast to the field's type, in the target. unbind sets the same six
 * fields back to null so the activity stops holding the views. The quoted field names only feed
 * ButterKnife's error messages.
 */
package renvoria.lemihou.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.widgt.StarBar;
import renvoria.lemihou.widgt.TopBarView;

public class UserCommentsActivity$$ViewBinder<T extends renvoria.lemihou.activity.UserCommentsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from source, and castView fails when the view is
   * not of the field's type, so layout ids and field types must stay in step with the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.tvCommentsNo, "field 'tvCommentsNo'");
    target.tvCommentsNo = finder.castView(view, R.id.tvCommentsNo, "field 'tvCommentsNo'");
    view = finder.findRequiredView(source, R.id.starBar, "field 'starBar'");
    target.starBar = finder.castView(view, R.id.starBar, "field 'starBar'");
    view = finder.findRequiredView(source, R.id.tvBarMark, "field 'tvBarMark'");
    target.tvBarMark = finder.castView(view, R.id.tvBarMark, "field 'tvBarMark'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
  }

  @Override public void unbind(T target) {
    target.mTopBarView = null;
    target.tvCommentsNo = null;
    target.starBar = null;
    target.tvBarMark = null;
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
