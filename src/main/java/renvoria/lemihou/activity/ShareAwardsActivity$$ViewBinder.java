/*
 * Binds the twelve view fields of ShareAwardsActivity to views found in the source by resource id.
 * It routes taps on the back button and the OK button to the activity's single onViewClicked
 * handler. Every lookup is required, so bind only works once the layout holding all twelve ids is
 * in place. unbind clears the same twelve fields to null so the activity no longer holds the
 * views.
 */
package renvoria.lemihou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class ShareAwardsActivity$$ViewBinder<T extends renvoria.lemihou.activity.ShareAwardsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click listener. The description string is only used
    // in the exception that findRequiredView or castView throws when the id is absent or the view
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.leftButton, "field 'leftButton' and method 'onViewClicked'");
    target.leftButton = finder.castView(view, R.id.leftButton, "field 'leftButton'");
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled. A double tap on a button therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views from here on: each is looked up and cast in one expression, with no
    // listener attached.
    target.Title = finder.castView(finder.findRequiredView(source, R.id.Title, "field 'Title'"), R.id.Title, "field 'Title'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.tvLuckyNumber = finder.castView(finder.findRequiredView(source, R.id.tvLuckyNumber, "field 'tvLuckyNumber'"), R.id.tvLuckyNumber, "field 'tvLuckyNumber'");
    target.tvNo = finder.castView(finder.findRequiredView(source, R.id.tv_No, "field 'tvNo'"), R.id.tv_No, "field 'tvNo'");
    target.tvLine = finder.castView(finder.findRequiredView(source, R.id.tvLine, "field 'tvLine'"), R.id.tvLine, "field 'tvLine'");
    target.tvGoodsPriceUnit = finder.castView(finder.findRequiredView(source, R.id.tv_goods_price_unit, "field 'tvGoodsPriceUnit'"), R.id.tv_goods_price_unit, "field 'tvGoodsPriceUnit'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tvWinningCommodity = finder.castView(finder.findRequiredView(source, R.id.tvWinningCommodity, "field 'tvWinningCommodity'"), R.id.tvWinningCommodity, "field 'tvWinningCommodity'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvUser = finder.castView(finder.findRequiredView(source, R.id.tv_user, "field 'tvUser'"), R.id.tv_user, "field 'tvUser'");
    // The OK button follows the same pattern as leftButton, and both taps reach the same handler,
    // which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners stay on the views, so they still point at the
   * target until the views themselves are gone.
   */
  @Override public void unbind(T target) {
    target.leftButton = null;
    target.Title = null;
    target.tvContent = null;
    target.tvLuckyNumber = null;
    target.tvNo = null;
    target.tvLine = null;
    target.tvGoodsPriceUnit = null;
    target.tvPrice = null;
    target.tvWinningCommodity = null;
    target.tvName = null;
    target.tvUser = null;
    target.btnOk = null;
  }
}
