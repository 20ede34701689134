/*
 * Connects AccountRechargeActivity's fields to the views of its layout and wires up its clickable
 * views. bind looks up ten views by id, each one required, and casts each into the matching field.
 * The WeChat row, the Alipay row and the recharge button also get a debounced listener that passes
 * the clicked view to the single onViewClicked method, which tells them apart by id. unbind sets
 * all ten fields back to null.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class AccountRechargeActivity$$ViewBinder<T extends AccountRechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.tvCheckWeixin, "field 'tvCheckWeixin'");
    target.tvCheckWeixin = finder.castView(view, R.id.tvCheckWeixin, "field 'tvCheckWeixin'");
    // The description names both the field and the method, so an error about a missing view points
    // to both uses.
    view = finder.findRequiredView(source, R.id.lvPayWeixin, "field 'lvPayWeixin' and method 'onViewClicked'");
    target.lvPayWeixin = finder.castView(view, R.id.lvPayWeixin, "field 'lvPayWeixin'");
    // All three listeners share one target method, so a clickable view added here also needs a
    // matching case in onViewClicked's switch, or its clicks do nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCheckAlipay, "field 'tvCheckAlipay'");
    target.tvCheckAlipay = finder.castView(view, R.id.tvCheckAlipay, "field 'tvCheckAlipay'");
    view = finder.findRequiredView(source, R.id.lvAlipay, "field 'lvAlipay' and method 'onViewClicked'");
    target.lvAlipay = finder.castView(view, R.id.lvAlipay, "field 'lvAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.edt_recharge, "field 'edtRecharge'");
    target.edtRecharge = finder.castView(view, R.id.edt_recharge, "field 'edtRecharge'");
    view = finder.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = finder.castView(view, R.id.btn_recharge, "field 'btnRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTopBarView = null;
    target.tvCheckWeixin = null;
    target.lvPayWeixin = null;
    target.tvCheckAlipay = null;
    target.lvAlipay = null;
    target.textView = null;
    target.tvUnit = null;
    target.edtRecharge = null;
    target.btnRecharge = null;
    target.imageView = null;
  }
}
