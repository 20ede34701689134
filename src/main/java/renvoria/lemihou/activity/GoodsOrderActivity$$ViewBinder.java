/*
 * Connects a GoodsOrderActivity to its layout views through ButterKnife. bind looks up each
 * required view by id in the source, casts it to the field's type and stores it on the target. The
 * address text and the confirm button also get a click listener that calls the target's
 * onViewClicked. unbind sets each field back to null.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class GoodsOrderActivity$$ViewBinder<T extends GoodsOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is stored on the target straight away.
    View view;
    // findRequiredView fails at bind time if the id is missing, and uses the quoted description to
    // name the field in its error.
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.top_bar, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tvPayWays, "field 'tvPayWays'");
    target.tvPayWays = finder.castView(view, R.id.tvPayWays, "field 'tvPayWays'");
    // The description names both the field and the click method because this one view fills a
    // field and also gets a listener.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // DebouncingOnClickListener lets a quick repeat tap through only after the main thread has
    // handled the previous click, so onViewClicked runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvInformation, "field 'tvInformation'");
    target.tvInformation = finder.castView(view, R.id.tvInformation, "field 'tvInformation'");
    view = finder.findRequiredView(source, R.id.tvTran, "field 'tvTran'");
    target.tvTran = finder.castView(view, R.id.tvTran, "field 'tvTran'");
    view = finder.findRequiredView(source, R.id.btnTran, "field 'btnTran'");
    target.btnTran = finder.castView(view, R.id.btnTran, "field 'btnTran'");
    view = finder.findRequiredView(source, R.id.imgHead, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.imgHead, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_No, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tv_No, "field 'tvNo'");
    view = finder.findRequiredView(source, R.id.tvOne, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tvOne, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.tvTwo, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tvTwo, "field 'tvTwo'");
    // No cast is needed because the field is a plain View.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.tvThree, "field 'tvThree'");
    target.tvThree = finder.castView(view, R.id.tvThree, "field 'tvThree'");
    view = finder.findRequiredView(source, R.id.tvFour, "field 'tvFour'");
    target.tvFour = finder.castView(view, R.id.tvFour, "field 'tvFour'");
    // Same pattern as the address view: the confirm button is both stored and wired to
    // onViewClicked, which uses the view id to tell the two apart.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field that bind assigned so the activity stops pointing at views after unbinding;
   * the click listeners set on the views are left in place.
   */
  @Override
  public void unbind(T target) {
    target.mTopBarView = null;
    target.tvOrderNo = null;
    target.tvTime = null;
    target.tvState = null;
    target.tvPayWays = null;
    target.tvAddress = null;
    target.tvInformation = null;
    target.tvTran = null;
    target.btnTran = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvNo = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.line = null;
    target.tvThree = null;
    target.tvFour = null;
    target.btnOk = null;
  }
}
