/*
 * Wires the fourteen views of an auction goods row to the matching fields of an AuctionViewHolder,
 * and clears them again. ButterKnife.bind(this, view) in the holder's constructor leads to bind,
 * which looks up each id under the given source view and stores the cast result in the field.
 * unbind sets the same fields back to null so the holder no longer keeps the views. The two
 * methods cover the same fields, so a field added to the holder needs a line in each.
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

public class RecyleviewAdapterAuctionGoods01$AuctionViewHolder$$ViewBinder<T extends RecyleviewAdapterAuctionGoods01.AuctionViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. findRequiredView throws when the id is not found under source, and
   * the quoted field text appears in that error. castView throws when the found view is not of the
   * field's declared type. A row layout that lacks any of these ids therefore fails when the
   * holder is created, not later while a row is being filled.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.imgGoods = finder.castView((View) finder.findRequiredView(source, R.id.img_goods, "field 'imgGoods'"), R.id.img_goods, "field 'imgGoods'");
    target.imgCy = finder.castView((View) finder.findRequiredView(source, R.id.img_cy, "field 'imgCy'"), R.id.img_cy, "field 'imgCy'");
    target.tvGoodsName = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'"), R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'"), R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPriceUnit = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_price_unit, "field 'tvGoodsPriceUnit'"), R.id.tv_goods_price_unit, "field 'tvGoodsPriceUnit'");
    target.lvPrice = finder.castView((View) finder.findRequiredView(source, R.id.lv_price, "field 'lvPrice'"), R.id.lv_price, "field 'lvPrice'");
    target.tvOriginalPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'"), R.id.tv_original_price, "field 'tvOriginalPrice'");
    target.tvCountDown = finder.castView((View) finder.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown'"), R.id.tv_count_down, "field 'tvCountDown'");
    target.mProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'"), R.id.mProgressBar, "field 'mProgressBar'");
    target.tvTotalNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_total_number, "field 'tvTotalNumber'"), R.id.tv_total_number, "field 'tvTotalNumber'");
    target.tvCurrentNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_current_number, "field 'tvCurrentNumber'"), R.id.tv_current_number, "field 'tvCurrentNumber'");
    target.mRelativeLayout = finder.castView((View) finder.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout'"), R.id.mRelativeLayout, "field 'mRelativeLayout'");
    target.tvIntegral = finder.castView((View) finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'"), R.id.tv_integral, "field 'tvIntegral'");
    // The quoted text only labels error messages. It does not affect which view is found, so it
    // matches the field name as written, underscore included.
    target.lv_integral = finder.castView((View) finder.findRequiredView(source, R.id.lv_integral, "field 'lv_integral'"), R.id.lv_integral, "field 'lv_integral'");
  }

  /**
   * After this runs, any use of the holder's view fields, such as in bindView, meets null and
   * throws NullPointerException.
   */
  @Override
  public void unbind(T target) {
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
