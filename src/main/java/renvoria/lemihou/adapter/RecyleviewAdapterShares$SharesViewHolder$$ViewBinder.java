/*
 * Binds the ten view fields of a share-list row holder to the views in its row, and clears them
 * again. bind looks up each view by resource id with findRequiredView, then casts it with castView
 * to the type the holder field declares. The quoted field name passed with each id is the label
 * the finder uses when it reports that view. unbind sets the same ten fields to null so the holder
 * stops pointing at the row's views. The two methods cover the same fields, so a field added to
 * one belongs in the other too.
 */
package renvoria.lemihou.adapter;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterShares$SharesViewHolder$$ViewBinder<T extends RecyleviewAdapterShares.SharesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls is independent, and the order here only decides which field is looked up
    // first. An id that is absent from the row layout stops binding at that field, and later
    // fields stay unset.
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.starBar, "field 'starBar'");
    target.starBar = finder.castView(view, R.id.starBar, "field 'starBar'");
    view = finder.findRequiredView(source, R.id.tv_No, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tv_No, "field 'tvNo'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.mRelativeLayout, "field 'mRelativeLayout'");
    view = finder.findRequiredView(source, R.id.imgGoods, "field 'imgGoods'");
    target.imgGoods = finder.castView(view, R.id.imgGoods, "field 'imgGoods'");
  }

  @Override public void unbind(T target) {
    target.imgHead = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvGoodsName = null;
    target.starBar = null;
    target.tvNo = null;
    target.tvContent = null;
    target.mRecyclerView = null;
    target.mRelativeLayout = null;
    target.imgGoods = null;
  }
}
