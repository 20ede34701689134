/*
 * Binds the one password grid view to the fragment's password field and clears it on unbind.
 */
package renvoria.lemihou.fragment;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.gridpasswordview.GridPasswordView;

/**
 * Created by ButterKnife.
 */
public class ModifyPayPasswordOneFragment$$ViewBinder<T extends ModifyPayPasswordOneFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Binding fails with the field description if R.id.password is absent from the layout.
        view = finder.findRequiredView(source, R.id.password, "field 'password'");
        target.password = finder.castView(view, R.id.password, "field 'password'");
    }

    @Override
    public void unbind(T target) {
        target.password = null;
    }
}
