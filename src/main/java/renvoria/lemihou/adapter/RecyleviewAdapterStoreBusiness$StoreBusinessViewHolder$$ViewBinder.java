/*
 * Connects a business-list row holder to its six views. bind finds each view by resource id and
 * casts it to the type of the matching holder field, and unbind sets the same six fields back to
 * null. The starBar field is declared as the app's StarBar widget, so the view with that id in the
 * row layout must be a StarBar for the cast to succeed.
 */
package renvoria.lemihou.adapter;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterStoreBusiness$StoreBusinessViewHolder$$ViewBinder<T extends RecyleviewAdapterStoreBusiness.StoreBusinessViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_commodity, "field 'imgCommodity'");
    target.imgCommodity = finder.castView(view, R.id.img_commodity, "field 'imgCommodity'");
    view = finder.findRequiredView(source, R.id.tv_commodity_name, "field 'tvCommodityName'");
    target.tvCommodityName = finder.castView(view, R.id.tv_commodity_name, "field 'tvCommodityName'");
    view = finder.findRequiredView(source, R.id.starBar, "field 'starBar'");
    target.starBar = finder.castView(view, R.id.starBar, "field 'starBar'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.mRelativeLayout, "field 'mRelativeLayout'");
  }

  /**
   * Must clear exactly the fields that bind sets, so the holder keeps no views after it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.imgCommodity = null;
    target.tvCommodityName = null;
    target.starBar = null;
    target.tvAddress = null;
    target.tvPrice = null;
    target.mRelativeLayout = null;
  }
}
