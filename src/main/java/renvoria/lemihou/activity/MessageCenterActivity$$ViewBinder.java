/*
 * Looks up MessageCenterActivity's top bar, list and pull-to-refresh layout by id in the inflated
 * view and stores each in its field. unbind sets the same three fields to null, so the activity
 * drops its view references.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // findRequiredView fails with the given description when an id is missing from the layout,
        // so each of these views must exist.
        target.mTopBarView = finder.castView((View)finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'"), R.id.mTopBarView, "field 'mTopBarView'");
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mPtrClassicFrameLayout = finder.castView((View) finder.findRequiredView(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'"), R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
    }

    @Override
    public void unbind(T target)
    {
        target.mTopBarView = null;
        target.mRecyclerView = null;
        target.mPtrClassicFrameLayout = null;
    }
}
