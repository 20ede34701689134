/*
 * Connects RecentlyAnnouncedActivity's three view fields to views found by id in the given source,
 * and clears them again. bind looks up each id with findRequiredView, which fails with the quoted
 * field description if the id is absent, then castView converts the view to the field's type.
 * unbind sets all three fields back to null.
 */
package renvoria.lemihou.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.widgt.TopBarView;

import renvoria.lemihou.R;

public class RecentlyAnnouncedActivity$$ViewBinder<T extends RecentlyAnnouncedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
  }

  @Override public void unbind(T target) {
    target.mTopBarView = null;
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
