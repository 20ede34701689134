/*
 * Binds a search row's name text, arrow text and clickable container onto an AreaViewHolder, and
 * nulls all three on unbind.
 */
package renvoria.lemihou.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterSearch$AreaViewHolder$$ViewBinder<T extends RecyleviewAdapterSearch.AreaViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup fails with the quoted field name if the id is missing from the row layout.
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvArea = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'"), R.id.tv_area, "field 'tvArea'");
        target.mLinearLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.mLinearLayout, "field 'mLinearLayout'"), R.id.mLinearLayout, "field 'mLinearLayout'");
    }

    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.tvArea = null;
        target.mLinearLayout = null;
    }
}
