/*
 * Binds RegisterActivity's nine view fields by id and forwards clicks on four of them to
 * target.onViewClicked. Each view is found with findRequiredView, which fails with the quoted
 * description if the id is missing, and castView then casts it to the field's type. The code
 * button, the login button, the consent checkbox and the protocol button each get their own
 * DebouncingOnClickListener. All four call the same method, so onViewClicked tells them apart by
 * view id. unbind only nulls the nine fields; the click listeners stay attached to the views.
 */
package renvoria.lemihou.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.ClearEditText;
import renvoria.lemihou.widgt.TopBarView;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_phone_number, "field 'edtPhoneNumber'");
    target.edtPhoneNumber = finder.castView(view, R.id.edt_phone_number, "field 'edtPhoneNumber'");
    view = finder.findRequiredView(source, R.id.input_verification_code, "field 'inputVerificationCode'");
    target.inputVerificationCode = finder.castView(view, R.id.input_verification_code, "field 'inputVerificationCode'");
    // The description names both the field and onViewClicked, so a missing view is reported
    // against both.
    view = finder.findRequiredView(source, R.id.btn_get_validation_code, "field 'btnGetValidationCode' and method 'onViewClicked'");
    target.btnGetValidationCode = finder.castView(view, R.id.btn_get_validation_code, "field 'btnGetValidationCode'");
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before the main
    // thread has handled the previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_set_password, "field 'edtSetPassword'");
    target.edtSetPassword = finder.castView(view, R.id.edt_set_password, "field 'edtSetPassword'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.agreement_of_consent, "field 'agreementOfConsent' and method 'onViewClicked'");
    target.agreementOfConsent = finder.castView(view, R.id.agreement_of_consent, "field 'agreementOfConsent'");
    // The checkbox also routes through onViewClicked, which restyles the login button from the
    // checkbox's checked state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_registration_protocol, "field 'btnRegistrationProtocol' and method 'onViewClicked'");
    target.btnRegistrationProtocol = finder.castView(view, R.id.btn_registration_protocol, "field 'btnRegistrationProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.edt_yqm, "field 'edtYqm'");
    target.edtYqm = finder.castView(view, R.id.edt_yqm, "field 'edtYqm'");
  }

  /**
   * Fields are cleared in the same set that bind assigned; the views and their listeners are left
   * as they are.
   */
  @Override public void unbind(T target) {
    target.edtPhoneNumber = null;
    target.inputVerificationCode = null;
    target.btnGetValidationCode = null;
    target.edtSetPassword = null;
    target.btnLogin = null;
    target.agreementOfConsent = null;
    target.btnRegistrationProtocol = null;
    target.mTopBarView = null;
    target.edtYqm = null;
  }
}
