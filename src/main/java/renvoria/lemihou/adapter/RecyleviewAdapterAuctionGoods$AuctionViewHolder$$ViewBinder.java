/*
 * Connects the auction goods row holder to its layout: bind finds fourteen views by id in the row,
 * casts each to the type of the matching holder field and stores it, and unbind sets the same
 * fields back to null. For each view the id, the field and the description string belong together,
 * since the description is what a failed lookup or cast reports.
 */
package renvoria.lemihou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterAuctionGoods$AuctionViewHolder$$ViewBinder<T extends renvoria.lemihou.adapter.RecyleviewAdapterAuctionGoods.AuctionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls repeats the same lookup-then-cast step; a missing id stops the bind at
    // that view, so no field after it is assigned.
    view = finder.findRequiredView(source, R.id.img_goods, "field 'imgGoods'");
    // castView takes its target type from the field being assigned, so an id pointing at a view of
    // another type fails here instead of later when the field is used.
    target.imgGoods = finder.castView(view, R.id.img_goods, "field 'imgGoods'");
    view = finder.findRequiredView(source, R.id.img_cy, "field 'imgCy'");
    target.imgCy = finder.castView(view, R.id.img_cy, "field 'imgCy'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_price_unit, "field 'tvGoodsPriceUnit'");
    target.tvGoodsPriceUnit = finder.castView(view, R.id.tv_goods_price_unit, "field 'tvGoodsPriceUnit'");
    view = finder.findRequiredView(source, R.id.lv_price, "field 'lvPrice'");
    target.lvPrice = finder.castView(view, R.id.lv_price, "field 'lvPrice'");
    view = finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'");
    target.tvOriginalPrice = finder.castView(view, R.id.tv_original_price, "field 'tvOriginalPrice'");
    view = finder.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown'");
    target.tvCountDown = finder.castView(view, R.id.tv_count_down, "field 'tvCountDown'");
    view = finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.tv_total_number, "field 'tvTotalNumber'");
    target.tvTotalNumber = finder.castView(view, R.id.tv_total_number, "field 'tvTotalNumber'");
    view = finder.findRequiredView(source, R.id.tv_current_number, "field 'tvCurrentNumber'");
    target.tvCurrentNumber = finder.castView(view, R.id.tv_current_number, "field 'tvCurrentNumber'");
    view = finder.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.mRelativeLayout, "field 'mRelativeLayout'");
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'");
    target.tvIntegral = finder.castView(view, R.id.tv_integral, "field 'tvIntegral'");
    // The description uses the underscore name because the holder field itself is named
    // lv_integral.
    view = finder.findRequiredView(source, R.id.lv_integral, "field 'lv_integral'");
    target.lv_integral = finder.castView(view, R.id.lv_integral, "field 'lv_integral'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind sets, so the holder drops its references to the row's views
    // once unbinding is requested.
    target.imgGoods = null;
    target.imgCy = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsPriceUnit = null;
    target.lvPrice = null;
    target.tvOriginalPrice = null;
    target.tvCountDown = null;
    target.mProgressBar = null;
    target.tvTotalNumber = null;
    target.tvCurrentNumber = null;
    target.mRelativeLayout = null;
    target.tvIntegral = null;
    target.lv_integral = null;
  }
}
