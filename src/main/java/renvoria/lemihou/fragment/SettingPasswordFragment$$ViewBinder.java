/*
 * Looks up the password view of a SettingPasswordFragment by its resource id when the fragment's
 * views are bound, and sets that field back to null on unbind.
 */
package renvoria.lemihou.fragment;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class SettingPasswordFragment$$ViewBinder<T extends SettingPasswordFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.password, "field 'password'");
        target.password = finder.castView(view, R.id.password, "field 'password'");
    }

    @Override
    public void unbind(T target) {
        target.password = null;
    }
}
