/*
 * Wires OrderDetailsActivity's layout views into its fields and routes clicks back to it. bind
 * looks up each of seventeen view ids in the source, casts each view to its field's type and
 * stores it on the target. Four of those views (btnPay, LvTwo, lv_integral, lv_integral2) also get
 * a click listener that calls target.onViewClicked. unbind undoes bind by dropping the field
 * references, so bind must run before the activity reads any of these fields.
 */
package renvoria.lemihou.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.TopBarView;

public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails at once if the id is absent from the source, and the quoted
   * description names the field and any method, so the failure message points at the binding that
   * broke. castView then checks the view against the field's declared type. The one local view is
   * reused for every lookup, so each listener must be attached right after its own lookup, before
   * the next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.img_goods, "field 'imgGoods'");
    target.imgGoods = finder.castView(view, R.id.img_goods, "field 'imgGoods'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_No, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tv_No, "field 'tvNo'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_tupaibi, "field 'tvTupaibi'");
    target.tvTupaibi = finder.castView(view, R.id.tv_tupaibi, "field 'tvTupaibi'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = finder.castView(view, R.id.btnPay, "field 'btnPay'");
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a quick double tap on pay runs onViewClicked once. The listener captures the final
    // target, so it always calls the activity that was bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTwo, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tvTwo, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.LvTwo, "field 'LvTwo' and method 'onViewClicked'");
    target.LvTwo = finder.castView(view, R.id.LvTwo, "field 'LvTwo'");
    // Same forwarding as for btnPay; onViewClicked tells the four sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvIntegral, "field 'tvIntegral'");
    target.tvIntegral = finder.castView(view, R.id.tvIntegral, "field 'tvIntegral'");
    view = finder.findRequiredView(source, R.id.lv_integral, "field 'lvIntegral' and method 'onViewClicked'");
    target.lvIntegral = finder.castView(view, R.id.lv_integral, "field 'lvIntegral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvIntegral2, "field 'tvIntegral2'");
    target.tvIntegral2 = finder.castView(view, R.id.tvIntegral2, "field 'tvIntegral2'");
    view = finder.findRequiredView(source, R.id.tvCheck, "field 'tvCheck'");
    target.tvCheck = finder.castView(view, R.id.tvCheck, "field 'tvCheck'");
    view = finder.findRequiredView(source, R.id.tvUnCheck, "field 'tvUnCheck'");
    target.tvUnCheck = finder.castView(view, R.id.tvUnCheck, "field 'tvUnCheck'");
    view = finder.findRequiredView(source, R.id.lv_integral2, "field 'lvIntegral2' and method 'onViewClicked'");
    target.lvIntegral2 = finder.castView(view, R.id.lv_integral2, "field 'lvIntegral2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTotalIntegral, "field 'tvTotalIntegral'");
    target.tvTotalIntegral = finder.castView(view, R.id.tvTotalIntegral, "field 'tvTotalIntegral'");
  }

  /**
   * Clears only the seventeen field references; the listeners set in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mTopBarView = null;
    target.imgGoods = null;
    target.tvTitle = null;
    target.tvNo = null;
    target.tvTime = null;
    target.tvTupaibi = null;
    target.tvOrderNo = null;
    target.btnPay = null;
    target.tvTwo = null;
    target.LvTwo = null;
    target.tvIntegral = null;
    target.lvIntegral = null;
    target.tvIntegral2 = null;
    target.tvCheck = null;
    target.tvUnCheck = null;
    target.lvIntegral2 = null;
    target.tvTotalIntegral = null;
  }
}
