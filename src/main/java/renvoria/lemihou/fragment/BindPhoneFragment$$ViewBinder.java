/*
 * Binds BindPhoneFragment's phone field, password field and bind button by id. Debounced clicks on
 * the button go to the no-argument onViewClicked, and unbind clears the three fields.
 */
package renvoria.lemihou.fragment;

import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.ClearEditText;

public class BindPhoneFragment$$ViewBinder<T extends BindPhoneFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_phone_number, "field 'edtPhoneNumber'");
    target.edtPhoneNumber = finder.castView(view, R.id.edt_phone_number, "field 'edtPhoneNumber'");
    view = finder.findRequiredView(source, R.id.edt_new_password, "field 'edtNewPassword'");
    target.edtNewPassword = finder.castView(view, R.id.edt_new_password, "field 'edtNewPassword'");
    // The description names both the field and the method, so a missing button id reports that the
    // click handler could not be wired either.
    view = finder.findRequiredView(source, R.id.btn_Bind_and_login, "field 'btnBindAndLogin' and method 'onViewClicked'");
    target.btnBindAndLogin = finder.castView(view, R.id.btn_Bind_and_login, "field 'btnBindAndLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls each field bound above, so no view is kept after unbind.
    target.edtPhoneNumber = null;
    target.edtNewPassword = null;
    target.btnBindAndLogin = null;
  }
}
