/*
 * Binds the five TextViews of a RecyleviewAdapterCoupon row (tvOne, tv_money, tv_title, tv_time,
 * tvTwo) to the same-named fields of that adapter's AreaViewHolder and clears them in unbind. The
 * ids match those of the choose-coupon binder, but the target is a separate holder class. Each
 * adapter's layout must therefore keep all five ids for findRequiredView to succeed.
 */
package renvoria.lemihou.adapter;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterCoupon$AreaViewHolder$$ViewBinder<T extends RecyleviewAdapterCoupon.AreaViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvOne, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tvOne, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvTwo, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tvTwo, "field 'tvTwo'");
  }

  /**
   * Mirrors bind field for field; a view added to one method needs adding to the other.
   */
  @Override
  public void unbind(T target) {
    target.tvOne = null;
    target.tvMoney = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvTwo = null;
  }
}
