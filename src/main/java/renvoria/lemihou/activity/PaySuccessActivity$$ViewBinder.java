/*
 * Binds and releases the ten views of the PaySuccessActivity screen for ButterKnife. bind finds
 * each view by id in the source, casts it to the field's declared type and assigns it to the
 * activity. unbind nulls the same fields so the views can be released with the layout.
 */
package renvoria.lemihou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.TopBarView;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws with its quoted description if the id is absent, so the
   * layout must contain all ten ids. The view variable is overwritten for each pair of find and
   * cast calls.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.img_goods, "field 'imgGoods'");
    target.imgGoods = finder.castView(view, R.id.img_goods, "field 'imgGoods'");
    view = finder.findRequiredView(source, R.id.tv_tupaibi, "field 'tvTupaibi'");
    target.tvTupaibi = finder.castView(view, R.id.tv_tupaibi, "field 'tvTupaibi'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line is a plain View field, so no cast is needed.
    target.line = view;
    view = finder.findRequiredView(source, R.id.tvPayWays, "field 'tvPayWays'");
    target.tvPayWays = finder.castView(view, R.id.tvPayWays, "field 'tvPayWays'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvPays, "field 'tvPays'");
    target.tvPays = finder.castView(view, R.id.tvPays, "field 'tvPays'");
  }

  /**
   * The fields cleared here must match the set assigned in bind one for one.
   */
  @Override public void unbind(T target) {
    target.mTopBarView = null;
    target.imgGoods = null;
    target.tvTupaibi = null;
    target.line = null;
    target.tvPayWays = null;
    target.tvMoney = null;
    target.tvName = null;
    target.tvOrderNo = null;
    target.tvTime = null;
    target.tvPays = null;
  }
}
