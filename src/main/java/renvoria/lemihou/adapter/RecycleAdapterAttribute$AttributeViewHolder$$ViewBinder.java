/*
 * Binds the two views of an attribute row into the holder: each is looked up by id in the source
 * view and cast to its field's type. unbind then clears both fields.
 */
package renvoria.lemihou.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecycleAdapterAttribute$AttributeViewHolder$$ViewBinder<T extends RecycleAdapterAttribute.AttributeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvOne, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tvOne, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.mRecyclerView2, "field 'mRecyclerView2'");
    target.mRecyclerView2 = finder.castView(view, R.id.mRecyclerView2, "field 'mRecyclerView2'");
  }

  /**
   * Sets both references back to null so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.tvOne = null;
    target.mRecyclerView2 = null;
  }
}
