/*
 * Finds the four login views in the inflated layout and stores them on the fragment's fields. It
 * sends clicks on both buttons to onViewClicked. unbind clears the same fields, so the fragment
 * holds no views after teardown.
 */
package renvoria.lemihou.fragment;

import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.ClearEditText;

/**
 * Created by ButterKnife.
 */
public class MobileLoginFragment$$ViewBinder<T extends MobileLoginFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout, so a renamed or removed view breaks binding at once instead of leaving a null
        // field.
        view = finder.findRequiredView(source, R.id.edt_phone_number, "field 'edtPhoneNumber'");
        target.edtPhoneNumber = finder.castView(view, R.id.edt_phone_number, "field 'edtPhoneNumber'");
        view = finder.findRequiredView(source, R.id.btn_get_validation_code, "field 'btnGetValidationCode' and method 'onViewClicked'");
        target.btnGetValidationCode = finder.castView(view, R.id.btn_get_validation_code, "field 'btnGetValidationCode'");
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so one tap sends one request. Both buttons share onViewClicked, which tells
        // them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edt_verification_code, "field 'edtVerificationCode'");
        target.edtVerificationCode = finder.castView(view, R.id.edt_verification_code, "field 'edtVerificationCode'");
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the click listeners stay attached to the views themselves.
        target.edtPhoneNumber = null;
        target.btnGetValidationCode = null;
        target.edtVerificationCode = null;
        target.btnLogin = null;
    }
}
