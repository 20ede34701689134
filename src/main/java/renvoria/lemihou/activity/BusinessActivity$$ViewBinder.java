/*
 * Wires the views of a BusinessActivity layout into its fields and routes their clicks back to it.
 * bind looks up each required view by id in source through the Finder, casts it to the field's
 * type and stores it on target. The two clickable views get a DebouncingOnClickListener that
 * forwards to target.onViewClicked. unbind clears the same five fields, so it belongs after bind,
 * once the views are no longer used.
 */
package renvoria.lemihou.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;

public class BusinessActivity$$ViewBinder<T extends BusinessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is what the Finder reports if the id is absent from source, so
        // every id bound here must exist in the inflated layout.
        view = (View) finder.findRequiredView(source, R.id.tv_x, "field 'tvX' and method 'onViewClicked'");
        target.tvX = (TextView) finder.castView(view, R.id.tv_x, "field 'tvX'");
        // Both clickable views share one handler, and onViewClicked tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.edt_search_bar, "field 'edtSearchBar' and method 'onViewClicked'");
        target.edtSearchBar = (TextView) finder.castView(view, R.id.edt_search_bar, "field 'edtSearchBar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerViewBusiness = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerViewBusiness, "field 'mRecyclerViewBusiness'"), R.id.mRecyclerViewBusiness, "field 'mRecyclerViewBusiness'");
        target.mPtrClassicFrameLayout = (PtrClassicFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'"), R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
    }

    @Override
    public void unbind(T target) {
        // Dropping these references lets the old view tree be released; the click listeners stay
        // on the views themselves.
        target.tvX = null;
        target.edtSearchBar = null;
        target.mRecyclerView = null;
        target.mRecyclerViewBusiness = null;
        target.mPtrClassicFrameLayout = null;
    }
}
