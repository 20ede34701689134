/*
 * Binds the eight view fields of a RecentlyAnnouncedViewHolder to views found by id in its item
 * view, and unbind clears them to null so the holder keeps no view references. Each lookup uses
 * findRequiredView, which stops with an error naming the quoted field when the id is missing.
 */
package renvoria.lemihou.adapter;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterRecentlyAnnounced$RecentlyAnnouncedViewHolder$$ViewBinder<T extends RecyleviewAdapterRecentlyAnnounced.RecentlyAnnouncedViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line is declared as a plain View, so it is assigned directly without a castView call.
    target.line = view;
    view = finder.findRequiredView(source, R.id.tv_No, "field 'tvNo'");
    // castView casts to the declared field type and reports the quoted field name if the found
    // view is of another type.
    target.tvNo = finder.castView(view, R.id.tv_No, "field 'tvNo'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_lucky_no, "field 'tvLuckyNo'");
    target.tvLuckyNo = finder.castView(view, R.id.tv_lucky_no, "field 'tvLuckyNo'");
    view = finder.findRequiredView(source, R.id.tv_total_number, "field 'tvTotalNumber'");
    target.tvTotalNumber = finder.castView(view, R.id.tv_total_number, "field 'tvTotalNumber'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
  }

  /**
   * unbind clears exactly the eight fields that bind set, leaving the holder safe to drop once its
   * row is released.
   */
  @Override public void unbind(T target) {
    target.line = null;
    target.tvNo = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvLuckyNo = null;
    target.tvTotalNumber = null;
    target.tvTime = null;
    target.tvCity = null;
  }
}
