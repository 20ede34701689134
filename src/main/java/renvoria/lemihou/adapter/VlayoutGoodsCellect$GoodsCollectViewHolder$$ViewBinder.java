/*
 * Fills and clears the view fields of VlayoutGoodsCellect's item holder. bind looks up five views
 * by id in the inflated item layout and casts each into the holder field of the same name. unbind
 * nulls those same fields so the holder stops referencing the views.
 */
package renvoria.lemihou.adapter;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class VlayoutGoodsCellect$GoodsCollectViewHolder$$ViewBinder<T extends VlayoutGoodsCellect.GoodsCollectViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the layout, and castView fails when the view
   * found does not match the field's type. The quoted string names the field in that failure
   * message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_commodity, "field 'imgCommodity'");
    target.imgCommodity = finder.castView(view, R.id.img_commodity, "field 'imgCommodity'");
    view = finder.findRequiredView(source, R.id.tv_commodity_name, "field 'tvCommodityName'");
    target.tvCommodityName = finder.castView(view, R.id.tv_commodity_name, "field 'tvCommodityName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.mRelativeLayout, "field 'mRelativeLayout'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
  }

  /**
   * Nulls exactly the five fields that bind set, in the same order; listeners attached elsewhere
   * stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.imgCommodity = null;
    target.tvCommodityName = null;
    target.tvPrice = null;
    target.mRelativeLayout = null;
    target.tvDelete = null;
  }
}
