/*
 * Binds the pay-password screen's cancel text, password grid and join row to
 * AddBankIdOneActivity's fields. Only the cancel view gets a click listener. That listener
 * forwards to onViewClicked through a debouncing listener that ignores rapid repeat taps. unbind
 * clears the same three fields.
 */
package renvoria.lemihou.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.gridpasswordview.GridPasswordView;

public class AddBankIdOneActivity$$ViewBinder<T extends AddBankIdOneActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id or a wrong view type fails binding with this description in the message.
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.password, "field 'password'");
        target.password = finder.castView(view, R.id.password, "field 'password'");
        // lvJoin is bound to its field but gets no click handling here.
        view = finder.findRequiredView(source, R.id.lv_join, "field 'lvJoin'");
        target.lvJoin = finder.castView(view, R.id.lv_join, "field 'lvJoin'");
    }

    @Override
    public void unbind(T target) {
        target.tvCancel = null;
        target.password = null;
        target.lvJoin = null;
    }
}
