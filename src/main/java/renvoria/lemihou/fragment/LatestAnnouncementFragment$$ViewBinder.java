/*
 * Looks up the two required views by id in the source, casts them into the fragment's fields, and
 * clears both fields again on unbind so the fragment drops its view references.
 */
package renvoria.lemihou.fragment;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class LatestAnnouncementFragment$$ViewBinder<T extends LatestAnnouncementFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field name when the id is absent, instead of leaving
    // the field null.
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mPtrClassicFrameLayout = finder.castView((View) finder.findRequiredView(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'"), R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
