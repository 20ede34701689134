/*
 * Attaches the password screen's top bar, three password fields and OK button to a
 * ModifyPasswordActivity, and sends button clicks to onViewClicked. unbind clears all five fields.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup reuses the one view variable. Each found view is cast into its field before the
    // next lookup overwrites the variable.
    view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.edt_password, "field 'edtPassword'");
    target.edtPassword = finder.castView(view, R.id.edt_password, "field 'edtPassword'");
    view = finder.findRequiredView(source, R.id.edt_new_password, "field 'edtNewPassword'");
    target.edtNewPassword = finder.castView(view, R.id.edt_new_password, "field 'edtNewPassword'");
    view = finder.findRequiredView(source, R.id.edtConfirmNewPass, "field 'edtConfirmNewPass'");
    target.edtConfirmNewPass = finder.castView(view, R.id.edtConfirmNewPass, "field 'edtConfirmNewPass'");
    // After this lookup the variable holds the OK button, so the listener below is attached to it
    // and not to a password field.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * All five fields are cleared so the activity no longer holds any bound view.
   */
  @Override public void unbind(T target) {
    target.mTopBarView = null;
    target.edtPassword = null;
    target.edtNewPassword = null;
    target.edtConfirmNewPass = null;
    target.btnOk = null;
  }
}
