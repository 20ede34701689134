/*
 * Binds five views of ChangePhoneTwoActivity by ID, and sends clicks on its send-code and confirm
 * buttons to onViewClicked through debounced listeners; unbind nulls the five fields. Every lookup
 * is required, so a layout missing any of these IDs makes bind throw with the named field.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class ChangePhoneTwoActivity$$ViewBinder<T extends renvoria.lemihou.activity.ChangePhoneTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Looked up by its ID; a layout without a view carrying it makes binding throw with this
    // field name.
    view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    // castView casts to the declared field type, which is ClearEditText in ChangePhoneTwoActivity,
    // so the view with ID tv_phone in that layout must be one.
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.edt_code, "field 'edtCode'");
    target.edtCode = finder.castView(view, R.id.edt_code, "field 'edtCode'");
    view = finder.findRequiredView(source, R.id.tv_code_send, "field 'tvCodeSend' and method 'onViewClicked'");
    target.tvCodeSend = finder.castView(view, R.id.tv_code_send, "field 'tvCodeSend'");
    // The debounced listener drops a click that follows another one immediately, so a quick double
    // tap yields one onViewClicked call.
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
    // Nulling the fields drops this activity's references to the old views; the click listeners
    // stay set on the views themselves.
    target.mTopBarView = null;
    target.tvPhone = null;
    target.edtCode = null;
    target.tvCodeSend = null;
    target.tvOk = null;
  }
}
