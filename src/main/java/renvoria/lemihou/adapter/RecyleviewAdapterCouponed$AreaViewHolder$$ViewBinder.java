/*
 * Wires the five TextView fields of RecyleviewAdapterCouponed.AreaViewHolder to views in a row and
 * clears them again. bind finds each id in the source view through the Finder and casts it to the
 * field's type. unbind nulls the same fields so the holder no longer refers to those views.
 */
package renvoria.lemihou.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterCouponed$AreaViewHolder$$ViewBinder<T extends RecyleviewAdapterCouponed.AreaViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row, and the quoted text names the
    // field in that failure's message.
    view = finder.findRequiredView(source, R.id.tvOne, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tvOne, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvTwo, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tvTwo, "field 'tvTwo'");
  }

  @Override public void unbind(T target) {
    target.tvOne = null;
    target.tvMoney = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvTwo = null;
  }
}
