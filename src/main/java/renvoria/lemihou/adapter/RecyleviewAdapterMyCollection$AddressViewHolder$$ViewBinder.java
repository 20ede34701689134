/*
 * Connects the seven view fields of RecyleviewAdapterMyCollection.AddressViewHolder to the views
 * of an inflated row, and clears them again. bind finds each view by resource id in the source and
 * casts it to the field's type. unbind nulls the same seven fields.
 */
package renvoria.lemihou.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.StarBar;

public class RecyleviewAdapterMyCollection$AddressViewHolder$$ViewBinder<T extends RecyleviewAdapterMyCollection.AddressViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent from the row. castView fails when the view's
    // class does not match the field, for example if R.id.tv_delete is not a Button.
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
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
  }

  /**
   * Clears every field that bind set, so a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.imgCommodity = null;
    target.tvCommodityName = null;
    target.starBar = null;
    target.tvAddress = null;
    target.tvPrice = null;
    target.mRelativeLayout = null;
    target.tvDelete = null;
  }
}
