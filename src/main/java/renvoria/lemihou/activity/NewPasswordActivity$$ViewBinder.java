/*
 * Binds NewPasswordActivity's top bar and ViewPager fields from the source by id, failing with the
 * quoted description if either view is missing. unbind nulls both fields.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class NewPasswordActivity$$ViewBinder<T extends NewPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
        target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
        view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields releases the activity's references to its views.
        target.mTopBarView = null;
        target.mViewPager = null;
    }
}
