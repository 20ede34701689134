/*
 * Binds a goods-comment row holder to its views by id: title, time, a StarBar rating, content, a
 * nested RecyclerView for photos and the enclosing RelativeLayout. On unbind it nulls each of
 * these fields. Every view is required and is cast to the field's declared type.
 */
package renvoria.lemihou.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.StarBar;

public class RecyleviewAdapterGoodsComments$CommentsViewHolder$$ViewBinder<T extends RecyleviewAdapterGoodsComments.CommentsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        // castView casts the found view to the field type, so if the view with id starBar is not a
        // StarBar, binding fails and the message names the field.
        view = (View) finder.findRequiredView(source, R.id.starBar, "field 'starBar'");
        target.starBar = finder.castView(view, R.id.starBar, "field 'starBar'");
        view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        // The nested RecyclerView bound here is the one the adapter gives a three-column grid of
        // review photos.
        view = (View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout'");
        target.mRelativeLayout = finder.castView(view, R.id.mRelativeLayout, "field 'mRelativeLayout'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvTime = null;
        target.starBar = null;
        target.tvContent = null;
        target.mRecyclerView = null;
        target.mRelativeLayout = null;
    }
}
