/*
 * Binds five views of ChangePhoneActivity by ID, and sends clicks on the send-code and confirm
 * buttons to its onViewClicked; unbind nulls all five fields. Each button's field and listener are
 * set on the same found view, so that view must exist in the layout with the declared type.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class ChangePhoneActivity$$ViewBinder<T extends renvoria.lemihou.activity.ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Bound by its ID; if the layout has no view with it, binding throws and names
    // mTopBarView.
    view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.edt_code, "field 'edtCode'");
    target.edtCode = finder.castView(view, R.id.edt_code, "field 'edtCode'");
    // One lookup serves both the field and the click method, so the failure message names both.
    view = finder.findRequiredView(source, R.id.tv_code_send, "field 'tvCodeSend' and method 'onViewClicked'");
    target.tvCodeSend = finder.castView(view, R.id.tv_code_send, "field 'tvCodeSend'");
    // ButterKnife's debouncing listener drops a click that follows another one immediately, so a
    // fast double tap on send-code gives only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTopBarView = null;
    target.tvPhone = null;
    target.edtCode = null;
    target.tvCodeSend = null;
    target.tvOk = null;
  }
}
