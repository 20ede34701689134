/*
 * Binds the three views of a category-menu row (icon, name and clickable container) to the
 * holder's fields by id, casting each to the field's type. unbind sets all three fields to null.
 */
package renvoria.lemihou.adapter;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterStoreKinds$AreaViewHolder$$ViewBinder<T extends RecyleviewAdapterStoreKinds.AreaViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_area, "field 'imgArea'");
    target.imgArea = finder.castView(view, R.id.img_area, "field 'imgArea'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.mRelativeLayout, "field 'mRelativeLayout'");
  }

  @Override public void unbind(T target) {
    target.imgArea = null;
    target.tvArea = null;
    target.mRelativeLayout = null;
  }
}
