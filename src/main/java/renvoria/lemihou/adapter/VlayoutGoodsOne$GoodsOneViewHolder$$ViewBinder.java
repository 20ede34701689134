/*
 * Wires VlayoutGoodsOne's item holder to its layout. bind finds seven views by id and casts each
 * into the holder field of the same name. Three of them, the order, address and more-reviews
 * views, also get a click listener that calls the holder's onViewClicked with the tapped view.
 * unbind nulls all seven fields.
 */
package renvoria.lemihou.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class VlayoutGoodsOne$GoodsOneViewHolder$$ViewBinder<T extends VlayoutGoodsOne.GoodsOneViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgGoods, "field 'imgGoods'");
    target.imgGoods = finder.castView(view, R.id.imgGoods, "field 'imgGoods'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    // The message names both the field and the click method, since this one view serves both.
    view = finder.findRequiredView(source, R.id.tvOrder, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = finder.castView(view, R.id.tvOrder, "field 'tvOrder'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run once more, so
    // a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate'");
    target.tvEvaluate = finder.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_more, "field 'tvEvaluateMore' and method 'onViewClicked'");
    target.tvEvaluateMore = finder.castView(view, R.id.tv_evaluate_more, "field 'tvEvaluateMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind remain on the views.
   */
  @Override
  public void unbind(T target) {
    target.imgGoods = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvOrder = null;
    target.tvAddress = null;
    target.tvEvaluate = null;
    target.tvEvaluateMore = null;
  }
}
