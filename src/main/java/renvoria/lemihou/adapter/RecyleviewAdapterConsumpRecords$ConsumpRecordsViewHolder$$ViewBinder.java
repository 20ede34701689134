/*
 * Assigns the image, title, time, money and evaluate views of a RecyleviewAdapterConsumpRecords
 * row to the matching ConsumpRecordsViewHolder fields, and nulls them in unbind. The holder's
 * constructor calls ButterKnife.bind before it attaches a click listener to tvEvaluate, and that
 * order matters: the field is non-null only after bind here has run.
 */
package renvoria.lemihou.adapter;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterConsumpRecords$ConsumpRecordsViewHolder$$ViewBinder<T extends RecyleviewAdapterConsumpRecords.ConsumpRecordsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    // tv_evaluate is required like the other ids, and a row layout without it fails at this
    // lookup.
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate'");
    target.tvEvaluate = finder.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'");
  }

  @Override
  public void unbind(T target) {
    target.imgHead = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvEvaluate = null;
  }
}
