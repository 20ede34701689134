/*
 * Looks up the recycler view and the pull-to-refresh layout of a StoreCollectFragment by their
 * ids; findRequiredView fails if either is missing. Both fields are set back to null on unbind.
 */
package renvoria.lemihou.fragment;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class StoreCollectFragment$$ViewBinder<T extends StoreCollectFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.view, "field 'mPtrClassicFrameLayout'");
        target.mPtrClassicFrameLayout = finder.castView(view, R.id.view, "field 'mPtrClassicFrameLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mPtrClassicFrameLayout = null;
    }
}
