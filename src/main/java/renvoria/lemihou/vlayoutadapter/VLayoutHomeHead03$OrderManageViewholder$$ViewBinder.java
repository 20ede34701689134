/*
 * Binds OrderManageViewholder's twelve views. bind looks up each required view by resource id in
 * source and casts it into the matching field of target, so each view must fit the field's
 * declared type, such as TextView, ImageView, LinearLayout, ProgressBar or RelativeLayout. unbind
 * sets all twelve fields back to null, letting the holder drop its view references.
 */
package renvoria.lemihou.vlayoutadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class VLayoutHomeHead03$OrderManageViewholder$$ViewBinder<T extends VLayoutHomeHead03.OrderManageViewholder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is consumed by the castView call right
    // after it.
    View view;
    // The quoted field name is passed along so a missing or wrongly typed view can be reported by
    // name.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.img_goods, "field 'imgGoods'");
    target.imgGoods = finder.castView(view, R.id.img_goods, "field 'imgGoods'");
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
    // The progress bar is bound like the text views; VLayoutHomeHead03 later sets its max and
    // progress.
    view = finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.tv_total_number, "field 'tvTotalNumber'");
    target.tvTotalNumber = finder.castView(view, R.id.tv_total_number, "field 'tvTotalNumber'");
    view = finder.findRequiredView(source, R.id.tv_current_number, "field 'tvCurrentNumber'");
    target.tvCurrentNumber = finder.castView(view, R.id.tv_current_number, "field 'tvCurrentNumber'");
    // mRelativeLayout is the row container that VLayoutHomeHead03 attaches its click listener to.
    view = finder.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.mRelativeLayout, "field 'mRelativeLayout'");
  }

  /**
   * Clears the same twelve fields bind set, in the same order; the holder must not use them after
   * this.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.imgGoods = null;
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
  }
}
