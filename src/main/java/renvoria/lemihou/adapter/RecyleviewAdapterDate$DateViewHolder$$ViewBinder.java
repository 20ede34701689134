/*
 * Connects DateViewHolder's tvTime and mRelativeLayout fields to the views with those ids and sets
 * them back to null in unbind. findRequiredView fails on a missing id, so the row layout must
 * contain both.
 */
package renvoria.lemihou.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterDate$DateViewHolder$$ViewBinder<T extends RecyleviewAdapterDate.DateViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.mRelativeLayout, "field 'mRelativeLayout'");
  }

  @Override public void unbind(T target) {
    target.tvTime = null;
    target.mRelativeLayout = null;
  }
}
