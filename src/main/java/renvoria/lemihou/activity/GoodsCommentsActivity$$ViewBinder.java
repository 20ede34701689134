/*
 * Binds GoodsCommentsActivity's list and its pull-to-refresh frame by id. bind finds and casts
 * each required view and fails with the quoted description when the layout lacks one. unbind sets
 * both fields to null. No click listeners are attached.
 */
package renvoria.lemihou.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;

public class GoodsCommentsActivity$$ViewBinder<T extends GoodsCommentsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.cptr, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.cptr, "field 'mPtrClassicFrameLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
