/*
 * Connects BindNewPhoneFragment's layout to its fields. bind looks up six views by id, stores each
 * in the matching field, and attaches click listeners to the code-request button and the bind
 * button; both listeners forward to onViewClicked with the clicked view. unbind clears the same
 * six fields.
 */
package renvoria.lemihou.fragment;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.ClearEditText;

public class BindNewPhoneFragment$$ViewBinder<T extends BindNewPhoneFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field, so the error says which view is missing.
    view = finder.findRequiredView(source, R.id.edt_phone_number, "field 'edtPhoneNumber'");
    target.edtPhoneNumber = finder.castView(view, R.id.edt_phone_number, "field 'edtPhoneNumber'");
    view = finder.findRequiredView(source, R.id.input_verification_code, "field 'inputVerificationCode'");
    target.inputVerificationCode = finder.castView(view, R.id.input_verification_code, "field 'inputVerificationCode'");
    view = finder.findRequiredView(source, R.id.btn_get_validation_code, "field 'btnGetValidationCode' and method 'onViewClicked'");
    target.btnGetValidationCode = finder.castView(view, R.id.btn_get_validation_code, "field 'btnGetValidationCode'");
    // ButterKnife's DebouncingOnClickListener ignores clicks until the re-enable step posted by
    // the first click has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_new_password, "field 'edtNewPassword'");
    target.edtNewPassword = finder.castView(view, R.id.edt_new_password, "field 'edtNewPassword'");
    view = finder.findRequiredView(source, R.id.btn_Bind_and_login, "field 'btnBindAndLogin' and method 'onViewClicked'");
    target.btnBindAndLogin = finder.castView(view, R.id.btn_Bind_and_login, "field 'btnBindAndLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_yqm, "field 'edtYqm'");
    target.edtYqm = finder.castView(view, R.id.edt_yqm, "field 'edtYqm'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field bound above, so the fragment holds no views once unbound.
    target.edtPhoneNumber = null;
    target.inputVerificationCode = null;
    target.btnGetValidationCode = null;
    target.edtNewPassword = null;
    target.btnBindAndLogin = null;
    target.edtYqm = null;
  }
}
