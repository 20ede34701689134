package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds both views; each is required and no click handler is attached.
 */
public class ModifyPayPasswordActivity$$ViewBinder<T extends ModifyPayPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296585, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, 2131296585, "field 'mTopBarView'");
    view = finder.findRequiredView(source, 2131296586, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, 2131296586, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mTopBarView = null;
    target.mViewPager = null;
  }
}
