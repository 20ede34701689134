/*
 * Connects an order row holder's view fields to the views of its inflated layout, and clears them
 * again. bind looks each view up by resource ID with findRequiredView, then casts it to the
 * field's type and assigns it. The quoted field names describe the missing view in the error
 * raised when an ID is absent. unbind sets all nine fields back to null, so the holder stops
 * referencing the views. ButterKnife.bind in the holder's constructor reaches this binder.
 */
package renvoria.lemihou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class VLayoutOrderManage$OrderManageViewholder$$ViewBinder<T extends VLayoutOrderManage.OrderManageViewholder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines first requires the view to exist, then casts it; a layout missing any of
    // these IDs fails during binding rather than at a later use.
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.imgGoods, "field 'imgGoods'");
    target.imgGoods = finder.castView(view, R.id.imgGoods, "field 'imgGoods'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_No, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tv_No, "field 'tvNo'");
    view = finder.findRequiredView(source, R.id.tvPayMoney, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tvPayMoney, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.mRelativeLayout, "field 'mRelativeLayout'");
    view = finder.findRequiredView(source, R.id.tvOk, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tvOk, "field 'tvOk'");
  }

  /**
   * Leaves the holder with null fields, so any use after unbind needs a fresh bind.
   */
  @Override public void unbind(T target) {
    target.tvOrderNo = null;
    target.tvState = null;
    target.imgGoods = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvNo = null;
    target.tvPayMoney = null;
    target.mRelativeLayout = null;
    target.tvOk = null;
  }
}
