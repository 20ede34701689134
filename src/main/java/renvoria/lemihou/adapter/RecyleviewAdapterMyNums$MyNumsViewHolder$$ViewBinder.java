/*
 * Finds the row's R.id.tvMyNum view for RecyleviewAdapterMyNums.MyNumsViewHolder, failing if it is
 * missing or not a TextView, and nulls the field again in unbind.
 */
package renvoria.lemihou.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterMyNums$MyNumsViewHolder$$ViewBinder<T extends RecyleviewAdapterMyNums.MyNumsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvMyNum, "field 'tvMyNum'");
    target.tvMyNum = finder.castView(view, R.id.tvMyNum, "field 'tvMyNum'");
  }

  @Override public void unbind(T target) {
    target.tvMyNum = null;
  }
}
