/*
 * Wires FindPayPasswordCodeFragment's views: the masked-phone label, the code input and the send
 * button, and routes send-button clicks to onViewClicked.
 */
package renvoria.lemihou.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class FindPayPasswordCodeFragment$$ViewBinder<T extends renvoria.lemihou.fragment.FindPayPasswordCodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.edt_code, "field 'edtCode'");
    target.edtCode = finder.castView(view, R.id.edt_code, "field 'edtCode'");
    view = finder.findRequiredView(source, R.id.tv_code_send, "field 'tvCodeSend' and method 'onViewClicked'");
    target.tvCodeSend = finder.castView(view, R.id.tv_code_send, "field 'tvCodeSend'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that come right after an accepted
    // one, so a burst of taps on send yields one onViewClicked call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.tvCode = null;
    target.edtCode = null;
    target.tvCodeSend = null;
  }
}
