/*
 * Binds the password screen's top bar, two password fields and OK button into the activity, and
 * sends OK clicks to onViewClicked; unbind clears all four fields. Every view is required, so a
 * layout lacking one of these ids fails when binding.
 */
package renvoria.lemihou.activity;

import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.ClearEditText;
import renvoria.lemihou.widgt.TopBarView;

public class SetPasswordActivity$$ViewBinder<T extends SetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_view, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.top_bar_view, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.edt_new_password, "field 'edtNewPassword'");
    target.edtNewPassword = finder.castView(view, R.id.edt_new_password, "field 'edtNewPassword'");
    view = finder.findRequiredView(source, R.id.edtConfirmNewPass, "field 'edtConfirmNewPass'");
    target.edtConfirmNewPass = finder.castView(view, R.id.edtConfirmNewPass, "field 'edtConfirmNewPass'");
    // The same view is both the btnOk field and the click source, so the listener below attaches
    // to the view just cast.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bound above, so no view reference remains after unbinding.
    target.mTopBarView = null;
    target.edtNewPassword = null;
    target.edtConfirmNewPass = null;
    target.btnOk = null;
  }
}
