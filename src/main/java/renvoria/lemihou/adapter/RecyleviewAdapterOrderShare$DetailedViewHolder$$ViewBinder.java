/*
 * Binds the five view fields of a DetailedViewHolder to views found by id in its item view,
 * casting each to its field type, and unbind sets them back to null. findRequiredView stops with
 * an error naming the quoted field when an id is missing, so the item layout must contain all five
 * ids.
 */
package renvoria.lemihou.adapter;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterOrderShare$DetailedViewHolder$$ViewBinder<T extends RecyleviewAdapterOrderShare.DetailedViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_No, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tv_No, "field 'tvNo'");
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate'");
    target.tvEvaluate = finder.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'");
  }

  @Override public void unbind(T target) {
    target.imgHead = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvNo = null;
    target.tvEvaluate = null;
  }
}
