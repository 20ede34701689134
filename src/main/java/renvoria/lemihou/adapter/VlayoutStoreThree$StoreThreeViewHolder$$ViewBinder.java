/*
 * Connects the seven views of one product row to the holder fields of the same name, looking each
 * up by resource id: image, name, star bar, address, sold count, comment count and the clickable
 * container. findRequiredView fails on an id missing from the inflated layout, and castView casts
 * to the field's type; the quoted names are only the text of those failures. unbind clears all
 * seven fields so a released holder no longer points at views.
 */
package renvoria.lemihou.adapter;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class VlayoutStoreThree$StoreThreeViewHolder$$ViewBinder<T extends VlayoutStoreThree.StoreThreeViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is looked up inside source, the row view that was passed to ButterKnife.bind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_commodity, "field 'imgCommodity'");
    target.imgCommodity = finder.castView(view, R.id.img_commodity, "field 'imgCommodity'");
    view = finder.findRequiredView(source, R.id.tv_commodity_name, "field 'tvCommodityName'");
    target.tvCommodityName = finder.castView(view, R.id.tv_commodity_name, "field 'tvCommodityName'");
    view = finder.findRequiredView(source, R.id.starBar, "field 'starBar'");
    target.starBar = finder.castView(view, R.id.starBar, "field 'starBar'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvTotalSell, "field 'tvTotalSell'");
    target.tvTotalSell = finder.castView(view, R.id.tvTotalSell, "field 'tvTotalSell'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.mRelativeLayout, "field 'mRelativeLayout'");
  }

  @Override
  public void unbind(T target) {
    target.imgCommodity = null;
    target.tvCommodityName = null;
    target.starBar = null;
    target.tvAddress = null;
    target.tvTotalSell = null;
    target.tvPrice = null;
    target.mRelativeLayout = null;
  }
}
