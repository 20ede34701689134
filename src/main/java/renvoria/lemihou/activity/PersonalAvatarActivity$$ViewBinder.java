/*
 * ButterKnife binder for PersonalAvatarActivity. It assigns the top bar and the zoomable PhotoView
 * to the activity and nulls them in unbind.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.TopBarView;

public class PersonalAvatarActivity$$ViewBinder<T extends PersonalAvatarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.photoView, "field 'photoView'");
    // The view is cast to the zoomable PhotoView type from the galleryfinal library, so the layout
    // must declare that widget under this id.
    target.photoView = finder.castView(view, R.id.photoView, "field 'photoView'");
  }

  @Override public void unbind(T target) {
    target.mTopBarView = null;
    target.photoView = null;
  }
}
