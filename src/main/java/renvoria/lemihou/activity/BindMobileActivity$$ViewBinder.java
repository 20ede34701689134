/*
 * Wires BindMobileActivity's views once its layout exists. bind looks up each required view by id
 * in source and casts it into the matching field of target. It gives the code button and the bind
 * button debounced click listeners that both pass the clicked view to onViewClicked, which tells
 * them apart by id. unbind clears the same six fields, so target holds no view references
 * afterwards.
 */
package renvoria.lemihou.activity;

import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.ClearEditText;
import renvoria.lemihou.widgt.TopBarView;

public class BindMobileActivity$$ViewBinder<T extends BindMobileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.topbarView, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.edt_phone_number, "field 'edtPhoneNumber'");
    target.edtPhoneNumber = finder.castView(view, R.id.edt_phone_number, "field 'edtPhoneNumber'");
    view = finder.findRequiredView(source, R.id.input_verification_code, "field 'inputVerificationCode'");
    target.inputVerificationCode = finder.castView(view, R.id.input_verification_code, "field 'inputVerificationCode'");
    // The listener below is attached through the shared view variable, so it must be set before
    // view is reassigned to the next lookup, or it would land on the password field.
    view = finder.findRequiredView(source, R.id.btn_get_validation_code, "field 'btnGetValidationCode' and method 'onViewClicked'");
    target.btnGetValidationCode = finder.castView(view, R.id.btn_get_validation_code, "field 'btnGetValidationCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_new_password, "field 'edtNewPassword'");
    target.edtNewPassword = finder.castView(view, R.id.edt_new_password, "field 'edtNewPassword'");
    view = finder.findRequiredView(source, R.id.btn_Bind_and_login, "field 'btnBindAndLogin' and method 'onViewClicked'");
    target.btnBindAndLogin = finder.castView(view, R.id.btn_Bind_and_login, "field 'btnBindAndLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Mirrors every field bind assigns; a field added to bind needs its null here too.
    target.mTopBarView = null;
    target.edtPhoneNumber = null;
    target.inputVerificationCode = null;
    target.btnGetValidationCode = null;
    target.edtNewPassword = null;
    target.btnBindAndLogin = null;
  }
}
