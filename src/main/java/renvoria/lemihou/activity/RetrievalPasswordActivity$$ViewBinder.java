/*
 * Binds the password-retrieval screen's widgets to the activity's fields. bind looks up each
 * required view by id in the source, casts it into the matching field, and gives the code-request
 * and confirm buttons click listeners that both call onViewClicked. unbind sets the same six
 * fields back to null, so they hold views only between the two calls.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class RetrievalPasswordActivity$$ViewBinder<T extends renvoria.lemihou.activity.RetrievalPasswordActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the id is missing from the layout, ButterKnife's required lookup throws an error, and
        // the quoted description names the field in that error.
        view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
        target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
        view = finder.findRequiredView(source, R.id.edt_phone_number, "field 'edtPhoneNumber'");
        target.edtPhoneNumber = finder.castView(view, R.id.edt_phone_number, "field 'edtPhoneNumber'");
        view = finder.findRequiredView(source, R.id.input_verification_code, "field 'inputVerificationCode'");
        target.inputVerificationCode = finder.castView(view, R.id.input_verification_code, "field 'inputVerificationCode'");
        // The description names both the field and the handler, because this one view fills
        // btnGetValidationCode and also gets the click listener below.
        view = finder.findRequiredView(source, R.id.btn_get_validation_code, "field 'btnGetValidationCode' and method 'onViewClicked'");
        target.btnGetValidationCode = finder.castView(view, R.id.btn_get_validation_code, "field 'btnGetValidationCode'");
        // ButterKnife's debouncing listener drops repeat clicks that arrive before the first one
        // is handled, so a rapid double tap yields one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edt_new_password, "field 'edtNewPassword'");
        target.edtNewPassword = finder.castView(view, R.id.edt_new_password, "field 'edtNewPassword'");
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, so the activity does not keep the views once it is
        // unbound.
        target.mTopBarView = null;
        target.edtPhoneNumber = null;
        target.inputVerificationCode = null;
        target.btnGetValidationCode = null;
        target.edtNewPassword = null;
        target.btnConfirm = null;
    }
}
