/*
 * Wires a PaymentFragment to its layout. bind finds each view by ID and casts it into the matching
 * target field. It gives the two payment rows and the pay button a debouncing listener that calls
 * onViewClicked. unbind nulls all seven fields. A missing ID or a wrong view type throws during
 * bind, with the quoted field description in the message.
 */
package renvoria.lemihou.dialogfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class PaymentFragment$$ViewBinder<T extends PaymentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The two check marks and both amount labels get fields only; the rows that contain the check
    // marks receive the taps, not the marks themselves.
    target.tvPayMoney = finder.castView(finder.findRequiredView(source, R.id.tvPayMoney, "field 'tvPayMoney'"), R.id.tvPayMoney, "field 'tvPayMoney'");
    target.tvCheckWeixin = finder.castView(finder.findRequiredView(source, R.id.tvCheckWeixin, "field 'tvCheckWeixin'"), R.id.tvCheckWeixin, "field 'tvCheckWeixin'");
    view = finder.findRequiredView(source, R.id.lvPayWeixin, "field 'lvPayWeixin' and method 'onViewClicked'");
    target.lvPayWeixin = finder.castView(view, R.id.lvPayWeixin, "field 'lvPayWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCheckAlipay = finder.castView(finder.findRequiredView(source, R.id.tvCheckAlipay, "field 'tvCheckAlipay'"), R.id.tvCheckAlipay, "field 'tvCheckAlipay'");
    view = finder.findRequiredView(source, R.id.lvAlipay, "field 'lvAlipay' and method 'onViewClicked'");
    target.lvAlipay = finder.castView(view, R.id.lvAlipay, "field 'lvAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMoney is bound to the ID mTv, so the layout must keep an mTv TextView for this field.
    target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.mTv, "field 'tvMoney'"), R.id.mTv, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = finder.castView(view, R.id.tvPay, "field 'tvPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvPayMoney = null;
    target.tvCheckWeixin = null;
    target.lvPayWeixin = null;
    target.tvCheckAlipay = null;
    target.lvAlipay = null;
    target.tvMoney = null;
    target.tvPay = null;
  }
}
