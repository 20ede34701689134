package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Looks up the top bar and the pager by id. A missing view fails binding, and unbind clears both
 * references.
 */
public class NewPasswordActivity$$ViewBinder<T extends NewPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        view = finder.findRequiredView(source, 2131296585, "field 'mTopBarView'");
        target.mTopBarView = finder.castView(view, 2131296585, "field 'mTopBarView'");
        view = finder.findRequiredView(source, 2131296586, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, 2131296586, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.mTopBarView = null;
        target.mViewPager = null;
    }
}
