/*
 * Connects the login fragment's layout to its fields. bind looks up each required view by id in
 * the source, casts it into the matching target field, and on the forget-password, login and
 * register views attaches a click listener that forwards to the target's onViewClicked, so the
 * fragment tells the views apart by id. unbind clears the same five fields. bind has to run before
 * the fragment reads any of these fields, and the fields are null again after unbind.
 */
package renvoria.lemihou.fragment;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.ClearEditText;

public class AccountLoginFragment$$ViewBinder<T extends renvoria.lemihou.fragment.AccountLoginFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with its description text if the id is absent from the inflated layout, so
   * every one of these views must exist in the layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.edt_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.edt_password, "field 'edtPassword'");
    target.edtPassword = finder.castView(view, R.id.edt_password, "field 'edtPassword'");
    view = finder.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onViewClicked'");
    target.forgetPassword = finder.castView(view, R.id.forget_password, "field 'forgetPassword'");
    // The debouncing listener drops rapid repeated taps, so a quick double tap does not start two
    // logins or open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.edtPhone = null;
    target.edtPassword = null;
    target.forgetPassword = null;
    target.btnLogin = null;
    target.btnRegister = null;
  }
}
