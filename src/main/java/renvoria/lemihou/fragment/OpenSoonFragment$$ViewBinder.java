/*
 * Binds the recycler list and the pull-to-refresh container to the fragment, and clears both
 * references on unbind.
 */
package renvoria.lemihou.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;

/**
 * Created by ButterKnife.
 */
public class OpenSoonFragment$$ViewBinder<T extends OpenSoonFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both lookups fail with the field description if the id is missing. initViews uses both
        // fields without checking them.
        view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
        target.mPtrClassicFrameLayout = finder.castView(view, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, the null check in setRefreshEnabled makes that call do nothing.
        target.mRecyclerView = null;
        target.mPtrClassicFrameLayout = null;
    }
}
