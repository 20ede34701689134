/*
 * Fills StoreAreaViewHolder's image, name and container fields from the item layout by id, casting
 * each to the field's type. unbind nulls the same three fields.
 */
package renvoria.lemihou.adapter;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class VlayoutStoreArea$StoreAreaViewHolder$$ViewBinder<T extends VlayoutStoreArea.StoreAreaViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type makes bind fail, with the quoted field name in the
   * message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_area, "field 'imgArea'");
    target.imgArea = finder.castView(view, R.id.img_area, "field 'imgArea'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.mRelativeLayout, "field 'mRelativeLayout'");
  }

  @Override
  public void unbind(T target) {
    target.imgArea = null;
    target.tvArea = null;
    target.mRelativeLayout = null;
  }
}
