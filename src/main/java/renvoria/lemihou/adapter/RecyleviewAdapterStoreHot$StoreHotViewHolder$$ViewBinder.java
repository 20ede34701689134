/*
 * Binds the four views of a nearby-popular-business row (image, name, distance text and clickable
 * container) to the holder's fields, by id and cast to each field's type. unbind nulls the same
 * four fields so the holder releases the row's views.
 */
package renvoria.lemihou.adapter;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterStoreHot$StoreHotViewHolder$$ViewBinder<T extends RecyleviewAdapterStoreHot.StoreHotViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_goods, "field 'imgGoods'");
    target.imgGoods = finder.castView(view, R.id.img_goods, "field 'imgGoods'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.mRelativeLayout, "field 'mRelativeLayout'");
  }

  @Override public void unbind(T target) {
    target.imgGoods = null;
    target.tvGoodsName = null;
    target.tvAddress = null;
    target.mRelativeLayout = null;
  }
}
